// Stand-in for rxhttp (not served here): holds the OkHttpClient every request goes through, written from this app's calls.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    @Volatile
    private var client: OkHttpClient? = null

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        client = okHttpClient
        return this
    }

    /** The client given to [init]; a plain one when a request comes before the app's startup task ran. */
    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client ?: synchronized(this) {
        client ?: OkHttpClient().also { client = it }
    }
}
