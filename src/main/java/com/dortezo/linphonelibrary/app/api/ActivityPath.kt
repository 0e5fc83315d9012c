/*
 * Holds the path strings that name each screen, so navigation code refers to a constant instead of
 * retyping the string. A path only reaches a screen if the target registers exactly the same
 * string, so renaming a value here means changing it where the screen is registered too.
 */
package com.dortezo.linphonelibrary.app.api

object ActivityPath {

    /**
     * Most paths share one leading segment followed by a feature folder such as clue, call, mine
     * or business, while a few sit directly under the activity segment.
     */
    const val CHECK_CLUE_ACTIVITY = "/crmui/activity/clue/CheckClueActivity"
    const val CRM_BD_MAP_ACTIVITY = "/crmui/activity/clue/CrmBdMapActivity"
    const val CRM_CALL_CUSTOMER_INFO_LIST_ACTIVITY = "/crmui/activity/call/CrmCallCustomerInfoListActivity"
    const val CRM_CLUE_DETAIL_ACTIVITY = "/crmui/activity/clue/CrmClueDetailActivity"
    const val CRM_CREATE_CLUE_ACTIVITY = "/crmui/activity/clue/CrmCreateClueActivity"
    const val CRM_CREATE_CONTACTS_ACTIVITY = "/crmui/activity/CrmCreateContactsActivity"
    const val CRM_DEPARTMENT_MANAGE_ACTIVITY = "/crmui/activity/CrmDepartmentManageActivity"
    const val CRM_EDIT_FILTER_ACTIVITY = "/crmui/activity/clue/CrmEditFilterActivity"
    /**
     * This one sits under a dialog segment rather than activity, unlike its neighbours.
     */
    const val CRM_FILTER_CUSTOMER_ACTIVITY = "/crmui/dialog/FilterCustomerActivity"
    const val CRM_HELP_ACTIVITY = "/crmui/activity/mine/CrmHelpActivity"
    const val CRM_HELP_WEB_ACTIVITY = "/crmui/activity/mine/CrmHelpWebActivity"
    const val CRM_INTELLIGENT_ACTIVITY = "/crmui/activity/mine/CrmIntelligentActivity"
    const val CRM_OPEN_ACCOUNT_HELP_ACTIVITY = "/crmui/activity/mine/CrmOpenAccountHelpActivity"
    const val CRM_PERSONNEL_MANAGE_ACTIVITY = "/crmui/activity/CrmPersonnelManageActivity"
    const val CRM_SEARCH_CLUE_ACTIVITY = "/crmui/activity/clue/CrmSearchClueActivity"
    const val CRM_SELECT_BUSINESS_ACTIVITY = "/crmui/activity/business/CrmSelectBusinessActivity"
    const val CRM_SELECT_CONTACTS_ACTIVITY = "/crmui/activity/contacts/CrmSelectContactsActivity"

    /** 设置 */
    const val CRM_SETTING_ACTIVITY = "/com/dortezo/linphonelibrary/ui/activity/CrmSettingActivity" //设置页面

    const val CRM_TRANSFER_CLUE_ACTIVITY = "/crmui/activity/clue/CrmTransferClueActivity"
    const val CRM_VIDEO_ACTIVITY = "/crmui/activity/mine/CrmVideoActivity"
    const val CRM_WYSETTING_ACTIVITY = "/crmui/activity/CrmWySettingActivity"
    const val KEY_BOARD_ACTIVITY = "/crmui/activity/KeyboardActivity"
    const val WRITE_FOLLOWUP_ACTIVITY = "/crmui/activity/clue/WriteFollowUpActivity"

}
