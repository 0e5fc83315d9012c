// Stand-in for MvvmHelper's BaseVbFragment (not served here): binding + view model from the type arguments, LoadSir states, request callbacks and a lazy first load, written from this app's calls.
package me.hgj.mvvmhelper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.toast
import me.hgj.mvvmhelper.loadsir.core.LoadService
import me.hgj.mvvmhelper.loadsir.core.LoadSir
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingType

abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM
    /** set by the default onCreateView; a subclass that inflates its own view keeps its own binding */
    lateinit var mBind: VB
    /** null when a subclass inflates its own view */
    var uiStatusManger: LoadService? = null
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBind = inflateBinding(this, inflater, container)
        return LoadSir.getDefault().register(mBind.root) { onLoadRetry() }.also { uiStatusManger = it }.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        initView(savedInstanceState)
        addLoadingUiChange(mViewModel)
        onBindViewClick()
        onRequestSuccess()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst && view != null) {
            isFirst = false
            lazyLoadData()
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /** runs once, the first time the fragment is resumed after its view was made */
    open fun lazyLoadData() {}

    open fun onBindViewClick() {}

    open fun onRequestSuccess() {}

    open fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        showEmptyUi()
    }

    open fun onRequestError(loadStatus: LoadStatusEntity) {
        if (loadStatus.loadingType == LoadingType.LOADING_XML && uiStatusManger != null) showErrorUi(loadStatus.errorMessage)
        else toast(loadStatus.errorMessage)
    }

    open fun onLoadRetry() {}

    open fun showLoadingUi() { uiStatusManger?.showLoading() }
    open fun showSuccessUi() { uiStatusManger?.showSuccess() }
    open fun showEmptyUi() { uiStatusManger?.showEmpty() }
    open fun showErrorUi(message: String) { uiStatusManger?.showError(message) }

    private fun addLoadingUiChange(viewModel: BaseViewModel) {
        val owner = viewLifecycleOwner
        viewModel.loadingChange.run {
            loading.observe(owner) {
                when (it.loadingType) {
                    LoadingType.LOADING_DIALOG -> if (it.isShow) showLoadingExt(it.loadingMessage) else dismissLoadingExt()
                    LoadingType.LOADING_XML -> if (it.isShow) showLoadingUi() else showSuccessUi()
                }
            }
            showEmpty.observe(owner) { onRequestEmpty(it) }
            showError.observe(owner) { onRequestError(it) }
        }
    }
}
