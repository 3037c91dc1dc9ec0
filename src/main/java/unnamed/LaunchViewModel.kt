/*
 * Holds the launch screen's state. init starts AppLaunchTask on the IO dispatcher and routes
 * deeplinkData and reportData values to LaunchDataHandler. launchSetup runs the setup coroutine
 * and requests the FCM token. reportAttribution reports at most when the stored flag is unset and
 * a user id exists. handleDeeplink drops repeated links before launching DeeplinkTask.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.AppLaunchTask
import com.zenvovia.happy.look.AppReportTask
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.login.UserResBean
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LaunchViewModel(application: Application) : AndroidViewModel(application) {
    var status = 0

    val deeplinkData = MutableLiveData<Any?>()

    val reportData = MutableLiveData<Any?>()

    val loadingState = MutableStateFlow(false)

    val tokenData = MutableLiveData<String>()
    val messageData = MutableLiveData<Any?>()
    val keywordState = MutableStateFlow("")
    val titleState = MutableStateFlow("")
    val historyList = ArrayList<String>()

    init {
        viewModelScope.launch(Dispatchers.IO, block = AppLaunchTask(2, null) as suspend CoroutineScope.() -> Unit)
        // observeForever is not bound to a lifecycle owner, so these handlers receive every posted
        // value whatever the UI state.
        deeplinkData.observeForever(FunctionObserver(LaunchDataHandler(this, 0), 0))
        reportData.observeForever(FunctionObserver(LaunchDataHandler(this, 1), 0))
    }

    /**
     * Kotlin initializes properties in declaration order, so userFlow is not yet assigned while
     * the init block above runs.
     */
    val userFlow = MutableStateFlow<Any?>(null)

    fun launchSetup() {
        viewModelScope.launch(block = LaunchSetupTask(this, null) as suspend CoroutineScope.() -> Unit)

        // Get FCM token
        FirebaseMessaging.getInstance().token.addOnCompleteListener(IndexedCompleteListener(21))
    }

    fun reportAttribution() {
        val sharedPreferences = DramaApplication.getAppContext()
            .getSharedPreferences(DramaApplication.getAppContext().packageName, 0)
        // This method only reads is_report_attr and never writes it.
        if (sharedPreferences.getBoolean("is_report_attr", false)) {
            return
        }
        val userResBean: UserResBean? = UserStore.getUser()
        val id = userResBean?.id
        // Reporting needs a stored user with a non-empty id; otherwise nothing is launched.
        if (id != null && id.length > 0) {
            viewModelScope.launch(Dispatchers.IO, block = AppReportTask(2, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun handleDeeplink(event: DeeplinkEvent) {
        // Deeplinks from source 3 do not set SP_HasSetDeeplink; every other source does.
        if (event.source != 3) {
            val sharedPreferences = DramaApplication.getAppContext()
                .getSharedPreferences(DramaApplication.getAppContext().packageName, 0)
            sharedPreferences.edit().putBoolean("SP_HasSetDeeplink", true).apply()
        }
        try {
            val currentTimeMillis = System.currentTimeMillis()
            val last = DeeplinkCache.last
            val source = event.source
            val link = event.link
            // Ignore a deeplink that repeats the previous one
            if (last != null) {
                // Repeats within 5000 ms are dropped. For example, the same link at 1000 and then
                // 5500 gives a gap of 4500, so it is ignored; at 7000 the gap is 6000, so it
                // passes.
                val isRecent = currentTimeMillis - last.time <= 5000L
                val lastSource = last.source
                val lastLink = last.link
                // A link from source 7 that repeats one last seen from source 5 or 1 is dropped
                // whatever the time gap.
                if ((lastSource == 5 || lastSource == 1) && source == 7 && lastLink == link) {
                    return
                }
                if (lastLink == link && isRecent) {
                    return
                }
            }
            // A null link is stored as "", so the next null link compares equal to it.
            DeeplinkCache.last = DeeplinkRecord(link ?: "", currentTimeMillis, source)
        } catch (e: Exception) {
        }
        // This is also reached after any exception in the check above, because the catch swallows
        // it.
        viewModelScope.launch(block = DeeplinkTask(this, event, null) as suspend CoroutineScope.() -> Unit)
    }

}
