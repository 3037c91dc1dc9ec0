/*
 * Turns image-loader target callbacks into ImageLoadState values sent to a coroutine producer. A
 * load start emits the loading state. An error emits Failure with the stored throwable and a clear
 * emits the cleared state, and both of these then close the channel. Size requests wait in
 * sizeCallbacks until a size is known, and lock guards both that list and the second read of size.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class ImageRequestTarget(
    val imageOptions: ImageLoadOptions,
) : ImageTarget {

    val lock = Any()
    /**
     * Set from outside; while it is null, every state callback does nothing.
     */
    var producer: ProducerScope<ImageLoadState>? = null
    val sizeCallbacks = ArrayList<SizeCallback>()
    var size: IntSize? = null
    private var result: LoadRequest? = null
    var error: Throwable? = null

    override fun onStart() {}

    override fun onLoadStarted(placeholder: Drawable?) {
        producer?.trySendBlocking(ImageLoadingState)
    }

    override fun onError(error: Drawable?) {
        // Failure carries both the error drawable and the throwable held in the error field, and
        // closing afterwards ends the stream.
        producer?.trySendBlocking(ImageLoadState.Failure(error, this.error))
        producer?.channel?.close()
    }

    override fun onStop() {}

    override fun onDestroy() {}

    override fun addSizeCallback(callback: SizeCallback) {
        // Dispatch the size to the callback if it's already available.
        val size = size
        if (size != null) {
            callback.onSizeReady(size.width, size.height)
            return
        }

        // Reading size again inside the lock means a callback is queued only if size is still null
        // at that point.
        synchronized(lock) {
            val lockedSize = this.size
            if (lockedSize != null) {
                callback.onSizeReady(lockedSize.width, lockedSize.height)
            } else {
                // If the size isn't available yet, add a new callback.
                sizeCallbacks.add(callback)
            }
        }
    }

    override fun removeSizeCallback(callback: SizeCallback) {
        synchronized(lock) { sizeCallbacks.remove(callback) }
    }

    override fun getResult(): LoadRequest? {
        return result
    }

    override fun setResult(result: LoadRequest?) {
        this.result = result
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        producer?.trySendBlocking(ImageClearedState)
        producer?.channel?.close()
    }

    override fun onResourceReady(resource: Any) {

    }
}
