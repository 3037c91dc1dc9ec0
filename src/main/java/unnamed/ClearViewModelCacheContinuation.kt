/*
 * Empties the repository's cache, then reloads items in a coroutine on Dispatchers.Default within
 * its viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun DailyRepository.clearViewModelCache() {
    cache.clear()
    viewModelScope.launch(context = Dispatchers.Default, block = { loadItems() })
}
