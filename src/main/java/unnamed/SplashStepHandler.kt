/*
 * Acts as the splash activity's callback and serves three roles, selected by step. Step 0 checks
 * the notification permission and posts notificationStepDone, either directly or through a
 * permission request whose result comes back to a new handler with step 2. Step 1 reads the
 * cold-start wait time from config, applies it to the activity, runs or schedules StartupTask(4),
 * and starts the countdown. Any other step records the permission result and posts done.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

// 闪屏页的三个回调步骤：0 通知权限检查，1 读取冷启动等待时间并启动计时，其余为权限请求结果。
class SplashStepHandler(
    @JvmField val activity: SplashActivity,
    @JvmField val step: Int,
) : Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {
        when (step) {
            0 -> {
                // A false input skips the check and marks the step done at once.
                if (!granted) {
                    activity.notificationStepDone.postValue(true)
                    return
                }
                try {
                    val sdkInt = Build.VERSION.SDK_INT
                    val liveData = activity.notificationStepDone
                    // Below API 33 there is no runtime notification permission. The manager's
                    // enabled state sets the flag, and the step completes without a request.
                    if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
                        val manager = NotificationManagerCompat.from(activity)
                        if (manager.areNotificationsEnabled()) {
                            DramaApplication.notificationsEnabled = true
                        } else {
                            DramaApplication.notificationsEnabled = false
                        }
                        liveData.postValue(true)
                    } else {
                        // The result is a pair of lists, and the code below treats it as such.
                        val feature = PermissionUtils.splitPermissions("android.permission.POST_NOTIFICATIONS")
                        var pass = true
                        // Any entry in the second list fails the check; otherwise every permission
                        // in the first list must be granted.
                        if ((feature.second as List<*>).isEmpty()) {
                            for (grant in feature.first as List<*>) {
                                if (ContextCompat.checkSelfPermission(CommonUtils.appContext(), grant as String) == PackageManager.PERMISSION_GRANTED) {
                                    continue
                                }
                                pass = false
                                break
                            }
                        } else {
                            pass = false
                        }
                        if (pass) {
                            liveData.postValue(true)
                        } else {
                            // Completion is deferred to the step-2 handler, which posts
                            // notificationStepDone when the request reports back.
                            PermissionRequester.request("splash", SplashStepHandler(activity, 2))
                        }
                    }
                    return
                } catch (e: Exception) {
                    return
                }
            }
            1 -> {
                // A false input does nothing: no wait time is set, no task runs and no timer
                // starts.
                if (!granted) {
                    return
                }
                try {
                    val sp = ConfigStore.getString("cold_splash_waiting_time")
                    var s = sp
                    if (TextUtils.isEmpty(sp)) {
                        // An empty config value falls back to a 12000 ms wait.
                        s = "{\"time\":12000}"
                    }
                    val json = JSONObject(s)
                    // optInt gives 0 when "time" is missing, so {"other":5} produces a wait of 0.
                    // Malformed JSON goes to the catch block and uses 12000.
                    activity.splashWaitTime = json.optInt("time")
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.splashWaitTime = 12000
                }
                activity.applySplashWaitTime()

                val task = StartupTask(4)
                // If startup is already initialized, the task runs synchronously here. Otherwise
                // it is launched on the Default dispatcher in a new scope.
                if (StartupState.initialized) {
                    task.run()
                } else {
                    CoroutineScope(Dispatchers.Default).launch(block = RunnableJob(task, null))
                }

                // The timer reads the wait time set above, so it must be created after the parsing
                // and applySplashWaitTime.
                val timeout = SplashCountDownTimer(activity, activity.splashWaitTime.toLong(), 0)
                timeout.start()
            }
            else -> {
                // Step 2 stores the granted result directly as the notifications-enabled flag.
                DramaApplication.notificationsEnabled = granted
                activity.notificationStepDone.postValue(true)
            }
        }
    }
}
