/*
 * Holds the details of the phone call being handled in mutable fields on one shared instance;
 * getInstance() and instance both return the same object from InstanceHelper. setPhoneInfo
 * overwrites the fields together, and clearInfo blanks them but leaves currentCallType and
 * leads_id as they are.
 */
package com.dralerix.crm.app.ext

class PhoneDataExt {
    var currentCallType = 0
    var currentSource = ""
    var currentPhone = ""
    var currentId = ""
    var currentName = ""
    var currentUid = ""
    var currentSid = ""
    var currentDid = ""
    var leads_id = ""

    var callSource = ""
    var cdrCallType = ""

    /**清空当前的电话信息*/
    fun clearInfo() {
        currentSource = ""
        currentPhone = ""
        currentId = ""
        currentName = ""
        currentUid = ""
        currentSid = ""
        currentDid = ""
        callSource = ""
        cdrCallType = ""
    }

    /**
     * Every parameter defaults to an empty string, so an omitted argument blanks its field rather
     * than keeping the old value; currentCallType is never set here.
     */
    fun setPhoneInfo(
        currentSource: String = "",
        phone: String = "",
        cid: String = "",
        name: String = "",
        uid: String = "",
        sid: String = "",
        did: String = "",
        leadsId: String = "",
        call_source: String = "",
        cdr_call_type: String = ""
    ) {
        currentId = cid
        // The parameter shares the property's name, so this. is needed to assign the field.
        this.currentSource = currentSource
        currentPhone = phone
        currentName = name
        currentUid = uid
        currentSid = sid
        currentDid = did
        leads_id = leadsId
        callSource = call_source
        cdrCallType = cdr_call_type
    }

    companion object {
        fun getInstance(): PhoneDataExt {
            return InstanceHelper.sSingle
        }
        @get:JvmName("instance") val instance: PhoneDataExt get() = InstanceHelper.sSingle

    }

    /**
     * sSingle is created the first time InstanceHelper is touched, and every later access returns
     * that same object.
     */
    object InstanceHelper {
        val sSingle = PhoneDataExt()
    }
}
