/*
 * Builds and posts a push notification with custom layouts. processPush logs its inputs and
 * forwards them to showNotification. Depending on the drama_type query parameter, showNotification
 * may first replace the title, body, images and launch URL with those of the latest history record
 * or a collection record. It then picks small, heads-up and expanded layouts by type and fills
 * them with text and loaded bitmaps. It appends type, message preview, messageId and source to the
 * link used for the tap intent, and it posts the notification and records show events only when
 * CoroutineResults.isPushAllowed() returns true.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.media.app.NotificationCompat.DecoratedMediaCustomViewStyle
import com.zenvovia.happy.look.DramaApplication
import com.teltavik.eromance.ugs.R
import com.onesignal.f0
import org.json.JSONObject
import java.util.HashMap

object PushDisplayProcessor {

    /**
     * index becomes the layout type, actionValue is passed as largeIcon and actionType as
     * launchUrl, so actionType must hold the deep link.
     */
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
        showNotification(
            index,
            title,
            content,
            cover,
            actionValue,
            actionType,
            popUpId
        )
    }

    suspend fun showNotification(
        type: Int,
        title : String?,
        body: String?,
        picUrl:String?,
        largeIcon : String,
        launchUrl : String,
        messageId: String
    ) {

        // These copies start as the push values and are overwritten only when a matching local
        // record or the no-collection fallback applies.
        var mTitle : String ?= title
        var mBody : String ?= body
        var mPicUrl : String ?= picUrl
        var mLargeIcon : String ?= largeIcon
        var mLaunchUrl = launchUrl
        // 取出launchUrl里的参数
        var dramaType = ""
        // If parsing the URL or reading its query throws, dramaType stays empty, matches no branch
        // below, and the push content is shown as sent.
        try {
            val uri = Uri.parse(launchUrl)
            dramaType = uri.getQueryParameter("drama_type") ?: ""
        } catch (e : Exception) {

        }
        // These three drama types all reuse the most recent history entry, "collect" uses the
        // collection record, and any other value keeps the push content.
        if (TextUtils.equals(dramaType, "hisTop1") ||
            TextUtils.equals(dramaType, "continue") ||
            TextUtils.equals(dramaType, "progress")) {
            // 拉去最新的历史记录
            val historyDb = AppContainer.Companion.getProvider().appDatabase()
            val pushDataEntity = historyDb.getHistoryTop1()
            if (pushDataEntity != null) {
                mTitle = pushDataEntity.title
                mBody = pushDataEntity.body
                mPicUrl = pushDataEntity.picUrl
                mLargeIcon = pushDataEntity.picUrl
                // 将通知跳转记录的信息改成最近的历史记录信息
                val patternBookId: Regex = "bookId=\\d+".toRegex()
                val patternChapterId: Regex = "chapterId=\\d+".toRegex()
                val patternDramaType: Regex = "drama_type=[^&]+".toRegex()
                var newUrl = launchUrl
                if (!TextUtils.isEmpty(pushDataEntity.bookId)) {
                    newUrl = newUrl.replace(patternBookId, "bookId=" + pushDataEntity.bookId)
                }
                if (!TextUtils.isEmpty(pushDataEntity.chapterId)) {
                    newUrl = newUrl.replace(patternChapterId, "chapterId=" + pushDataEntity.chapterId)
                }
                if (!TextUtils.isEmpty(dramaType)) {
                    newUrl = newUrl.replace(patternDramaType, "drama_type=" + dramaType)
                }
                mLaunchUrl = newUrl
            }
        } else if (TextUtils.equals(dramaType, "collect")) {
            // 获取收藏记录
            val collectDb = AppContainer.Companion.getProvider().collectProvider()
            val pushDataEntity = collectDb.getCollect()
            if (pushDataEntity != null) {
                mTitle = title
                mBody = pushDataEntity.body
                mPicUrl = pushDataEntity.picUrl
                mLargeIcon = pushDataEntity.picUrl
                mLaunchUrl += "&bookId=" + pushDataEntity.bookId + "&chapterId=" + pushDataEntity.chapterId
            } else {
                // 没有收藏历史时，命中随机文案+Shorts页面
                val titles = DramaApplication.Companion.appContext().getResources().getStringArray(R.array.os_push_no_collect_title).toList()
                val bodys = DramaApplication.Companion.appContext().getResources().getStringArray(R.array.os_push_no_collect_content).toList()
                val titleSize = titles.size
                // The same random index picks both the title and the body so they stay paired, and
                // a null result becomes an empty string.
                val randomIndex = RandomUtils.randomIndex(titleSize)
                val collectTitle = ListUtils.elementAt<String>(randomIndex, titles) ?: ""
                val collectBody = ListUtils.elementAt<String>(randomIndex, bodys) ?: ""

                mTitle = collectTitle
                mBody = collectBody
                val shortsPath = "Shorts"
                mLaunchUrl = Uri.parse(mLaunchUrl).buildUpon().path(shortsPath).build().toString()
            }
        }

        Log.d(
            "kaiwen",
            "remoteNotificationReceived showNotification title = " + mTitle +
                    "  picUrl = " + mPicUrl + " largeIcon = " + mLargeIcon +
                    "  dramaType = " + dramaType + "  launchUrl = " + mLaunchUrl
        )

        val context = f0.b_3
        val packageName = context.getPackageName()
        // Types 2 to 7 each get their own small layout, and any other value, including 1, uses
        // s_1.
        val smallLayoutId = when (type) {
            2 -> R.layout.layout_onesignal_s_2
            3 -> R.layout.layout_onesignal_s_3
            4 -> R.layout.layout_onesignal_s_4
            5 -> R.layout.layout_onesignal_s_5
            6 -> R.layout.layout_onesignal_s_6
            7 -> R.layout.layout_onesignal_s_7
            else -> R.layout.layout_onesignal_s_1
        }
        val smallViews = RemoteViews(packageName, smallLayoutId)
        // 远程配置开启时使用悬浮通知布局
        val headUpEnabled =
            try {
                val remoteHeadsupsEnable: String? = RemoteConfig.getString("onesignal_headup_enable")
                val jsonObject = JSONObject(remoteHeadsupsEnable)
                jsonObject.optInt("enable") == 1
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        // Only types 1, 3, 4 and 7 and unknown types change with the flag. Type 4 shares h_3, and
        // unknown types use s_7 when the flag is on.
        val headUpLayoutId = when (type) {
            1 -> if (headUpEnabled) R.layout.layout_onesignal_h_1 else R.layout.layout_onesignal_s_1
            2 -> R.layout.layout_onesignal_s_2
            3 -> if (headUpEnabled) R.layout.layout_onesignal_h_3 else R.layout.layout_onesignal_s_3
            4 -> if (headUpEnabled) R.layout.layout_onesignal_h_3 else R.layout.layout_onesignal_s_4
            5 -> R.layout.layout_onesignal_s_5
            6 -> R.layout.layout_onesignal_s_6
            7 -> if (headUpEnabled) R.layout.layout_onesignal_h_7 else R.layout.layout_onesignal_s_7
            else -> if (headUpEnabled) R.layout.layout_onesignal_s_7 else R.layout.layout_onesignal_s_1
        }
        val headUpViews = RemoteViews(packageName, headUpLayoutId)
        // Types 1 and 3 and unknown types use a b_ layout for the expanded view, and the other
        // types reuse their small layout.
        val rearLayoutId = when (type) {
            1 -> R.layout.layout_onesignal_b_1
            2 -> R.layout.layout_onesignal_s_2
            3 -> R.layout.layout_onesignal_b_3
            4 -> R.layout.layout_onesignal_s_4
            5 -> R.layout.layout_onesignal_s_5
            6 -> R.layout.layout_onesignal_s_6
            7 -> R.layout.layout_onesignal_s_7
            else -> R.layout.layout_onesignal_b_1
        }
        var newViews = RemoteViews(packageName, rearLayoutId)

        if (mLargeIcon != null) {
                // The large-icon bitmap goes on the small and heads-up views only, while the
                // expanded view gets the picUrl bitmap below.
                var bitmap  = CoroutineResults.loadBitmap(mLargeIcon, 6)
            if (bitmap != null) {
                smallViews.setImageViewBitmap(R.id.iv_cover, bitmap)
                headUpViews.setImageViewBitmap(R.id.iv_cover, bitmap)
            }
        }
        if (mTitle != null) {
            smallViews.setTextViewText(R.id.tv_title, mTitle)
            headUpViews.setTextViewText(R.id.tv_title, mTitle)
            newViews.setTextViewText(R.id.tv_title, mTitle)
        }
        if (mBody != null) {
            smallViews.setTextViewText(R.id.tv_body, mBody)
            headUpViews.setTextViewText(R.id.tv_body, mBody)
            newViews.setTextViewText(R.id.tv_body, mBody)
        }
        if (mPicUrl != null) {
            var picBit = CoroutineResults.loadBitmap(mPicUrl, 10)
            if (picBit != null) {
                newViews.setImageViewBitmap(R.id.iv_cover, picBit)
            }
        } else {
            // Without a picture URL the expanded view becomes the small view object itself, so the
            // collapsed and expanded content match.
            newViews = smallViews
        }

        val newNs = NotificationManagerCompat.from(f0.b_3)
        // The preview is the body cut to at most 15 characters, so a 40-character body keeps its
        // first 15; a null or empty body gives an empty string.
        val smallContentText = if (mBody != null && mBody.isNotEmpty()) {
            val maxLen = if (mBody.length > 15) {
                15
            } else {
                mBody.length
            }
            mBody.substring(0,maxLen)
        }  else {
            ""
        }

        val uri = Uri.parse(mLaunchUrl)
        var attachTypeFix = "?type="
        if (!uri.query.isNullOrEmpty()) {
            attachTypeFix = "&type="
        }
        var gotoUrl = mLaunchUrl
        val typeMessage = StringBuilder()
        typeMessage.append(gotoUrl)
        typeMessage.append(attachTypeFix)
        typeMessage.append(type)
        typeMessage.append("&message=")
        val msgType = MessageBuilder.build(
            typeMessage,
            smallContentText,
            "&messageId=",
            messageId,
            "&from=onesignal"
        )

        // From here gotoUrl carries the tracking parameters, while mLaunchUrl keeps the plain link
        // used later for jumpType.
        gotoUrl = msgType

        val resultIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gotoUrl))
        val stackBuilder = TaskStackBuilder.create(f0.b_3)
        stackBuilder.addNextIntent(resultIntent)
        // FLAG_IMMUTABLE is added from API 24 up; Android 12 and later require a mutability flag
        // on every PendingIntent.
        val flags = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val resultPendingIntent = stackBuilder.getPendingIntent(0, flags)
        // 创建一个通知
        var ongoing = false
        // While the stored counter is below 2, the notification is ongoing and uses the counter as
        // its id, for example 0 and then 1, after which ids are random. The incremented counter is
        // written back on every call, before the permission check.
        val ongoingNumStr = PrefsHelper.getInt("notify_ongoing_count")
        if (ongoingNumStr < 2) {
            ongoing = true
        }
        val notificationId = if (ongoing) ongoingNumStr else RandomUtils.randomInt(2, 1000)
        PrefsHelper.putInt(ongoingNumStr+1, "notify_ongoing_count")
        // 创建通知
        val notification = NotificationCompat.Builder(f0.b_3, "remind")
            .setSmallIcon(R.drawable.img_push_icon) //  通知顶部显示Icon
            .setCustomHeadsUpContentView(headUpViews)
            .setCustomContentView(smallViews) //  显示view
            .setCustomBigContentView(newViews)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)//点击后自动消失
            .setContentTitle(mTitle)// title
            .setOngoing(ongoing)
            .setContentText(mBody)
            .setColor(Color.parseColor("#FD67B0"))
            .setContentIntent(resultPendingIntent)
            .setGroup(RandomUtils.randomInt(1, 9999).toString())
            .setStyle(DecoratedMediaCustomViewStyle())
            .build()
        // 在Android 8.0及更高版本上 ，Notification必须分配到一个通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is prepared and registered before notify, and creating a channel whose
            // id already exists does not add a second channel.
            NotificationChannelHelper.prepare()
            newNs.createNotificationChannel(NotificationChannelHelper.getChannel())
        }
        // When pushes are not allowed, nothing is posted or tracked, but the counter above has
        // already advanced.
        if (CoroutineResults.isPushAllowed()) {
            NotificationManagerCompat.from(f0.b_3)
                .notify(notificationId, notification)
            // jumpType is resolved from the rewritten link without the appended tracking
            // parameters.
            val jumpType = JumpTypeResolver.resolve(mLaunchUrl)
            val map: HashMap<String, String> = HashMap<String, String>()
            map["type"] = type.toString()
            map["jumpType"] = jumpType
            map["message"] = smallContentText
            map["dramaType"] = dramaType
            map["messageId"] = messageId
            map["from"] = "onesignal"
            Analytics.instance().track("push_show", map)
            // 上报展示任务
            EventTracker.track(
                eventType =  EventType.show,
                type = type.toString(),
                message = smallContentText,
                gotoUrl = gotoUrl,
                messageId = messageId
            )
        }
        Log.d(
            "kaiwen",
            "PushDisplayProcessor showNotification finish type = $type message = $smallContentText gotoUrl = $gotoUrl "
        )
    }
}
