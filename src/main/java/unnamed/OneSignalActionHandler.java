/*
 * Result callback that acts only when the result is not handled. It turns the stored bundle into a
 * JSON object, builds a notification from it with the stored context, and hands the resulting task
 * to q.f. Kind 0 and the other kinds do the same work and differ only in how they treat a null
 * result.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class OneSignalActionHandler implements ResultCallback {
   public final int kind;
   public final Bundle bundle;
   public final Context context;

   public OneSignalActionHandler(Bundle bundle, Context context, int kind) {
      this.kind = kind;
      this.bundle = bundle;
      this.context = context;
   }

   @Override
   public final void onComplete(ResultInfo result) {
      switch (this.kind) {
         case 0:
            // Kind 0 calls isHandled() directly, so a null result throws NullPointerException.
            if (!result.isHandled()) {
               JSONObject osJson = com.onesignal.q.a(this.bundle);
               NotificationPayload notificationPayload = new NotificationPayload(osJson);
               NotificationBuilder notificationBuilder = new NotificationBuilder(this.context);
               notificationBuilder.json = osJson;
               notificationBuilder.context = this.context;
               notificationBuilder.bind(notificationPayload);
               com.onesignal.q.f(new NotificationTask(notificationBuilder, notificationBuilder.options));
            }
            break;
         default:
            // Other kinds treat a null result as unhandled and build the notification.
            if (result == null || !result.isHandled()) {
               JSONObject osJson = com.onesignal.q.a(this.bundle);
               NotificationPayload notificationPayload = new NotificationPayload(osJson);
               NotificationBuilder notificationBuilder = new NotificationBuilder(this.context);
               notificationBuilder.json = osJson;
               notificationBuilder.context = this.context;
               notificationBuilder.bind(notificationPayload);
               com.onesignal.q.f(new NotificationTask(notificationBuilder, notificationBuilder.options));
            }
            break;
      }

   }
}
