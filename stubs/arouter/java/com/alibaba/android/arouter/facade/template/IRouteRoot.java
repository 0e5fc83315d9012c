// Stand-in for ARouter (arouter-api, served but unusable on the JVM host: it finds routes by scanning dex files and starts activities through the old support library): names each group's route class.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
