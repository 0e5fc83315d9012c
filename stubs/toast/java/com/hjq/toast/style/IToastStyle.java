// Stand-in for Toaster (not served here): the look of a toast: the view it shows.
package com.hjq.toast.style;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {
    V createView(Context context);
}
