// Stand-in for rxhttp (not served here): an OkHttp CookieJar that keeps cookies per host, persistent ones in files of a directory, written from this app's calls.
package rxhttp.wrapper.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.io.File

/** Cookies of each host live in memory; those with an expiry are also kept in [directory]/<host>. */
class CookieStore(private val directory: File?) : CookieJar {

    private val cache = HashMap<String, MutableList<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val list = load(url)
        for (cookie in cookies) {
            list.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
            if (cookie.expiresAt > System.currentTimeMillis()) list.add(cookie)
        }
        persist(url.host, list)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val list = load(url)
        if (list.removeAll { it.expiresAt <= now }) persist(url.host, list)
        return list.filter { it.matches(url) }
    }

    private fun load(url: HttpUrl): MutableList<Cookie> = cache.getOrPut(url.host) {
        val file = directory?.let { File(it, url.host) }
        if (file == null || !file.isFile) mutableListOf()
        else runCatching { file.readLines().mapNotNull { Cookie.parse(url, it) }.toMutableList() }
            .getOrDefault(mutableListOf())
    }

    private fun persist(host: String, list: List<Cookie>) {
        val dir = directory ?: return
        runCatching {
            dir.mkdirs()
            File(dir, host).writeText(list.filter { it.persistent }.joinToString("\n") { it.toString() })
        }
    }
}
