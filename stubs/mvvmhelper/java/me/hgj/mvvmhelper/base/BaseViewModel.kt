// Stand-in for MvvmHelper's BaseViewModel (not served here): carries the request-state events that the base activity/fragment observe, written from this app's calls.
package me.hgj.mvvmhelper.base

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /** Events a request sends to the screen that owns this view model (see ext.rxHttpRequest). */
    inner class UiLoadingChange {
        /** show (isShow true) or hide the loading state of the given kind; hidden before any result */
        val loading = UnPeekLiveData<LoadingDialogEntity>()
        /** an empty first page */
        val showEmpty = UnPeekLiveData<LoadStatusEntity>()
        /** a failed request */
        val showError = UnPeekLiveData<LoadStatusEntity>()
    }
}
