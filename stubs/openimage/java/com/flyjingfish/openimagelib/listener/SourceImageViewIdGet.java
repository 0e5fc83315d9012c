// Stand-in for OpenImage (not served here): gives the id of the image view in a list item that shows the item's image.
package com.flyjingfish.openimagelib.listener;

public interface SourceImageViewIdGet {
    int getImageViewId(String url, int position);
}
