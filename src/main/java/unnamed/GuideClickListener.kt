/*
 * Handles clicks on the check-in guide popup. Mode 0 closes the popup and reports a cancel event.
 * Any other mode launches the check-in in the popup's scope and reports a click event.
 */
package unnamed

import android.view.View

import kotlinx.coroutines.launch

class GuideClickListener(val owner: CheckInGuidePopup, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.close(owner.contentView)
                EventReporter.getInstance().report("checkin_guide_popup_cancel")
            }

            else -> {
                val day = DateHelper.dayIndex(DateHelper.today())
                // 确保 viewModel 已初始化
                owner.viewModel
                // The day is captured at click time, so the callback reports the day on which the
                // user tapped.
                val onCheckedIn = { owner.onCheckInResult(day) }
                owner.scope.launch {
                    owner.checkIn(onCheckedIn)
                }
                EventReporter.getInstance().report("checkin_guide_popup_click")
            }
        }
    }
}
