// Stand-in for OpenImage (not served here): the kind of media in the list to open.
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    NONE, IMAGE, VIDEO
}
