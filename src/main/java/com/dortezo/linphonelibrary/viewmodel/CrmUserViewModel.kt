/*
 * Exposes the library's CRM, seat and call-record operations to the UI. Each public method starts
 * a network request through rxHttpRequest or a coroutine in viewModelScope, and results are meant
 * for observers of the MutableLiveData fields declared next to each method. Many requests are
 * built by helper types or functions that are handed this ViewModel. Local recordings are read
 * from disk on an IO coroutine and published from the main dispatcher. getList, getBackCallList
 * and getTextList share one paging position (pageIndex and offset), so a refresh in any of them
 * resets it for all three.
 */
package com.dortezo.linphonelibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dortezo.linphonelibrary.R
import com.dortezo.linphonelibrary.app.util.DateTimeUtil
import com.dortezo.linphonelibrary.app.util.FileUtils
import com.dortezo.linphonelibrary.app.util.call.RecordUtil
import com.dortezo.linphonelibrary.data.model.BlackListBean
import com.dortezo.linphonelibrary.data.model.CallCityInfoBean
import com.dortezo.linphonelibrary.data.model.CallLogBean
import com.dortezo.linphonelibrary.data.model.CallSuccessBean
import com.dortezo.linphonelibrary.data.model.HelpBean
import com.dortezo.linphonelibrary.data.model.RecordFileBean
import com.dortezo.linphonelibrary.data.model.SeatsStatusBean
import com.dortezo.linphonelibrary.data.model.ShowCustomerBean
import com.dortezo.linphonelibrary.data.model.UserInfoBean
import com.dortezo.linphonelibrary.data.model.VideoBean
import com.dortezo.linphonelibrary.data.response.LeadsApiResponse
import com.dralerix.crm.data.response.ApiPagerResponse
import com.dralerix.linjiemidu.data.model.LongSignBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.wrapper.entity.Progress
import me.hgj.mvvmhelper.net.LoadingType

class CrmUserViewModel : BaseViewModel() {
    //发送验证码
    val sendCodeData = MutableLiveData<Any>()

    //绑定手机号
    val bingPhoneData = MutableLiveData<Any>()

    //设置默认
    val defaultPhoneData = MutableLiveData<Any>()

    //获取用户信息
    val userInfoData = MutableLiveData<UserInfoBean>()

    /**
     * Carries the same UserInfoBean type as userInfoData but is a separate channel, so token-login
     * results and plain profile loads can go to different observers.
     */
    val userTokenLoginData = MutableLiveData<UserInfoBean>()

    //录音文件列表
    var fileListData = MutableLiveData<List<RecordFileBean>>()

    //获取属地信息
    val phoneCityInfoData = MutableLiveData<CallCityInfoBean>()

    //获取客户信息
    val customerInfoData = MutableLiveData<List<ShowCustomerBean>>()

    //上传通话记录
    val uploadCallLogData = MutableLiveData<CallSuccessBean>()

    /**
     * A second CallSuccessBean channel beside uploadCallLogData, so observers of the two call-log
     * upload methods can be kept apart.
     */
    val uploadCallLogFileData = MutableLiveData<CallSuccessBean>()

    val leadsDetailData = MutableLiveData<LeadsApiResponse>()


    /**
     * LeadsDetailRequest runs in viewModelScope, so it is cancelled when this ViewModel is
     * cleared.
     */
    fun getLeadsDetail(map: Map<String, Any>) {
        viewModelScope.launch {
            // toMutableMap always builds a fresh map, so LeadsDetailRequest can add or change
            // entries without touching the caller's map.
            LeadsDetailRequest(map.toMutableMap(), this@CrmUserViewModel).load()
        }
    }

    /**
     * 获取客户信息
     */
    fun getCustomerInfo(map: Map<String, Any>) {
        rxHttpRequest {
                // onRequest is given a GetCustomerInfoCoroutine object instead of a lambda. Unlike
                // getLeadsDetail, the caller's map is passed as is, without a copy.
                onRequest = GetCustomerInfoCoroutine(this@CrmUserViewModel,map)
                // LOADING_NULL asks for no loading UI, so the message below matters only if the
                // type is switched to a dialog.
                loadingType = LoadingType.LOADING_NULL
                loadingMessage = "加载中..."
                requestCode = "admin/task.Customer/getCustomerInfo"
        }
    }

    /**
     * 获取属地信息
     */
    fun getCallCityInfo(phone: String) {
        rxHttpRequest {
            onRequest = GetCallCityInfoCoroutine(this@CrmUserViewModel,phone)
            loadingType = LoadingType.LOADING_NULL
            loadingMessage = "加载中....."
            requestCode = "admin/three.RiskTel/getCallCityInfo"
        }
    }

    /**  自定义上传文件扩展 */
    fun upload(
        filePath: String,
        uploadData: (Progress) -> Unit = CrmUserViewModelUpload1,
        uploadSuccess: (String) -> Unit,
        uploadError: (Throwable) -> Unit = CrmUserViewModelUpload2
    ) {
        viewModelScope.launch {
            // The arguments are passed in the order (path, error, progress, success), which
            // selects the four-argument uploadFile. This wrapper only adds viewModelScope, so the
            // upload is tied to the ViewModel's lifetime.
            uploadFile(filePath,uploadError,uploadData,uploadSuccess)
        }
    }

    /**  自定义上传文件扩展 */
    fun uploadRecord(
        filePath: String,
        uploadData: (Progress) -> Unit = uploadProgressIgnored,
        uploadSuccess: (String) -> Unit,
        uploadError: (Throwable) -> Unit = uploadErrorIgnored
    ) {
        viewModelScope.launch {
            // This call resolves to a different uploadRecord. Its second argument is a (Throwable)
            // -> Unit, which does not fit this method's (Progress) -> Unit second parameter, so
            // the call does not recurse into this method.
            uploadRecord(filePath, uploadError, uploadData, uploadSuccess)
        }
    }

    /**
     * 获取录音文件列表
     */
    fun getRrcordFileList(){
        // Runs on Dispatchers.IO because it lists a directory and reads each file's metadata.
        // recordList stays empty unless both the record path and its listing are non-empty.
        viewModelScope.launch(Dispatchers.IO) {
            val recordList = mutableListOf<RecordFileBean>()
            val mPath = RecordUtil.getSystemRecord()
            if (!mPath.isNullOrEmpty()) {
                val fileList = FileUtils.getFileList(mPath)
                if (!fileList.isNullOrEmpty()) {
                    // The key formats lastModified to whole seconds and parses it back, so
                    // milliseconds are dropped. Files modified 120 ms and 870 ms into the same
                    // second get equal keys and, since sortBy is stable, keep their listing order.
                    fileList.sortBy {
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        val lastModifyDate  = format.format(Date(it.lastModified()));
                        val lastModify =  format.parse(lastModifyDate).time
                        lastModify
                    }
                    // Reversing the ascending sort puts the newest recording first. Files with
                    // equal second-level keys end up in the reverse of their listing order.
                    fileList.reverse()
                    for (file in fileList) {
                        // The raw millisecond lastModified is stored next to the formatted string,
                        // so the exact value survives the second-level ordering above.
                        recordList.add(
                            RecordFileBean(
                                file.name,
                                file.absolutePath,
                                FileUtils.byteToMB(file.length()),
                                DateTimeUtil.getInstance().formatDateTime(file.lastModified(), 8),
                                false,
                                file.lastModified()
                            )
                        )
                    }
                }
            }
            // viewModelScope runs on the main dispatcher by default, so FileListUpdate runs
            // off the IO thread. It is reached even when the record path or the file list is null
            // or empty, and then gets an empty list.
            viewModelScope.launch {
                FileListUpdate(this@CrmUserViewModel, Ref.ObjectRef<List<RecordFileBean>>().apply { element = recordList }).load()
            }
        }
    }

    /**
     * 发送验证码 sim 卡绑定
     */
    fun sendCode(map: Map<String, Any>) {
        rxHttpRequest {
                // sendCodeRequest receives the caller's map directly. Unlike most requests here,
                // it is not given this ViewModel.
                onRequest = { sendCodeRequest(map) }
                loadingType = LoadingType.LOADING_DIALOG
                loadingMessage = "发送中....."
                requestCode = "admin/system.Login/smsCode"
        }
    }


    /**
     * sim 绑定
     */
    fun simBindPhone(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = { simBindPhoneRequest(map) }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "正在加载中....."
            // This requestCode is shared with getTokenLoginInfo and getUserInfo, so anything that
            // tells requests apart by code cannot separate these three.
            requestCode = "admin/system.UserCenter/info"
        }
    }

    /**
     * 设置默认绑定sim卡
     */
    fun setDefaultPhone(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = { setDefaultPhoneRequest(map) }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "正在加载中....."
            requestCode = "admin/system.Login/updatePhoneDefault"
        }
    }

    /**
     *上传通话记录
     */
    fun uploadCallLog(map: Map<String, Any>) {
        rxHttpRequest {
            // Inside the lambda, this call has two arguments, so it resolves to the uploadCallLog
            // that takes the ViewModel and the map, not to this one-argument method.
            onRequest = { uploadCallLog(this@CrmUserViewModel, map) }
            loadingType = LoadingType.LOADING_NULL
            loadingMessage = "加载中....."
            requestCode = "admin/bussniess.Cdr/finish"
        }
    }

    fun uploadCallLogFile(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = { uploadCallLogFile(this@CrmUserViewModel, map) }
            loadingType = LoadingType.LOADING_NULL
            loadingMessage = "加载中....."
            // Sends the same requestCode as uploadCallLog; only the request function that is
            // called differs.
            requestCode = "admin/bussniess.Cdr/finish"
        }
    }


    /**
     * 获取Token登录信息
     */
    fun getTokenLoginInfo() {
        rxHttpRequest {
            onRequest = { tokenLoginInfoRequest() }
            loadingType = LoadingType.LOADING_NULL
            loadingMessage = "正在加载中....."
            requestCode = "admin/system.UserCenter/info"
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        rxHttpRequest {
            onRequest = { userInfoRequest() }
            loadingType = LoadingType.LOADING_NULL
            loadingMessage = "正在加载中....."
            requestCode = "admin/system.UserCenter/info"
        }
    }

    val videoListData = MutableLiveData<List<VideoBean>>()

    /**
     * 获取设置帮助视频地址
     */
    fun getVideoPath() {
        // Builds a fixed list locally, without any request. postValue lets this run from any
        // thread, with the value delivered on the main thread.
        val videoArray = mutableListOf<VideoBean>()
        videoArray.add(
            VideoBean(
                title = "sim 卡呼设置",
                video_url = "https://cdn.example/Template/video/sim_video.mp4",
                pic_url = R.mipmap.ic_huawei
            )
        )
        // The three phone-brand entries share one video URL and the same pic_url resource; only
        // their titles differ.
        videoArray.add(VideoBean(
            title = "小米手机权限设置",
            video_url = "https://test-cdn.example/Template/auth_android.mov",
            pic_url = R.mipmap.ic_huawei
        ))
        videoArray.add(VideoBean(
            title = "OPPO手机权限设置",
            video_url = "https://test-cdn.example/Template/auth_android.mov",
            pic_url = R.mipmap.ic_huawei
        ))
        videoArray.add(VideoBean(
            title = "VIVO手机权限设置",
            video_url = "https://test-cdn.example/Template/auth_android.mov",
            pic_url = R.mipmap.ic_huawei
        ))
        videoListData.postValue(videoArray)
    }

    val helpInfoData = MutableLiveData<HelpBean>()
    fun getHelpInfo(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = GetHelpInfoCoroutine(this@CrmUserViewModel,map)
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "正在加载中....."
            requestCode = "admin/setting.Help/info"
        }
    }

    //获取文本列表
    val textListData = MutableLiveData<ApiPagerResponse<HelpBean>>()
    /**
     * pageIndex is public and shared by getTextList, getList and getBackCallList. offset, declared
     * further down, is shared the same way.
     */
    var pageIndex = 1
    fun getTextList(map: MutableMap<String, Any>, isRefresh: Boolean,loadingXml: Boolean = false) {
        // A refresh here also resets paging for getList and getBackCallList, because all three
        // move one common position.
        if (isRefresh) {
            pageIndex = 1
            offset = 0
        }
        // This rxHttpRequest overload takes a ready configuration object. TextListRequestConfig
        // receives isRefresh, so it can tell a first page from a further one.
        rxHttpRequest(TextListRequestConfig(loadingXml,isRefresh,map,this))
    }

    val bindSocketData = MutableLiveData<Any>()

    /**
     * 绑定webSocket
     */
    fun bindSocketInfo(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = BindSocketInfoCoroutine(this@CrmUserViewModel,map)
            loadingType = LoadingType.LOADING_NULL
            // With an empty message and LOADING_NULL, the socket binding runs without any visible
            // loading text.
            loadingMessage = ""
            requestCode = "admin/system.UserCenter/socketBind"
        }
    }

    val getSeatesInfoData = MutableLiveData<SeatsStatusBean>()

    /**
     * 获取坐席信息
     */
    fun getSeatsInfo(map: Map<String, Any>) {
        rxHttpRequest {
           // A new SeatsInfoRequest with a fresh copy of the map is built and loaded each time the
           // request runs, so no request object is reused between calls.
           onRequest = { SeatsInfoRequest(this@CrmUserViewModel, map.toMutableMap()).load() }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "admin/seats.Seats/feedback"
        }
    }

    val updateSeatsBusyData = MutableLiveData<Any>()

    /**
     * 修改坐席忙碌
     */
    fun updateSeatsBusy(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = { seatsBusyRequest(map) }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            // updateSeatsBusy and updateSeatsIdle send the same requestCode. Which state is set
            // depends on whether seatsBusyRequest or seatsIdleRequest is called, and on the map
            // passed.
            requestCode = "admin/seats.Seats/free"
        }
    }

    val updateSeatsIdleData = MutableLiveData<Any>()

    /**
     * 修改坐席空闲
     */
    fun updateSeatsIdle(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = { seatsIdleRequest(map) }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "admin/seats.Seats/free"
        }
    }

    val blackListData = MutableLiveData<BlackListBean>()

    /**
     * 黑名单提醒
     */
    fun getBlackList(map: Map<String, Any>) {
        // GetBlackListRequest returns the full request configuration, so no loading settings are set
        // here.
        rxHttpRequest (GetBlackListRequest(map,this))
    }



    val longSignData = MutableLiveData<LongSignBean>()
    fun getLongSignNum() {
        rxHttpRequest {
           // LongSignRequest takes no map; the request is built from this ViewModel alone.
           onRequest = { LongSignRequest(this@CrmUserViewModel).load() }
            loadingType = LoadingType.LOADING_DIALOG
            loadingMessage = "加载中....."
            requestCode = "admin/three.RiskTel/getLongsign"
        }
    }

    fun getCrmCustomerInfo(map: Map<String, Any>){
        rxHttpRequest {
            onRequest = GetCrmCustomerInfoCoroutine(this@CrmUserViewModel,map)
            loadingType = LoadingType.LOADING_NULL
            loadingMessage = "加载中..."
            requestCode = "admin/task.Customer/getCrmCustomerInfo"
        }
    }

    /**
     * Declared with var, like fileListData. Reassigning it replaces the LiveData object, and
     * observers registered on the old instance stop receiving updates.
     */
    var listData = MutableLiveData<ApiPagerResponse<CallLogBean>>()
    /**
     * Private, but reset to 0 by all three paging methods together with the public pageIndex.
     */
    private var offset: Int = 0
    /**
     * Paging restarts from page 1 and offset 0 only when isRefresh is true. Otherwise ListRequestConfig
     * continues from the current shared position.
     */
    fun getList(map: MutableMap<String, Any>, isRefresh: Boolean,loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
            offset = 0
        }
        rxHttpRequest(ListRequestConfig(loadingXml, isRefresh, map, this))
    }
    /**
     * Follows the same reset rule as getList, but GetBackCallListRequest builds the request.
     * Because the paging position is shared, a refresh here also restarts paging for getList and
     * getTextList.
     */
    fun getBackCallList(map: MutableMap<String, Any>, isRefresh: Boolean,loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
            offset = 0
        }
        rxHttpRequest(GetBackCallListRequest(loadingXml, isRefresh, map, this))
    }
}
