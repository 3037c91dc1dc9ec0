/*
 * Asks the user to confirm with a ConfirmDialog and suspends until ConfirmResultListener resumes
 * with the choice; on confirmation it submits the confirmation to the server. Success needs both
 * non-null data and code 0. Any non-zero code shows a network-error toast, and code 0 with null
 * data does neither.
 */
package unnamed

import android.app.Activity

import com.zenvovia.happy.look.net.NetService
import com.teltavik.eromance.ugs.R

import kotlinx.coroutines.suspendCancellableCoroutine

class NetworkPromptCoroutine(
    private val activity: Activity
) {
    public final suspend fun prompt() {
        val dialog: ConfirmDialog = ConfirmDialog(activity)

        val confirmed: Boolean = suspendCancellableCoroutine<Boolean> { cont ->
            dialog.show()
            dialog.listener = ConfirmResultListener(cont)
        }

        if (!confirmed) return

        val service: NetService = AppContainer.serviceLocator.netService()
        val httpResponse = service.submitConfirm()
        if (httpResponse.data != null && httpResponse.code == 0) {
            ActivityHelper.applyResult(activity)
            ActivityHelper.refreshUi(activity)
        }
        if (httpResponse.code != 0) {
            ToastHelper.show(0, activity.getString(R.string.network_error_please_try_again))
        }
    }
}
