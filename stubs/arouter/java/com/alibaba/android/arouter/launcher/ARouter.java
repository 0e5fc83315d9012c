// Stand-in for ARouter (arouter-api, served but unusable on the JVM host: it finds routes by scanning dex files
// and starts activities through the old support library): finds the route classes ARouter's annotation processor
// would write (package com.alibaba.android.arouter.routes, ARouter$$Root$$<module>) on the class path and opens
// the activity a path names, with the postcard's extras.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final String ROUTES = "com.alibaba.android.arouter.routes";
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;
    private final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();

    private ARouter() {
    }

    public static synchronized void init(Application app) {
        // The routes load once; the Application is the latest one (a test host starts a new one per test).
        boolean loaded = application != null;
        application = app;
        if (loaded) return;
        for (String name : routeClassNames(app.getClassLoader())) {
            if (!name.startsWith(ROUTES + ".ARouter$$Root$$")) continue;
            try {
                ((IRouteRoot) Class.forName(name).getConstructor().newInstance()).loadInto(INSTANCE.groupsIndex);
            } catch (Throwable e) {
                Log.w(TAG, "route root " + name + " not loaded: " + e);
            }
        }
        Log.i(TAG, "ARouter init over, groups " + INSTANCE.groupsIndex.keySet());
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** The path's group is its first segment, as ARouter's processor files it. */
    public Postcard build(String path) {
        int end = path.indexOf('/', 1);
        return new Postcard(path, end > 1 ? path.substring(1, end) : "");
    }

    /** Opens the postcard's activity; requestCode >= 0 with an activity asks for a result. Unknown paths are logged. */
    public Object navigation(Context context, Postcard postcard, int requestCode) {
        RouteMeta meta = route(postcard);
        if (meta == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
            return null;
        }
        Context from = context != null ? context : application;
        Intent intent = new Intent(from, meta.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Runnable start = () -> {
            if (requestCode >= 0 && from instanceof Activity) ((Activity) from).startActivityForResult(intent, requestCode);
            else from.startActivity(intent);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else new Handler(Looper.getMainLooper()).post(start);
        return null;
    }

    private synchronized RouteMeta route(Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        Class<? extends IRouteGroup> group = meta == null ? groupsIndex.remove(postcard.getGroup()) : null;
        if (group != null) {
            try {
                group.getConstructor().newInstance().loadInto(routes);
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "route group " + group.getName() + " not loaded: " + e);
            }
            meta = routes.get(postcard.getPath());
        }
        if (meta != null) postcard.setDestination(meta.getDestination()).setType(meta.getType());
        return meta;
    }

    // The class names in the routes package, from every class folder and jar on the class path.
    private static TreeSet<String> routeClassNames(ClassLoader loader) {
        TreeSet<String> names = new TreeSet<>();
        names.add(ROUTES + ".ARouter$$Root$$app");
        String dir = ROUTES.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        if (f.getName().endsWith(".class")) names.add(ROUTES + "." + f.getName().replace(".class", ""));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "route classes not found: " + e);
        }
        return names;
    }
}
