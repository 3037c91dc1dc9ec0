/*
 * Runs one deferred job when the message queue goes idle, chosen by taskType, with target cast to
 * the class that job needs. Case 0 dismisses the activity's dialog. Case 1 touches the source
 * tracker. Case 2 starts the startup manager and launches a coroutine. Any other value preloads
 * the next media item unless it is already cached. Every branch returns false, so the queue drops
 * the handler after a single run.
 */
package unnamed

import android.os.MessageQueue
import android.text.TextUtils
import android.util.LruCache
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.teltavik.eromance.ugs.ui.act.EMainActivity
import com.teltavik.eromance.ugs.ui.base.BaseAppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * target must be the class that the taskType branch casts to; a mismatch throws ClassCastException
 * inside queueIdle.
 */
class IdleTaskHandler(val target: Any, val taskType: Int) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        when (taskType) {
            0 -> {
                val baseActivity = target as BaseAppCompatActivity
                try {
                    val dialog = baseActivity.dialog
                    if (dialog != null) {
                        dialog.dismiss()
                        // Clearing the field after dismissing means later code sees no dialog and
                        // does not dismiss it a second time.
                        baseActivity.dialog = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
            1 -> {
                LogUtil.log("IdleTodo")
                val eMainActivity = target as EMainActivity
                if (!eMainActivity.isFinishing) {
                    val mediaSource = SpUtils.getString("sp_media_source", "")
                    if (!TextUtils.isEmpty(mediaSource) && mediaSource != "null") {
                        SourceTracker.getInstance()
                    }
                    SourceTracker.getInstance()
                }
                return false
            }
            2 -> {
                // This runs before the isFinishing check, so startup begins even when the activity
                // is already finishing.
                DramaApplication.getStartupManager().start()
                val mainActivity = target as MainActivity
                if (!mainActivity.isFinishing) {
                    val immediate = IdleLaunchState()
                    mainActivity.lifecycleScope.launch(block = IdleLaunchTask(mainActivity, immediate, null) as suspend CoroutineScope.() -> Unit)
                }
                return false
            }
            else -> {
                val preloader = target as MediaPreloader
                // Guards the currentIndex + 1 read below, which is only in range while the current
                // item is not the last one.
                if (!preloader.isLastItem()) {
                    val item = preloader.items[preloader.currentIndex + 1] as MediaItem
                    val url = item.url
                    val cacheManager = CacheManager.getInstance()
                    val cacheKey = CacheKeys.keyFor(url)
                    val cache = cacheManager.memoryCache as LruCache<String?, String?>
                    val cachedPath = cache[cacheKey]
                    // Continues when there is no cache entry, or when the entry equals the key
                    // itself, which marks an earlier disk lookup that found an empty path. For
                    // example, key "k" stored as "k" is looked up again, while "k" stored as
                    // "/a.mp4" is skipped.
                    if (TextUtils.isEmpty(cachedPath) || cacheKey == cachedPath) {
                        try {
                            val diskCache = cacheManager.openDiskCache()
                            if (diskCache != null) {
                                val entry = diskCache.find(cacheKey)
                                if (entry != null) {
                                    val path = entry.filePath()
                                    if (TextUtils.isEmpty(path)) {
                                        cache.put(cacheKey, cacheKey)
                                    } else {
                                        // A real file path is remembered in memory, and the early
                                        // return skips the download; the finally block still
                                        // closes the disk cache.
                                        cache.put(cacheKey, path)
                                        // Already on disk, nothing to preload
                                        return false
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            cacheManager.closeDiskCache()
                        }
                        // Any preload still running is disposed before a new one starts, so only
                        // one preload per preloader stays active.
                        val disposable = preloader.preloadTask
                        disposable?.dispose()
                        MediaDownloader.getInstance().preload(item.id, item.url, PreloadCallback(preloader, item, 1))
                    }
                }
                return false
            }
        }
    }
}
