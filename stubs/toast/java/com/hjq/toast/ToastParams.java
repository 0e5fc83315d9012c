// Stand-in for Toaster (not served here): what one toast shows and in which style.
package com.hjq.toast;

import com.hjq.toast.style.IToastStyle;

public class ToastParams {
    public CharSequence text;
    /** Null keeps Android's own toast look. */
    public IToastStyle<?> style;
}
