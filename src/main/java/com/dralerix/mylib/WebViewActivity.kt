/*
 * Hosts one WebView page, loaded from NetUrl.BASE_WEBVIEW_URL, and links it to native features
 * through a JavaScript interface named "cifiSale". Page script calls the @JavascriptInterface
 * methods to store a token, start calls, open native screens, change the status bar, request
 * location or log out. Native code answers by loading "javascript:" URLs such as setStatus() and
 * setAppLocationInfo(...). A file input on the page opens a bottom popup that starts the camera or
 * gallery, and the chosen path goes back through the pending file callback. A main-frame load
 * error swaps the WebView for an error view and turns on pull-to-refresh, which reloads the base
 * URL.
 */
package com.dralerix.mylib

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLongClickListener
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.example.zhouwei.library.CustomPopWindow
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dortezo.linphonelibrary.app.api.NetUrl
import com.dortezo.linphonelibrary.app.ext.CommonInfo
import com.dortezo.linphonelibrary.app.ext.LiveDataEvent
import com.dortezo.linphonelibrary.app.util.BdLocationUtil
import com.dortezo.linphonelibrary.app.util.SPUtil
import com.dortezo.linphonelibrary.app.widget.GlideEngine
import com.dortezo.linphonelibrary.core.LinphoneManager
import com.dortezo.linphonelibrary.data.model.CallKeyBean
import com.dortezo.linphonelibrary.ui.BaseCallMainActivity
import com.dortezo.linphonelibrary.ui.CrmCallSettingActivity
import com.dortezo.linphonelibrary.ui.KeyboardActivity
import com.dortezo.linphonelibrary.ui.activity.CrmLeadsListActivity
import com.alvetec.jukeld.R
import com.alvetec.jukeld.databinding.ActivityWebViewBinding
import com.dralerix.crm.app.ext.PhoneDataExt
import com.dralerix.mylib.utils.M
import com.zhangke.websocket.WebSocketHandler

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import me.hgj.mvvmhelper.ext.toast

class WebViewActivity : BaseCallMainActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set by the first back press that has no WebView history behind it, and cleared by a timer
     * 2000 ms later. A second press while it is true finishes the activity.
     */
    private var isExit = false
    private lateinit var binding:ActivityWebViewBinding
    private var popWindow: CustomPopWindow? = null
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Holds the pending callback from onShowFileChooser. It is answered once, either with the
     * picked Uri in onActivityResultAboveL or with null when the popup is dismissed, and it is set
     * to null after it is answered.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * showError sets this during a load, and onPageFinished reads it to choose between the page
     * and the error view. onPageFinished then resets it so the next load starts as a success.
     */
    private var isError = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * progress updates posted here reach the main thread.
     */
    private val mHandler = Handler()
    /**
     * Stays true until the first onPageFinished. As a result, setStatus() is sent to the page
     * after the first finished load only, and not after refreshes or later navigations.
     */
    private var isFirst = true

    val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Gson() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView, because initView and every WebView
        // callback read it.
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initHeaderInfo()
    }

    override fun initToken() {
        getUserBaseInfo()
    }
    /**
     * Sets up the WebView settings, the script bridge, the long-press handler and both clients,
     * and starts loading the base URL.
     */
    private fun initView() {
        isFirst=true
        // A pull gesture calls onRefresh. onPageFinished disables the gesture after a successful
        // load, and showError turns it back on.
        binding.webSwipe.setOnRefreshListener(this)
        binding.webSwipe.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light, android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        val webSettings = binding.myWebview.settings
        webSettings.javaScriptCanOpenWindowsAutomatically = true;//设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.javaScriptEnabled = true;//是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        webSettings.setSupportZoom(false);//是否可以缩放，默认true
        webSettings.builtInZoomControls = true;//是否显示缩放按钮，默认false
        webSettings.defaultTextEncodingName = "utf-8";//设置编码格式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT;//缓存模式
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.domStorageEnabled = true;//设置DOM storage API 是否开启，默认false
        webSettings.useWideViewPort = true;//设置此属性，可任意比例缩放。大视图模式
        webSettings.loadWithOverviewMode = true;//和setUseWideViewPort(true)一起解决网页自适应问题

        // Page script reaches the annotated methods as cifiSale.name(...). The WebView runs these
        // calls on its own background thread, not on the main thread.
        binding.myWebview.addJavascriptInterface(this, "cifiSale");
        binding.myWebview.loadUrl(NetUrl.BASE_WEBVIEW_URL)

        val activity = this

        binding.myWebview.setOnLongClickListener(OnLongClickListener {
            // The hit-test result says what kind of element was pressed. Only image hits show the
            // save dialog; any other press returns false so the WebView handles it as usual.
            val result = activity.binding.myWebview!!.hitTestResult
            if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                //弹出保存图片的对话框
                AlertDialog.Builder(activity)
                        .setItems(arrayOf("保存图片到本地")) { dialog, i ->
                            val picUrl = result.extra!!

                            //获取图片名
                            val date = Date()
                            // S and X are pattern letters, so the SXS_ prefix is quoted.
                            val simpleDateFormat = SimpleDateFormat("'SXS_'yyyyMMddHHmmss", Locale.getDefault())

                            //获取图片名
                            val fileName = simpleDateFormat.format(date) + ".jpg"

                            // An inline data URL such as "data:image/png;base64,AAAA" splits at
                            // the comma into a header and a payload, giving more than one part. In
                            // that case part [1] is decoded directly. A plain http URL usually has
                            // no comma, gives one part, and is downloaded instead.
                            val aaa = picUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                            if (aaa.size>1){
                                // Base64.decode throws IllegalArgumentException on a malformed
                                // payload. Nothing in this click handler catches it.
                                val bytes = Base64.decode(picUrl.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1], Base64.DEFAULT)
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

                                // decodeByteArray returns null when the bytes are not an image
                                // format it can decode, and that case shows the failure toast.
                                if (bitmap != null) activity.save2Album(bitmap, fileName) else Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show()
                            }else{
                                // The download runs on a new thread because opening an HTTP
                                // connection on the main thread is not allowed. saveImage reports
                                // back through runOnUiThread.
                                Thread(Runnable { activity.saveImage(picUrl, fileName) }).start()
                            }

                        }.show()

                //防止触发WebView默认的长按事件
                return@OnLongClickListener true
            }
            false
        })

        binding.myWebview.webChromeClient = object : WebChromeClient() {

            // The dialog answers the callback with allow or deny. Passing false as the last
            // argument means the choice is not kept for later requests, so the origin is asked
            // again each time.
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                AlertDialog.Builder(activity)
                        .setMessage("$origin 请求获取您的位置")
                        .setPositiveButton("允许") { _, _ -> callback.invoke(origin, true, false) }
                        .setNegativeButton("拒绝") { _, _ -> callback.invoke(origin, false, false) }
                        .setCancelable(false)
                        .show()
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                //进度发生变化  改变加载条进度
                mHandler.post {
                    // When progress reaches 100 the bar is hidden. Lower values only move the bar,
                    // so it stays hidden for any later loads.
                    if (newProgress >= 100) {
                        activity.binding.webLoadingPb.visibility = View.GONE
                    } else {
                        activity.binding.webLoadingPb.progress = newProgress
                    }
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

            // Keeps the callback, then opens the picker popup. Returning true tells the WebView
            // that this code will invoke filePathCallback itself.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                uploadMessageAboveL = filePathCallback
                initPopImg()
                return true
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                return super.onJsConfirm(view, url, message, result)
            }

        }
        binding.myWebview.webViewClient = object : WebViewClient() {

            // A successful load shows the page and disables pull-to-refresh. If showError ran
            // during this load, the error view stays visible and refresh stays enabled.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!isError) {
                    binding.myWebview.visibility = View.VISIBLE
                    binding.webError.visibility = View.GONE
                    binding.webSwipe.isEnabled = false
                } else {
                    binding.webError.visibility = View.VISIBLE
                    binding.myWebview.visibility = View.GONE
                }
                isError = false
                binding.webSwipe.isRefreshing = false
                if (isFirst) {
                   // Calls the page's setStatus() function once, after the first finished load.
                   binding. myWebview?.loadUrl("javascript:setStatus()")
                }
                isFirst = false
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            @TargetApi(23)
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (request.isForMainFrame) { //是为true，则当前的url是MainFrame时才进入此回调
                    showError()
                }
            }

            override fun onReceivedSslError(view: WebView, sslHandler: SslErrorHandler?, sslError: SslError) {
                // Calling cancel() rejects the certificate error, so any request with an SSL error
                // does not load.
                sslHandler?.cancel()
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }
        }

        binding.myWebview?.evaluateJavascript("setResultScan") { result -> }
    }

    @SuppressLint("InflateParams")
    private fun initPopImg() {
        val inflate = LayoutInflater.from(this).inflate(R.layout.layout_headset_pop, null)

        val activity = this
        val window = CustomPopWindow.PopupWindowBuilder(this).setView(inflate)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setBgDarkAlpha(0.7F) // 控制亮度
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setOnDissmissListener {
                    if (uploadMessage != null) {
                        uploadMessage?.onReceiveValue(null)
                        uploadMessage = null
                    } else if (uploadMessageAboveL != null) {
                        uploadMessageAboveL?.onReceiveValue(null)
                        uploadMessageAboveL = null
                    }
                }
                .create()
        // The popup is kept in popWindow so the camera and gallery results and the cancel button
        // can dismiss it.
        popWindow = window.showAtLocation(binding.webContainer, Gravity.BOTTOM, 0, -binding.webContainer.height)

        inflate.findViewById<View>(R.id.pop_camera).setOnClickListener {
            activity.takePhotos()
        }
        inflate.findViewById<View>(R.id.pop_selimage).setOnClickListener {
            activity.openPhoto()
        }
        inflate.findViewById<View>(R.id.pop_cancel).setOnClickListener {
            if (popWindow != null) popWindow?.dissmiss()
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the public DCIM folder, then broadcasts a
     * media-scan request for the file. It is called from the main thread for data URLs and from
     * the download thread for network images, so its toasts go through runOnUiThread.
     */
    private fun save2Album(bmp: Bitmap, fileName: String) {
        val destFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(destFile)
            // The stream is closed here and again in finally. A second close on an already-closed
            // FileOutputStream does nothing, and any exception from it is swallowed.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            runOnUiThread {
                this.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)))
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {

            runOnUiThread { Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show() }
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (ignored: Exception) {
            }

        }
    }

    /**
     * Runs on the worker thread started by the long-press dialog. It downloads the URL, decodes it
     * into a bitmap and saves it through save2Album. Any failure, including a null fileName
     * hitting !!, lands in the catch block and shows the failure toast.
     */
    fun saveImage(data: String?, fileName: String?) {
        var conn: HttpURLConnection? = null
        try {
            val url = URL(data)
            conn = url.openConnection() as HttpURLConnection
            // Reading contentLength opens the connection by itself. The later connect() call then
            // does nothing. A server that sends no length gives -1.
            val fis = conn.contentLength
            conn.connect()
            val `is` = conn.inputStream
            //长度未知时使用默认缓冲区
            val bis = if (fis > 0) BufferedInputStream(`is`, fis) else BufferedInputStream(`is`)
            val bitmap = bis.use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                save2Album(bitmap, fileName!!)
            } else {
                runOnUiThread { Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show() }

            }
        } catch (e: Exception) {
            runOnUiThread { Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show() }
            e.printStackTrace()
        } finally {
            conn?.disconnect()
        }

    }

    //获取定位js方法
    @JavascriptInterface
    fun getAppLocationInfo() {
        // Called from page script. Both location permissions must be granted before a location is
        // requested. The result is sent back as JSON through setAppLocationInfo.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        if (!all) {
                            "获取部分权限成功，但部分权限未正常授予".toast()
                            return
                        }
                        BdLocationUtil.getInstance().requestLocation(this@WebViewActivity) { location ->
                            Log.i("TAG", "定位成功:$location ")
                            if (location == null) {
                                "定位数据为空".toast()
                                return@requestLocation
                            }
                            // The JSON is wrapped in single quotes as a JavaScript string
                            // argument. For a location serialized as {"a":1}, the page runs
                            // setAppLocationInfo('{"a":1}').
                            val jsName = "javascript:setAppLocationInfo('" + Gson().toJson(location) + "')"
                            binding.myWebview.loadUrl(jsName)
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // When the user has chosen not to be asked again, the app's permission
                        // settings screen is opened so the permissions can be granted by hand.
                        if (doNotAskAgain) {
                            "被永久拒绝授权，请手动授予权限".toast()
                            XXPermissions.startPermissionActivity(this@WebViewActivity, permissions)
                        } else {
                            "获取权限失败".toast()
                        }
                    }
                })
    }

    @JavascriptInterface
    fun openMap(url: String) {//打开地图
        // Starts a view intent for the given URI. If no installed app handles it, startActivity
        // throws. The catch then picks a toast by a substring of the URL: "baidu" picks the first
        // message, "qqmap" the second, and anything else the third.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, when {
                url.contains("baidu") -> "请先安装百度地图"
                url.contains("qqmap") -> "请先安装腾讯地图"
                else -> "请先安装高德地图"
            }, Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Bridge calls arrive on a background thread, so they post message codes here and the window
     * is changed on the main thread. Code 2 clears the fullscreen flag, 0 applies the blue colour
     * resource, and every other code, including the 1 sent by setStatusBarBlack, applies the black
     * one.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2 -> this@WebViewActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                0 -> {
                    M.setStatusBarColor(this@WebViewActivity, R.color.blue)
                    Log.i("状态栏", "蓝: ")
                }
                else -> {
                    M.setStatusBarColor(this@WebViewActivity, com.gsls.gt.R.color.black)
                    Log.i("状态栏", "黑: ")
                }
            }
        }
    }

    @JavascriptInterface
    fun setStatusBarBlack() { //设置原生状态栏为黑色
        // The message is handled 100 ms later on the main thread.
        handler.sendEmptyMessageDelayed(1, 100)
        Log.i("状态栏", "setStatusBarBlack: ")
    }

    @JavascriptInterface
    fun setStatusBarBlue() { //设置原生状态栏为蓝色
        handler.sendEmptyMessageDelayed(0, 100)
        Log.i("状态栏", "setStatusBarBlue: ")
    }


    @JavascriptInterface
    fun saveToken(token: String?) { //设置原生token接收并保存
        Log.i("js方法", "saveToken: ")
        if (!token.isNullOrEmpty()) {
            if (!token.contains("外呼系统无账号") && !token.contains("undefined") && CommonInfo.TOKEN.isNullOrEmpty()) {
                SPUtil.put("token", token)
                CommonInfo.TOKEN = token
                LiveDataEvent.initTokenEvent.postValue(token)
                LiveDataEvent.showFloatingInfoEvent.postValue("")
            }
        }
    }

    @JavascriptInterface
    fun openCallSetting() { //打开呼叫设置
        Log.i("js方法", "openCallSetting: ")
        startActivity(Intent(this, CrmCallSettingActivity::class.java))
    }

    @JavascriptInterface
    fun openDial() { //打开拨号盘
        Log.i("js方法", "openDial: ")
        startActivity(Intent(this, KeyboardActivity::class.java))
    }

    @JavascriptInterface
    fun callPhone(any: String) { //拨打电话
        Log.i("js方法", "callPhone: $any")
       if (any!="undefined"){
           try {
               val bean = gson.fromJson(any, CallKeyBean::class.java)
               val phone = if (bean.phone.isNullOrEmpty()) "" else bean.phone//电话
               val lname = if (bean.lname.isNullOrEmpty()) "" else bean.lname//名字
               val cid = if (bean.cid.isNullOrEmpty()) "" else bean.cid//公司id
               val uid = if (bean.uid.isNullOrEmpty()) "" else bean.uid//线索id
               val sid = if (bean.sid.isNullOrEmpty()) "" else bean.sid//客户id
               val did  = if (bean.did.isNullOrEmpty()) "" else bean.did//销售员id
               val call_source = if (bean.csource.isNullOrEmpty()) "" else bean.csource//渠道id
               // The arguments are positional, and call_source comes first, ahead of phone. Keep
               // this order if fields are added or renamed.
               PhoneDataExt.instance.setPhoneInfo(call_source, phone, cid, lname, uid, sid, did, "", "js")
               // Posting the phone number comes after setPhoneInfo, so the stored call details are
               // already set when observers of callPhoneInfoEvent run.
               LiveDataEvent.callPhoneInfoEvent.postValue(phone)
           } catch (ignored: Exception) {
           }
       }

    }

    @JavascriptInterface
    fun openClues() { //打开线索列表
        Log.i("js方法", "openCallSetting: ")
        startActivity(Intent(this, CrmLeadsListActivity::class.java))
    }
    @JavascriptInterface
    fun logout() { //退出登录
        Log.i("js方法", "logout: ")
        try {
            SPUtil.clear()
            CommonInfo.TOKEN = ""
            LinphoneManager.getInstance(this).removeInvalidProxyConfig()
            if (WebSocketHandler.getDefault() != null) {
                WebSocketHandler.getDefault().disConnect()
            }
        } catch (ignored: Exception) {
        }
    }

    @JavascriptInterface
    fun registJPush(userid: String) {
        Log.i("js方法", "registJPush: ")
    }
    @JavascriptInterface
    fun unRegistJPush(){
        Log.i("js方法", "unRegistJPush: ")
    }
    /**
     * Opens the gallery for a single image and passes the first result's realPath back to the
     * page. The popup is dismissed after the callback has been answered, so its dismiss listener
     * finds nothing pending. On cancel the popup stays open with the callback still waiting.
     */
    private fun openPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object:OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        Log.i("TAG", "onResult: $result")
                        if (result.size != 0) {
                            val path = result[0].realPath.toString()
                            onActivityResultAboveL(path)
                        }
                        popWindow?.dissmiss()
                    }

                    override fun onCancel() {
                    }

                })
    }

    /**
     * Works like openPhoto, except the image comes from the camera instead of the gallery.
     */
    private fun takePhotos() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.size != 0) {
                        val path = result[0].realPath.toString()
                        onActivityResultAboveL(path)
                    }
                    popWindow?.dissmiss()
                }

                override fun onCancel() {
                }

            })
    }

    private fun onActivityResultAboveL(dataString: String?) {
        if (uploadMessageAboveL == null) return

        var results: Array<Uri>? = null
        if (dataString != null) {
            results = arrayOf(Uri.parse("file:///$dataString"))
        }
        uploadMessageAboveL!!.onReceiveValue(results)
        uploadMessageAboveL = null
    }



    /**
     * Back always goes through this method while the WebView has focus. It steps back through page
     * history first and only then moves to the double-press exit.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.myWebview!!.canGoBack()) {
                binding.myWebview!!.goBack()
            } else {
                exitBy2Click()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The first press shows a hint and schedules a reset of isExit after 2000 ms on a new Timer
     * thread. A second press within that window finishes the activity.
     */
    private fun exitBy2Click() {
        val tExit: Timer?
        if (!isExit) {
            isExit = true
            "再次点击将退出".toast()
            tExit = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    isExit = false
                }
            }
            tExit.schedule(task, 2000)

        } else {
            finish()
        }
    }

    /**
     * Switches to the error view and turns pull-to-refresh on so the user can retry.
     * onPageFinished sees isError and keeps this state.
     */
    fun showError() {
        isError = true
        binding.webSwipe.isEnabled = true
        binding.webSwipe.isRefreshing = false
        binding.webError.visibility = View.VISIBLE
        binding.myWebview.visibility = View.GONE
    }

    override fun onRefresh() {
        // Reloads the base URL, not the page currently shown.
        binding.myWebview.loadUrl(NetUrl.BASE_WEBVIEW_URL)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the inherited linphoneManager is not null.
        linphoneManager?.removeInvalidProxyConfig()
    }
}
