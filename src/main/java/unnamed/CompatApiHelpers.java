/*
 * Static wrappers around Android platform APIs; none of them keeps state. They build a line-break
 * config builder and package-manager flag objects, read typed parcelable extras from an Intent
 * under fixed keys, convert DateFormat.HourCycle constants to their enum ordinals, and set a
 * line-break config on a StaticLayout builder.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.icu.text.DateFormat;
import android.os.Messenger;
import android.text.StaticLayout;

public abstract class CompatApiHelpers {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        // Flags of 0 ask for no extra resolve data.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static Object getBeginGetCredentialRequest(Intent intent, Class cls) {
        // The typed getParcelableExtra returns null when the intent has no extra under this key;
        // the four credential getters differ only in the key they read.
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST", cls);
    }

    public static Object getCreateCredentialRequest(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST", cls);
    }

    public static Object getGetCredentialException(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", cls);
    }

    public static Object getGetCredentialRequest(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_REQUEST", cls);
    }

    public static int getHourCycle11() {
        // This is the enum's ordinal, a 0-based position in HourCycle's declaration order, not an
        // hour count: HOUR_CYCLE_11 does not yield 11.
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static int getHourCycle12() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int getHourCycle23() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int getHourCycle24() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        // The application info includes its meta-data.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        // Reads a Messenger extra under a fixed key and returns null when the intent has none.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        // The builder is changed in place; the caller still has to build the layout.
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
