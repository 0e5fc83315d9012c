// Stand-in for MvvmHelper's request-state entities (not served here), written from this app's calls.
package me.hgj.mvvmhelper.net

/** The outcome of a failed or empty request, handed to onRequestError / onRequestEmpty. */
data class LoadStatusEntity(
    val requestCode: String,
    val throwable: Throwable,
    val errorCode: Int,
    val errorMessage: String,
    val isRefresh: Boolean,
    val loadingType: Int
)

/** Show or hide a loading state while a request runs. */
data class LoadingDialogEntity(
    val loadingType: Int = LoadingType.LOADING_NULL,
    val loadingMessage: String = "",
    val isShow: Boolean = false,
    val requestCode: String = ""
)

/** HttpRequestDsl.loadingType values. */
object LoadingType {
    /** no loading shown */
    const val LOADING_NULL = 0
    /** a loading dialog */
    const val LOADING_DIALOG = 1
    /** the page's loading view (LoadSir); errors and empty results replace the page too */
    const val LOADING_XML = 2
}
