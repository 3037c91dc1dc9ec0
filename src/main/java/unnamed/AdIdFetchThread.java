/*
 * Reads the Google advertising ID on its own thread, logs it with the limit-ad-tracking flag, and
 * stores it in the default shared preferences under pref_key_gaid. Any failure is only logged.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdIdFetchThread extends Thread {

    public final ConfigStore host;

    public AdIdFetchThread(ConfigStore host) {
        this.host = host;
    }

    @Override public final void run() {
        ConfigStore host = this.host;
        try {
            // This lookup blocks, so it must stay off the main thread.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.
                    getAdvertisingIdInfo(host.context);
            String id = adInfo.getId();
            Logger.log("simple", "google advertising id (gaid) : " + id +
                                " , is limit ad tracking : "+adInfo.isLimitAdTrackingEnabled());
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(host.context);
            // apply() updates memory at once and writes to disk in the background.
            sharedPref.edit().putString("pref_key_gaid", id).apply();
        } catch (Exception e) { Logger.error("error : " + e); }
    }

}
