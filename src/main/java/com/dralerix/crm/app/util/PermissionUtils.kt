/*
 * Maps Android permission names to Chinese display labels and joins the labels for a given
 * permission list into one string.
 */
package com.dralerix.crm.app.util

object PermissionUtils {
    var map= mutableMapOf<String,String>()
    private const val micro="android.permission.RECORD_AUDIO"
    private const val gps2="android.permission.ACCESS_FINE_LOCATION"
    private const val gps1="android.permission.ACCESS_COARSE_LOCATION"
    private const val write="android.permission.WRITE_CALL_LOG"
    private const val read="android.permission.READ_CALL_LOG"
    private const val phone="android.permission.CALL_PHONE"
    private const val storage="android.permission.MANAGE_EXTERNAL_STORAGE"
    private const val read_phone="android.permission.READ_PHONE_STATE"

    /**
     * The two location permissions share one label, and so do the two call-log permissions. As a
     * result, they collapse into a single entry in getPermissionInfo.
     */
    init {
        map[micro]="麦克风权限"
        map[gps2]="定位权限"
        map[gps1]="定位权限"
        map[write]="通话记录权限"
        map[read]="通话记录权限"
        map[phone]="电话权限"
        map[storage]="存储权限"
        map[read_phone]="通话状态权限"
    }

    /**
     * Unknown permissions are skipped. The labels keep first-seen order, and each one ends with a
     * comma. For example, RECORD_AUDIO, ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION give
     * "麦克风权限,定位权限,", and an empty list gives "".
     */
    fun getPermissionInfo(permissions:List<String>):String{
        val set = mutableSetOf<String>()
        permissions.forEach {
            val result = map[it]
            if (result != null) {
                set.add(result)
            }
        }
        var str:String=""

        for(element in set.toMutableSet()){
            str+=element+","
        }

        return str
    }
}
