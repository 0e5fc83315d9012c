// Stand-in for MvvmHelper's DividerOrientation (not served here), written from this app's calls.
package me.hgj.mvvmhelper.util.decoration;

/** The direction in which a list's items follow each other: VERTICAL draws lines between rows, HORIZONTAL between columns, GRID both. */
public enum DividerOrientation {
    VERTICAL, HORIZONTAL, GRID
}
