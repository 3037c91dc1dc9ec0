/*
 * Builds a CollectIconAction from the request, the source's items and a flag telling whether a
 * bitmap was supplied, then runs it and returns its result unchanged.
 */
package unnamed

import android.graphics.Bitmap

class BitmapPipelineCoroutine(
    private val request: ImageRequest,
    private val source: host,
    private val size: ConstraintsSize,
    private val options: options,
    private val bitmap: Bitmap?
) {
    public final suspend fun run(): Any? {
        val items: ArrayList<*> = source.items
        val hasBitmap: Boolean = bitmap != null
        val action: CollectIconAction = CollectIconAction(request, items, 0, request, size, options, hasBitmap)
        val result: Any? = action.execute(request)
        return result
    }
}
