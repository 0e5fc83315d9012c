// Stand-in for ARouter (arouter-api, served but unusable on the JVM host: it finds routes by scanning dex files and starts activities through the old support library): loads the routes of one group (path to screen).
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
