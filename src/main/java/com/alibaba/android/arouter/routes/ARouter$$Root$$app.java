// This app's ARouter route table, written by hand in the form ARouter's annotation processor gives it (the
// processor does not run here): each path the app navigates to, and the screen it opens.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.dortezo.linphonelibrary.ui.KeyboardActivity;
import com.dortezo.linphonelibrary.ui.activity.CheckClueActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmBdMapActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmClueDetailActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmCreateClueActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmCreateContactsActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmDepartmentManageActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmEditFilterActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmHelpActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmHelpWebActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmOpenAccountHelpActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmPersonnelManageActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmSearchClueActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmSettingActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmTransferClueActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmVideoActivity;
import com.dortezo.linphonelibrary.ui.activity.CrmWySettingActivity;
import com.dortezo.linphonelibrary.ui.activity.WriteFollowUpActivity;
import com.dortezo.linphonelibrary.ui.activity.call.CrmCallCustomerInfoListActivity;
import com.dortezo.linphonelibrary.ui.dialog.FilterCustomerActivity;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("crmui", Crmui.class);
        routes.put("com", Com.class);
    }

    private static void put(Map<String, RouteMeta> atlas, Class<?> screen, String path, String group) {
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, group, null, -1, Integer.MIN_VALUE));
    }

    public static class Crmui implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            put(atlas, CrmClueDetailActivity.class, "/crmui/activity/clue/CrmClueDetailActivity", "crmui");
            put(atlas, CrmSearchClueActivity.class, "/crmui/activity/clue/CrmSearchClueActivity", "crmui");
            put(atlas, FilterCustomerActivity.class, "/crmui/dialog/FilterCustomerActivity", "crmui");
            put(atlas, CrmEditFilterActivity.class, "/crmui/activity/clue/CrmEditFilterActivity", "crmui");
            put(atlas, CheckClueActivity.class, "/crmui/activity/clue/CheckClueActivity", "crmui");
            put(atlas, CrmTransferClueActivity.class, "/crmui/activity/clue/CrmTransferClueActivity", "crmui");
            put(atlas, WriteFollowUpActivity.class, "/crmui/activity/clue/WriteFollowUpActivity", "crmui");
            put(atlas, CrmCreateContactsActivity.class, "/crmui/activity/CrmCreateContactsActivity", "crmui");
            put(atlas, CrmPersonnelManageActivity.class, "/crmui/activity/CrmPersonnelManageActivity", "crmui");
            put(atlas, CrmDepartmentManageActivity.class, "/crmui/activity/CrmDepartmentManageActivity", "crmui");
            put(atlas, CrmHelpActivity.class, "/crmui/activity/mine/CrmHelpActivity", "crmui");
            put(atlas, CrmOpenAccountHelpActivity.class, "/crmui/activity/mine/CrmOpenAccountHelpActivity", "crmui");
            put(atlas, CrmCreateClueActivity.class, "/crmui/activity/clue/CrmCreateClueActivity", "crmui");
            put(atlas, CrmBdMapActivity.class, "/crmui/activity/clue/CrmBdMapActivity", "crmui");
            put(atlas, CrmCallCustomerInfoListActivity.class, "/crmui/activity/call/CrmCallCustomerInfoListActivity", "crmui");
            put(atlas, CrmHelpWebActivity.class, "/crmui/activity/mine/CrmHelpWebActivity", "crmui");
            put(atlas, CrmVideoActivity.class, "/crmui/activity/mine/CrmVideoActivity", "crmui");
            put(atlas, CrmWySettingActivity.class, "/crmui/activity/CrmWySettingActivity", "crmui");
            put(atlas, KeyboardActivity.class, "/crmui/activity/KeyboardActivity", "crmui");
        }
    }

    public static class Com implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            put(atlas, CrmSettingActivity.class, "/com/dortezo/linphonelibrary/ui/activity/CrmSettingActivity", "com");
        }
    }
}
