// Stand-in for rxhttp (not served here): upload progress of a request body, written from this app's calls.
package rxhttp.wrapper.entity

/** [totalSize] is -1 when the body length is unknown. */
open class Progress(val currentSize: Long, val totalSize: Long) {
    /** Percent done, 0..100 (0 while the length is unknown). */
    val progress: Int
        get() = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else 0

    override fun toString(): String = "Progress(progress=$progress, currentSize=$currentSize, totalSize=$totalSize)"
}

/** A progress item of toFlowProgress; the last one carries the parsed answer instead. */
class ProgressT<T>(currentSize: Long, totalSize: Long) : Progress(currentSize, totalSize) {
    var isResult = false
        private set
    var result: T? = null
        private set

    fun setResult(value: T) {
        result = value
        isResult = true
    }
}
