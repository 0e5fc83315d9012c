// Stand-in for Toaster (not served here): shows text as an Android Toast, in the given style, on the main thread.
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(Object object) {
        show((CharSequence) String.valueOf(object));
    }

    public static void show(ToastParams params) {
        if (params == null || TextUtils.isEmpty(params.text)) return;
        Runnable r = () -> {
            Context context = context();
            if (context == null) return;
            int duration = params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            Toast toast;
            if (params.style == null) {
                toast = Toast.makeText(context, params.text, duration);
            } else {
                View view = params.style.createView(context);
                TextView message = view.findViewById(android.R.id.message);
                if (message != null) message.setText(params.text);
                toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(duration);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    // Without init, the running application (what Android's ActivityThread holds) is used.
    @SuppressLint("PrivateApi")
    private static Context context() {
        // The library's Toaster throws IllegalStateException when show is called before init. This
        // stub instead falls back to the running application and stays silent only if none can be
        // found.
        if (application != null) return application;
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
