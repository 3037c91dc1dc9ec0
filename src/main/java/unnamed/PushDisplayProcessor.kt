package unnamed

import android.util.Log

suspend fun processPush(
    title: String?,
    content: String?,
    cover: String?,
    index: Int,
    actionType: String,
    actionValue: String,
    popUpId: String
) {
    Log.d(
        "xiaoming",
        "PushDisplayProcessor process title = $title pushBody = $content  picUrl = $cover type = $index  launchUrl = $actionType "
    )
    // Forwards to showNotification with actionValue ahead of actionType, the reverse of this
    // function's own parameter order.
    PushDisplayProcessor2.showNotification(
        index,
        title,
        content,
        cover,
        actionValue,
        actionType,
        popUpId
    )
}
