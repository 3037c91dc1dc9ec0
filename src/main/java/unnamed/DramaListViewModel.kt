/*
 * Collects pages into one list, getting each page by suspending until a coroutine launched in
 * viewModelScope resumes with an empty list.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DramaListViewModel(application: Application) : AndroidViewModel(application){
    @JvmField
    val items = ArrayList<Any?>()

    @JvmField
    var lastId = 0L

    suspend fun loadPages(count: Int, lastId: String?) : List<Any?> {
        val list = mutableListOf<Any?>()

        var pageIndex = 1
        var remaining = count
        // the remaining amount drops by a whole page each round
        while (remaining > 0) {
            val new = suspendCancellableCoroutine<List<Any?>> { cont ->
                viewModelScope.launch {
                    cont.resume(emptyList())
                }
            }
            list += new
            // Because the full count is subtracted, any positive count runs the body once, and a
            // count of zero or less returns an empty list.
            remaining -= count
            pageIndex++
        }

        return list
    }
}
