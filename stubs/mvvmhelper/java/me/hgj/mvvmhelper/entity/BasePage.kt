// Stand-in for MvvmHelper's BasePage (not served here): one page of a paged list response, written from this app's calls.
package me.hgj.mvvmhelper.entity

abstract class BasePage<T> {
    /** the rows of this page */
    abstract fun getPageData(): List<T>
    /** true: the first page (replaces the list) */
    abstract fun isRefresh(): Boolean
    abstract fun isEmpty(): Boolean
    /** true: a further page can be loaded */
    abstract fun hasMore(): Boolean
}
