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
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.wrapper.entity.Progress

class CrmUserViewModel : BaseViewModel() {
    //发送验证码
    val sendCodeData = MutableLiveData<Any>()

    //绑定手机号
    val bingPhoneData = MutableLiveData<Any>()

    //设置默认
    val defaultPhoneData = MutableLiveData<Any>()

    //获取用户信息
    val userInfoData = MutableLiveData<UserInfoBean>()

    val userTokenLoginData = MutableLiveData<UserInfoBean>()

    //录音文件列表
    var fileListData = MutableLiveData<List<RecordFileBean>>()

    //获取属地信息
    val phoneCityInfoData = MutableLiveData<CallCityInfoBean>()

    //获取客户信息
    val customerInfoData = MutableLiveData<List<ShowCustomerBean>>()

    //上传通话记录
    val uploadCallLogData = MutableLiveData<CallSuccessBean>()

    val uploadCallLogFileData = MutableLiveData<CallSuccessBean>()

    val leadsDetailData = MutableLiveData<LeadsApiResponse>()


    /**
     * getLeadsDetailBlock runs in viewModelScope, so it is cancelled when this ViewModel is
     * cleared.
     */
    fun getLeadsDetail(map: Map<String, Any>) {
        viewModelScope.launch {
            getLeadsDetailBlock(map,this@CrmUserViewModel)
        }
    }

    /**
     * 获取客户信息
     */
    fun getCustomerInfo(map: Map<String, Any>) {
        rxHttpRequest {
                onRequest = customerInfoRequest(this@CrmUserViewModel,map)
                loadingType = 0
                loadingMessage = "加载中..."
                requestCode = "admin/task.Customer/getCustomerInfo"
        }
    }

    /**
     * 获取属地信息
     */
    fun getCallCityInfo(phone: String) {
        rxHttpRequest {
            onRequest = callCityInfoRequest(this@CrmUserViewModel,phone)
            loadingType = 0
            loadingMessage = "加载中....."
            requestCode = "admin/three.RiskTel/getCallCityInfo"
        }
    }

    /**  自定义上传文件扩展 */
    fun upload(
        filePath: String,
        uploadData: (Progress) -> Unit = uploadDataDefault,
        uploadSuccess: (String) -> Unit,
        uploadError: (Throwable) -> Unit = uploadErrorDefault
    ) {
        // The upload is tied to viewModelScope and stops if the ViewModel is cleared. When the
        // progress and error callbacks are omitted, the class defaults are used.
        viewModelScope.launch {
            uploadBlock(filePath,uploadError,uploadData,uploadSuccess)
        }
    }

    /**  自定义上传文件扩展 */
    fun uploadRecord(
        filePath: String,
        uploadData: (Progress) -> Unit = uploadRecordDataDefault,
        uploadSuccess: (String) -> Unit,
        uploadError: (Throwable) -> Unit = uploadRecordErrorDefault
    ) {
        // Same lifecycle as upload, but with the record-specific default progress and error
        // callbacks.
        viewModelScope.launch {
            uploadRecordBlock(filePath, uploadError, uploadData, uploadSuccess)
        }
    }

    /**
     * 获取录音文件列表
     */
    fun getRrcordFileList(){
        // Reading the record directory and file metadata is disk work, so it runs on
        // Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) {
            val recordList = mutableListOf<RecordFileBean>()
            val mPath = RecordUtil.getSystemRecord()
            if (!mPath.isNullOrEmpty()) {
                val fileList = FileUtils.getFileList(mPath)
                if (!fileList.isNullOrEmpty()) {
                    // The key drops sub-second precision: the time is formatted to whole seconds
                    // and parsed back, so a file modified at 12:00:00.750 sorts as 12:00:00.
                    // sortBy is stable, so files within the same second keep the order getFileList
                    // returned.
                    fileList.sortBy {
                        // A new SimpleDateFormat is built for each file, so no formatter instance
                        // is shared across calls.
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        val lastModifyDate  = format.format(Date(it.lastModified()));
                        val lastModify =  format.parse(lastModifyDate).time
                        lastModify
                    }
                    // Reversing the ascending sort puts the newest recording first.
                    fileList.reverse()
                    for (file in fileList) {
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
            // viewModelScope runs on the main dispatcher by default, so recordFileListBlock runs
            // off the IO thread. It is reached even when the record path or the file list is null
            // or empty, and then gets an empty list.
            viewModelScope.launch {
                recordFileListBlock(this@CrmUserViewModel, recordList)
            }
        }
    }

    /**
     * 发送验证码 sim 卡绑定
     */
    fun sendCode(map: Map<String, Any>) {
        rxHttpRequest {
                onRequest = sendCodeRequest(this@CrmUserViewModel,map)
                loadingType = 1
                loadingMessage = "发送中....."
                requestCode = "admin/system.Login/smsCode"
        }
    }


    /**
     * sim 绑定
     */
    fun simBindPhone(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = simBindPhoneRequest(this@CrmUserViewModel,map)
            loadingType = 1
            loadingMessage = "正在加载中....."
            // This requestCode is the same one used by getTokenLoginInfo and getUserInfo, although
            // the request is built by simBindPhoneRequest.
            requestCode = "admin/system.UserCenter/info"
        }
    }

    /**
     * 设置默认绑定sim卡
     */
    fun setDefaultPhone(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = setDefaultPhoneRequest(this@CrmUserViewModel,map)
            loadingType = 1
            loadingMessage = "正在加载中....."
            requestCode = "admin/system.Login/updatePhoneDefault"
        }
    }

    /**
     *上传通话记录
     */
    fun uploadCallLog(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = uploadCallLogRequest(this@CrmUserViewModel,map)
            loadingType = 0
            loadingMessage = "加载中....."
            requestCode = "admin/bussniess.Cdr/finish"
        }
    }

    fun uploadCallLogFile(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = uploadCallLogFileRequest(this@CrmUserViewModel,map)
            loadingType = 0
            loadingMessage = "加载中....."
            // uploadCallLog uses the same requestCode; the two calls differ only in the request
            // builder.
            requestCode = "admin/bussniess.Cdr/finish"
        }
    }


    /**
     * 获取Token登录信息
     */
    fun getTokenLoginInfo() {
        rxHttpRequest {
            onRequest = tokenLoginInfoRequest(this@CrmUserViewModel)
            loadingType = 0
            loadingMessage = "正在加载中....."
            requestCode = "admin/system.UserCenter/info"
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        rxHttpRequest {
            onRequest = userInfoRequest(this@CrmUserViewModel)
            loadingType = 0
            loadingMessage = "正在加载中....."
            requestCode = "admin/system.UserCenter/info"
        }
    }

    val videoListData = MutableLiveData<List<VideoBean>>()

    /**
     * 获取设置帮助视频地址
     */
    fun getVideoPath() {
        val videoArray = mutableListOf<VideoBean>()
        videoArray.add(
            VideoBean(
                title = "sim 卡呼设置",
                videoPath = "https://cdn.example/Template/video/sim_video.mp4",
                videoPic = R.mipmap.ic_huawei
            )
        )
        VideoBean(
            title = "小米手机权限设置",
            videoPath = "https://test-cdn.example/Template/auth_android.mov",
            videoPic = R.mipmap.ic_huawei
        )
        VideoBean(
            title = "OPPO手机权限设置",
            videoPath = "https://test-cdn.example/Template/auth_android.mov",
            videoPic = R.mipmap.ic_huawei
        )
        VideoBean(
            title = "VIVO手机权限设置",
            videoPath = "https://test-cdn.example/Template/auth_android.mov",
            videoPic = R.mipmap.ic_huawei
        )
        // postValue may be called from any thread; the observers receive the list on the main
        // thread.
        videoListData.postValue(videoArray)
    }

    val helpInfoData = MutableLiveData<HelpBean>()
    fun getHelpInfo(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = helpInfoRequest(this@CrmUserViewModel,map)
            loadingType = 1
            loadingMessage = "正在加载中....."
            requestCode = "admin/setting.Help/info"
        }
    }

    //获取文本列表
    val textListData = MutableLiveData<ApiPagerResponse<HelpBean>>()
    /**
     * pageIndex and offset are shared by getTextList, getList and getBackCallList. A refresh in
     * any one of them resets the paging position for the other two.
     */
    private var pageIndex = 1
    fun getTextList(map: MutableMap<String, Any>, isRefresh: Boolean,loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
            // offset is declared further down the class; member properties can be referenced
            // before their declaration.
            offset = 0
        }
        // The request builder receives the ViewModel itself, so it can read the paging state and
        // publish to textListData.
        rxHttpRequest(textListRequest(loadingXml,isRefresh,map,this))
    }

    val bindSocketData = MutableLiveData<Any>()

    /**
     * 绑定webSocket
     */
    fun bindSocketInfo(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = bindSocketRequest(this@CrmUserViewModel,map)
            loadingType = 0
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
           onRequest = seatsInfoRequest(this@CrmUserViewModel,map)
            loadingType = 1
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
            onRequest = seatsBusyRequest(this@CrmUserViewModel,map)
            loadingType = 1
            loadingMessage = "加载中....."
            // updateSeatsIdle uses the same requestCode; busy and idle differ only in the request
            // builder.
            requestCode = "admin/seats.Seats/free"
        }
    }

    val updateSeatsIdleData = MutableLiveData<Any>()

    /**
     * 修改坐席空闲
     */
    fun updateSeatsIdle(map: Map<String, Any>) {
        rxHttpRequest {
            onRequest = seatsIdleRequest(this@CrmUserViewModel,map)
            loadingType = 1
            loadingMessage = "加载中....."
            requestCode = "admin/seats.Seats/free"
        }
    }

    val blackListData = MutableLiveData<BlackListBean>()

    /**
     * 黑名单提醒
     */
    fun getBlackList(map: Map<String, Any>) {
        // blackListRequest returns the full request configuration, so no loading settings are set
        // here.
        rxHttpRequest (blackListRequest(map,this))
    }



    val longSignData = MutableLiveData<LongSignBean>()
    fun getLongSignNum() {
        rxHttpRequest {
           onRequest = longSignNumRequest(this@CrmUserViewModel)
            loadingType = 1
            loadingMessage = "加载中....."
            requestCode = "admin/three.RiskTel/getLongsign"
        }
    }

    fun getCrmCustomerInfo(map: Map<String, Any>){
        rxHttpRequest {
            onRequest = crmCustomerInfoRequest(this@CrmUserViewModel,map)
            loadingType = 0
            loadingMessage = "加载中..."
            requestCode = "admin/task.Customer/getCrmCustomerInfo"
        }
    }

    var listData = MutableLiveData<ApiPagerResponse<CallLogBean>>()
    private var offset: Int = 0
    /**
     * Paging restarts from page 1 and offset 0 only when isRefresh is true. Otherwise listRequest
     * continues from the current shared position.
     */
    fun getList(map: MutableMap<String, Any>, isRefresh: Boolean,loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
            offset = 0
        }
        rxHttpRequest(listRequest(loadingXml, isRefresh, map, this))
    }
    /**
     * Uses the same reset rule and the same shared paging counters as getList.
     */
    fun getBackCallList(map: MutableMap<String, Any>, isRefresh: Boolean,loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
            offset = 0
        }
        rxHttpRequest(backCallListRequest(loadingXml, isRefresh, map, this))
    }
}
