/*
 * Serves lead screens by sending encrypted form posts for leads, contacts, follow records, files,
 * fields, scenes, departments and users, and putting each decoded response into a MutableLiveData
 * field for the screen to observe. Every request method except the upload wraps its call in
 * rxHttpRequest, with a request code equal to its endpoint path, and results come back only
 * through the LiveData fields, never as return values. getClueList and getFollowRecordList share
 * pageIndex, so a refresh call must come before load-more calls for paging to start at 1.
 * getUploadFile launches its own coroutine and reports through callbacks instead.
 */
package com.dortezo.linphonelibrary.viewmodel

import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.data.model.CheckClueBean
import com.dortezo.linphonelibrary.data.model.ClueListBean
import com.dortezo.linphonelibrary.data.model.ContactsListBean
import com.dortezo.linphonelibrary.data.model.CustomFieldBean
import com.dortezo.linphonelibrary.data.model.FieldRecordBean
import com.dortezo.linphonelibrary.data.model.FileRecordBean
import com.dortezo.linphonelibrary.data.model.FollowRecordBean
import com.dortezo.linphonelibrary.data.model.HomeTabBean
import com.dortezo.linphonelibrary.data.model.SceneBean
import com.dortezo.linphonelibrary.data.model.TreeBean
import com.dortezo.linphonelibrary.data.model.UserIdBean
import com.dralerix.crm.data.response.ApiPagerResponse
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.onEachProgress
import rxhttp.toAwait
import rxhttp.toFlowProgress
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import me.hgj.mvvmhelper.net.LoadingType

/**
 * Holds one LiveData field per result kind, the paging counter shared by the two list loaders, and
 * two read-only menu lists built on each access.
 */
class CrmCreateClueModel : BaseViewModel() {
    /**
     * A field changes only when a request assigned to it succeeds, because the assignment runs
     * after await returns; a failed request leaves the previous value, and LiveData hands that
     * last value to any observer that attaches later.
     */
    var sceneListData: MutableLiveData<ApiPagerResponse<SceneBean>> = MutableLiveData()
    var cluelistData: MutableLiveData<ApiPagerResponse<ClueListBean>> = MutableLiveData()
    /**
     * Fields typed Any hold whatever body the server returns for a command; nothing in this class
     * inspects it.
     */
    var clueDelData: MutableLiveData<Any> = MutableLiveData()
    var customFieldData: MutableLiveData<List<CustomFieldBean>> = MutableLiveData()
    /**
     * Written by both getCreateClue and getUpdateClue, so an observer cannot tell from the value
     * alone which of the two produced it.
     */
    var createClueData: MutableLiveData<Any> = MutableLiveData()
    /**
     * This field and autoCallClueDetilData are filled from the same endpoint; keeping two fields
     * lets results from getClueDetail and getAutoCallClueDetail reach different observers.
     */
    var clueDetilData: MutableLiveData<ClueListBean> = MutableLiveData()
    var autoCallClueDetilData: MutableLiveData<ClueListBean> = MutableLiveData()
    var clueTransferData: MutableLiveData<Any> = MutableLiveData()
    var clueToCustomerData: MutableLiveData<Any> = MutableLiveData()
    var followRecordData: MutableLiveData<ApiPagerResponse<FollowRecordBean>> = MutableLiveData()
    var delFollowRecordData: MutableLiveData<Any> = MutableLiveData()
    var delFileData: MutableLiveData<Any> = MutableLiveData()
    var fileRecordData: MutableLiveData<ApiPagerResponse<FileRecordBean>> = MutableLiveData()
    var fieldRecordData: MutableLiveData<List<FieldRecordBean>> = MutableLiveData()
    var filterFieldInfoData: MutableLiveData<List<CustomFieldBean>> = MutableLiveData()

    var followAddData: MutableLiveData<Any> = MutableLiveData()
    var deptData: MutableLiveData<List<TreeBean>> = MutableLiveData()
    var userListData: MutableLiveData<List<UserIdBean>> = MutableLiveData()
    /**
     * Written by both getCreateClueFollowRecord and getUpdateClueFollowRecord, which post to the
     * same endpoint.
     */
    var createFollowData: MutableLiveData<Any> = MutableLiveData()
    var phraseData: MutableLiveData<List<String>> = MutableLiveData()
    var followTypeData: MutableLiveData<List<String>> = MutableLiveData()
    var checkClueData: MutableLiveData<List<CheckClueBean>> = MutableLiveData()
    var blackListResetData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Written by both getCreateContacts and getUpdateContacts.
     */
    var createContactsData: MutableLiveData<Any> = MutableLiveData()
    var contactsPrimaryData: MutableLiveData<Any> = MutableLiveData()
    var infoContactsListData: MutableLiveData<ApiPagerResponse<ContactsListBean>> = MutableLiveData()
    /**
     * Reset to 0 together with pageIndex whenever a list loader is called with isRefresh true.
     */
    private var offset: Int = 0
    /**
     * One-based page number sent as the "page" entry by getFollowRecordList and getClueList; both
     * read and change this single counter, so loading pages of one list also moves the number the
     * other will send next.
     */
    var pageIndex: Int = 1
    /**
     * Posts the caller's map to the contacts update endpoint and, on success, stores the body in
     * createContactsData, the same field getCreateContacts fills, with a loading dialog shown.
     */
    fun getUpdateContacts(map: Map<String, Any>) {
        rxHttpRequest {
            // The request block is handed to rxHttpRequest, which runs it; await suspends until
            // the decoded body arrives or throws, and a throw skips the assignment.
            onRequest = {
                createContactsData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/contacts/update")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/contacts/update"
        }
    }

    /**
     * This goes through rxHttpRequest with only the request code set, so it keeps the default
     * loading type and message. A failure from await is passed through rxHttpRequest.
     */
    fun getCreateContacts(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                createContactsData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/contacts/save")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            requestCode = "crm_php/crm/contacts/save"
        }
    }

    /**
     * Sends the map to the set-primary endpoint and publishes the raw body in contactsPrimaryData.
     */
    fun getContactsSetPrimary(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                contactsPrimaryData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/contacts/setPrimary")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/contacts/setPrimary"
        }
    }

    /**
     * Posts the map to the repeat-query endpoint and publishes the decoded list of CheckClueBean;
     * an empty list from the server is stored as is.
     */
    fun getCheckClue(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                checkClueData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/index/queryRepeat")
                    .addAll(map)
                    .toAwait<List<CheckClueBean>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/index/queryRepeat"
        }
    }

    /**
     * Saves a follow record; getUpdateClueFollowRecord uses the same endpoint, field and request
     * code, so only the map contents differ between create and update.
     */
    fun getCreateClueFollowRecord(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                createFollowData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/activity/save")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/activity/save"
        }
    }

    /**
     * Uses LOADING_NULL, like getPhrase, getFilterFieldList and the list loaders when loadingXml
     * is false, while the save, delete and detail calls use the dialog type.
     */
    fun getFollowType(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                followTypeData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/setting/recordList")
                    .addAll(map)
                    .toAwait<List<String>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_NULL
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/setting/recordList"
        }
    }

    /**
     * Decodes the response as a plain list of strings into phraseData.
     */
    fun getPhrase(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                phraseData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/activity/getPhrase")
                    .addAll(map)
                    .toAwait<List<String>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_NULL
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/activity/getPhrase"
        }
    }

    fun getUpdateClueFollowRecord(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                createFollowData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/activity/save")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/activity/save"
        }
    }

    /**
     * Decodes the department data as a list of TreeBean into deptData, with a loading dialog.
     */
    fun getDeptInfo(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                deptData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/structures/index")
                    .addAll(map)
                    .toAwait<List<TreeBean>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/structures/index"
        }
    }

    /**
     * Decodes the user search result as a list of UserIdBean into userListData.
     */
    fun getUserListInfo(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                userListData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/index/search")
                    .addAll(map)
                    .toAwait<List<UserIdBean>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/index/search"
        }
    }

    /**
     * Posts to a path outside the crm_php prefix the other methods use, and sets its own loading
     * message, 保存中....., instead of the shared 加载中......
     */
    fun getCallFollowAdd(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                followAddData.value = RxHttp
                    .postEncryptionForm("admin/task.Follow/callAfterFollow")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "保存中....."
            requestCode = "admin/task.Follow/callAfterFollow"
        }
    }

    /**
     * Reads field definitions from the index fields endpoint into filterFieldInfoData, a different
     * field from the one getCustomFieldInfo fills.
     */
    fun getFilterFieldList(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                filterFieldInfoData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/index/fields")
                    .addAll(map)
                    .toAwait<List<CustomFieldBean>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_NULL
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/index/fields"
        }
    }

        /**
         * Returns a paged response but does no paging of its own; any page entry has to be in the
         * caller's map, since pageIndex is not touched here.
         */
        fun getInfoContactsList(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                infoContactsListData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/contacts/index")
                    .addAll(map)
                    .toAwait<ApiPagerResponse<ContactsListBean>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/contacts/index"
        }
    }

    /**
     * Decodes the field change records as a list into fieldRecordData.
     */
    fun getFieldRecord(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                fieldRecordData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/index/fieldRecord")
                    .addAll(map)
                    .toAwait<List<FieldRecordBean>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/index/fieldRecord"
        }
    }

    /**
     * Loads a paged list of file records; like getInfoContactsList it sends only what the caller's
     * map holds.
     */
    fun getFileRecord(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                fileRecordData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/file/index")
                    .addAll(map)
                    .toAwait<ApiPagerResponse<FileRecordBean>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/file/index"
        }
    }

    /**
     * Deletes a file through the file delete endpoint and publishes the raw body in delFileData.
     */
    fun getDelFile(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                delFileData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/file/delete")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/file/delete"
        }
    }

    /**
     * Publishes the delete result in delFollowRecordData; the endpoint is the message delete path.
     */
    fun getDelFollowRecord(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                delFollowRecordData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/message/delete")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/message/delete"
        }
    }

    /**
     * Moves pageIndex before the request: refresh sets it to 1 and offset to 0, load-more adds
     * one. Example: after a refresh (page 1) a load-more sends page 2; if that request fails the
     * catch puts pageIndex back to 1, so the next load-more asks for page 2 again. The "page"
     * entry is written into the caller's own map, which keeps the last page sent.
     */
    fun getFollowRecordList(map: MutableMap<String, Any>, isRefresh: Boolean, loadingXml: Boolean = false) {
        if(isRefresh) {
            pageIndex = 1
            offset = 0
        }else {
            pageIndex +=1
        }
        rxHttpRequest {
            // pageIndex is read when rxHttpRequest runs this block, not when the method was
            // called, so another list call that changes the counter in between changes the page
            // sent here.
            onRequest = {
                map["page"] = pageIndex
                try {
                    // The try covers only this request so the page counter can be restored before
                    // the error leaves the block.
                    followRecordData.value = RxHttp
                        .postEncryptionForm("crm_php/crm/activity/index")
                        .addAll(map)
                        .toAwait<ApiPagerResponse<FollowRecordBean>>()
                        .await()
                } catch (e: Exception) {
                    // Only a load-more moved the counter forward; after a refresh it stays at 1.
                    if (!isRefresh) pageIndex -= 1
                    // Rethrowing hands the failure on to rxHttpRequest instead of swallowing it.
                    throw e
                }
            }
            // loadingXml picks LOADING_XML; the default false gives LOADING_NULL.
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/activity/index"
            // Passes the refresh flag to rxHttpRequest alongside the request code.
            isRefreshRequest = isRefresh
        }
    }

    /**
     * Shares its endpoint, request code and result field with getUpdateClue; the body is kept as
     * Any.
     */
    fun getCreateClue(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                createClueData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/field/getField")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/field/getField"
        }
    }

    fun getUpdateClue(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                createClueData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/field/getField")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/field/getField"
        }
    }

    /**
     * Same endpoint and request code as getCreateClue, but decodes the body as a list of
     * CustomFieldBean into customFieldData.
     */
    fun getCustomFieldInfo(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                customFieldData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/field/getField")
                    .addAll(map)
                    .toAwait<List<CustomFieldBean>>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/field/getField"
        }
    }

    /**
     * Loads scenes in one request without touching pageIndex; loadingXml works as in the list
     * loaders.
     */
    fun getSceneList(map: Map<String, Any>, loadingXml: Boolean = false) {
        rxHttpRequest {
            onRequest = {
                sceneListData.value = RxHttp
                    .postEncryptionForm("crm_php/admin/scene/index")
                    .addAll(map)
                    .toAwait<ApiPagerResponse<SceneBean>>()
                    .await()
            }
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            loadingMessage = "加载中....."
            requestCode = "crm_php/admin/scene/index"
        }
    }

    /**
     * Reads a single lead into clueDetilData; getAutoCallClueDetail uses the same endpoint and
     * request code but fills autoCallClueDetilData.
     */
    fun getClueDetail(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                clueDetilData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/leads/read")
                    .addAll(map)
                    .toAwait<ClueListBean>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/leads/read"
        }
    }

    fun getAutoCallClueDetail(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                autoCallClueDetilData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/leads/read")
                    .addAll(map)
                    .toAwait<ClueListBean>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/leads/read"
        }
    }

    /**
     * Posts the transfer command and publishes the raw body in clueTransferData.
     */
    fun getClueTransfer(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                clueTransferData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/leads/transfer")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/leads/transfer"
        }
    }

    /**
     * Posts to the leads transform endpoint and publishes the raw body in clueToCustomerData.
     */
    fun getClueToCustomer(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                clueToCustomerData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/leads/transform")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/leads/transform"
        }
    }

    /**
     * Follows the same paging steps as getFollowRecordList: a refresh sets pageIndex to 1 and
     * offset to 0, a load-more adds one, and the page is written into the caller's map when the
     * request block runs.
     */
    fun getClueList(map: MutableMap<String, Any>, isRefresh: Boolean, loadingXml: Boolean = false) {
        if(isRefresh) {
            pageIndex = 1
            offset = 0
        }else {
            pageIndex +=1
        }
        rxHttpRequest {
            onRequest = {
                map["page"] = pageIndex
                cluelistData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/leads/index")
                    .addAll(map)
                    .toAwait<ApiPagerResponse<ClueListBean>>()
                    .await()
            }
            // As in getFollowRecordList, loadingXml picks LOADING_XML and the default false gives
            // LOADING_NULL.
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/leads/index"
            isRefreshRequest = isRefresh
        }
    }

    /**
     * Sends the delete command and publishes the raw body in clueDelData.
     */
    fun getClueDel(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                clueDelData.value = RxHttp
                    .postEncryptionForm("crm_php/crm/leads/delete")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "crm_php/crm/leads/delete"
        }
    }

    /**
     * Posts to a path outside the crm_php prefix and publishes the raw body in blackListResetData.
     */
    fun getBlackListReset(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                blackListResetData.value = RxHttp
                    .postEncryptionForm("admin/three.RiskTel/blackStatusReset")
                    .addAll(map)
                    .toAwait<Any>()
                    .await()
            }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "admin/three.RiskTel/blackStatusReset"
        }
    }

    /**
     * Uploads one file without rxHttpRequest, so no loading type or request code applies. Results
     * go only to the callbacks: uploadData for each progress step, uploadSuccess with the String
     * body, uploadError with the failure. Progress and error callbacks default to doing nothing,
     * while uploadSuccess must be supplied.
     */
    fun getUploadFile(
        map: Map<String, Any>,
        filePath: String,
        uploadData: (progress: Progress) -> Unit = {
        },
        uploadSuccess: (url: String) -> Unit,
        uploadError: (error: Throwable) -> Unit = {
        }
    ) {
        // Runs in viewModelScope, so clearing the ViewModel cancels an upload that is still
        // running.
        viewModelScope.launch {
            // content URIs on Android Q and later are sent as a part, plain paths as a file
            if (checkedAndroid_Q() && filePath.startsWith("content:")) {
                // Uses postForm instead of the postEncryptionForm the other methods use, and
                // appContext is the Context used to open the content URI for the part.
                RxHttp.postForm("crm_php/admin/file/save")
                    .addPart(appContext, "file", Uri.parse(filePath))
                    .addAll(map)
                    .toFlowProgress<String>()
                    .onEachProgress {
                        // Called on each progress event from toFlowProgress before the final body
                        // arrives.
                        uploadData(it)
                    }
                    .catch {
                        // catch sees only failures upstream of it, including one thrown by
                        // uploadData; an exception thrown inside uploadSuccess in collect is not
                        // caught here.
                        uploadError(it)
                    }
                    .collect {
                        // collect receives the decoded String body, and each value it receives is
                        // passed to uploadSuccess.
                        uploadSuccess(it)
                    }
            }else{
                // Reached for every path that does not start with "content:", and also on devices
                // below Android Q, where a "content:" string is treated as a file path and checked
                // for existence like any other.
                val file = File(filePath)
                if (!file.exists()) {
                    // The missing file is reported through uploadError with the message 文件不存在, and
                    // no request is sent.
                    uploadError(Exception("文件不存在"))
                    // return@launch ends only the coroutine, so uploadSuccess is never called for
                    // a missing file.
                    return@launch
                }
                RxHttp.postForm("crm_php/admin/file/save")
                    .addFile("file", file)
                    .addAll(map)
                    .toFlowProgress<String>()
                    .onEachProgress {
                        uploadData(it)
                    }
                    .catch {
                        uploadError(it)
                    }
                    .collect {
                        uploadSuccess(it)
                    }
            }
        }
    }

    /**
     * True on API level 29 and above, which decides whether a "content:" path is sent as a URI
     * part.
     */
    private fun checkedAndroid_Q() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q


    /**
     * Builds a new list on every read, so changes a caller makes to it do not carry over; ids run
     * 0 to 3 in display order, each with its label and drawable.
     */
    val moreList: List<HomeTabBean> get() {
        val list = ArrayList<HomeTabBean>()
        list.add(HomeTabBean(0, "转移", R.drawable.crm_ic_transfer, ""))
        list.add(HomeTabBean(1, "转线索", R.drawable.crm_ic_clue_to_customer, ""))
        list.add(HomeTabBean(2, "编辑", R.drawable.crm_ic_edit, ""))
        list.add(HomeTabBean(3, "删除", R.drawable.crm_ic_del, ""))
        return list
    }
    /**
     * Delete keeps id 3, the same id it has in moreList.
     */
    val moreList2: List<HomeTabBean> get() {
        // Like moreList, this is rebuilt on each read and holds only the delete entry.
        val list = ArrayList<HomeTabBean>()
        list.add(HomeTabBean(3, "删除", R.drawable.crm_ic_del, ""))
        return list
    }

}
