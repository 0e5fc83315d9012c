/*
 * Shows a help article fetched by its id in a WebView, with an optional toolbar action that
 * depends on the article's type. initView reads the title and help_id extras, sets up the toolbar,
 * enables JavaScript and asks the view model for the help info. When onRequestSuccess runs, it
 * observes helpInfoData, keeps the bean, scales every image through Jsoup and loads the HTML. The
 * right toolbar text is shown only for types other than 0. Its click handler reads the stored
 * helpBean, so it does nothing until data has arrived.
 */
package com.dortezo.linphonelibrary.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.dortezo.linphonelibrary.app.ext.initBack
import com.dortezo.linphonelibrary.app.util.MyApkUtils
import com.dortezo.linphonelibrary.data.model.HelpBean
import com.dortezo.linphonelibrary.databinding.ActivityCrmWebBinding
import com.dortezo.linphonelibrary.ui.dialog.ShowImgDialog
import com.dortezo.linphonelibrary.viewmodel.CrmUserViewModel
import com.dralerix.crm.app.base.BaseActivity
import me.hgj.mvvmhelper.ext.currentActivity
import me.hgj.mvvmhelper.ext.toast
import org.jsoup.Jsoup

class CrmHelpWebActivity : BaseActivity<CrmUserViewModel, ActivityCrmWebBinding>() {

    /**
     * Replaced on every helpInfoData emission and read by the right-button click handler.
     */
    var helpBean: HelpBean? = null


    private var currentTitle: String = ""

    /**
     * Falls back to an empty string when the extra is missing, and that empty id is still sent in
     * the request.
     */
    private var helpId: String = ""

    override fun onBindViewClick() {

    }


    override fun initView(savedInstanceState: Bundle?) {

        intent.let {
            currentTitle = it.getStringExtra("title") ?: ""

            helpId = it.getStringExtra("help_id") ?: ""

        }

        mToolbar.initBack(currentTitle) {
            finish()
        }

        mBind.webview.settings.javaScriptEnabled = true

        // A linked map keeps the request parameters in insertion order.
        val hashMap2: MutableMap<String, Any> = linkedMapOf()

        hashMap2["help_id"] = helpId

        mViewModel.getHelpInfo(hashMap2)


        mToolbar.rightTextView.setOnClickListener {

            helpBean?.let {

                // Type 0 hides the button, so only 1, 2 and 3 lead anywhere; any other value does
                // nothing on click.
                when (it.type) {

                    //普通弹窗
                    1 -> {

                        // A null or empty type_content leaves the click listener without any
                        // action.
                        if (it.type_content.isNullOrEmpty()) return@setOnClickListener

                        showImg(it.type_content)


                    }

                    //跳转APP
                    2 -> {

                        if (it.type_content.isNullOrEmpty()) return@setOnClickListener

                        try {
                            // The launch intent is requested only after checkPackInfo confirms the
                            // package; any exception from the launch is caught without feedback.
                            if (MyApkUtils.checkPackInfo(applicationContext, it.type_content)) {
                                startActivity(packageManager.getLaunchIntentForPackage(it.type_content))
                            } else {
                                toast("请先安装${it.type_name}")
                            }


                        } catch (e: Exception) {

                        }

                    }

                    //跳转WEB
                    3 -> {


                        if (it.type_content.isNullOrEmpty()) return@setOnClickListener


                        try {

                            // An implicit VIEW intent; if no app can handle the URI, startActivity
                            // throws and the catch shows a toast.
                            val intent = Intent("android.intent.action.VIEW")

                            intent.data = Uri.parse(it.type_content)

                            startActivity(intent)


                        } catch (e: Exception) {
                            toast("无法打开链接")
                        }


                    }

                }

            }

        }

    }

    /**
     * Both dialog buttons only dismiss it, and back presses or outside touches cannot close it;
     * nothing is shown while currentActivity is null.
     */
    private fun showImg(url : String?){
        currentActivity?.let { activity ->

            val dialog = ShowImgDialog(activity, true)

            dialog.setOnSureListener {

                dialog.dismiss()

            }

            dialog.setOnCanlceListener {
                dialog.dismiss()
            }

            dialog.setTile("提示")
            dialog.setContent(url)
            dialog.setOklText("确定")
            dialog.setCancelText("取消")

            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)//点击外部不关闭弹窗
            dialog.show()

        }
    }


    override fun onRequestSuccess() {

        // Each emission replaces helpBean, reloads the page and recomputes whether the right
        // button is visible.
        mViewModel.helpInfoData.observe(this, Observer {

            helpBean = it

            val result = getNewContent(it.content)

            // Without a base URL, relative resource paths in the content have nothing to resolve
            // against.
            mBind.webview.loadDataWithBaseURL(null, result, "text/html", "utf-8", null)

            if (it.type == 0) {
                mToolbar.rightTextView.visibility = View.GONE
            } else {

                mToolbar.rightTextView.text = "去激活"
                mToolbar.rightTextView.visibility = View.VISIBLE

            }


        })

    }

    /**
     * Sets the width, max-width and height attributes on every img tag and returns the whole
     * serialized document, so <img src="a.png" width="800"> becomes width="100%" max-width="100%"
     * height="auto".
     */
    private fun getNewContent(htmltext: String): String {

        val doc = Jsoup.parse(htmltext)
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%").attr("max-width", "100%").attr("height", "auto")
        }

        return doc.toString()

    }


}
