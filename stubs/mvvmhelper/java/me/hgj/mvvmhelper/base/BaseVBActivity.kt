// Stand-in for MvvmHelper's BaseVBActivity (not served here): binding + view model from the type arguments, optional title bar, LoadSir states and request callbacks, written from this app's calls.
package me.hgj.mvvmhelper.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.loadsir.core.LoadService
import me.hgj.mvvmhelper.loadsir.core.LoadSir
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingType

abstract class BaseVBActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM
    lateinit var mBind: VB
    /** loading / empty / error / success states of the content below the title bar */
    lateinit var uiStatusManger: LoadService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = inflateBinding(this, layoutInflater, null)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (showToolBar()) {
            root.addView(getTitleBarView(), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        uiStatusManger = LoadSir.getDefault().register(mBind.root) { onLoadRetry() }
        root.addView(uiStatusManger.loadLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        initImmersionBar()
        mViewModel = createViewModel(this)
        addLoadingUiChange(mViewModel)
        initView(savedInstanceState)
        onBindViewClick()
        onRequestSuccess()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /** true: getTitleBarView() is shown above the content */
    open fun showToolBar(): Boolean = true

    /** The title bar shown when showToolBar() is true. */
    open fun getTitleBarView(): View = View(this)

    protected open fun initImmersionBar() {}

    /** click listeners */
    open fun onBindViewClick() {}

    /** where the screen observes its view model's results */
    open fun onRequestSuccess() {}

    /** an empty first page */
    open fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        showEmptyUi()
    }

    /** a failed request: the error view for requests shown with the loading view, a toast otherwise */
    open fun onRequestError(loadStatus: LoadStatusEntity) {
        if (loadStatus.loadingType == LoadingType.LOADING_XML) showErrorUi(loadStatus.errorMessage)
        else toast(loadStatus.errorMessage)
    }

    /** a tap on the error or empty view */
    open fun onLoadRetry() {}

    open fun showLoadingUi() { uiStatusManger.showLoading() }
    open fun showSuccessUi() { uiStatusManger.showSuccess() }
    open fun showEmptyUi() { uiStatusManger.showEmpty() }
    open fun showErrorUi(message: String) { uiStatusManger.showError(message) }

    private fun addLoadingUiChange(viewModel: BaseViewModel) {
        viewModel.loadingChange.run {
            loading.observe(this@BaseVBActivity) {
                when (it.loadingType) {
                    LoadingType.LOADING_DIALOG -> if (it.isShow) showLoadingExt(it.loadingMessage) else dismissLoadingExt()
                    LoadingType.LOADING_XML -> if (it.isShow) showLoadingUi() else showSuccessUi()
                }
            }
            showEmpty.observe(this@BaseVBActivity) { onRequestEmpty(it) }
            showError.observe(this@BaseVBActivity) { onRequestError(it) }
        }
    }
}
