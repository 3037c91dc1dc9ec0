/*
 * Process-wide singleton that initialises the TaurusX SDK per app id and applies privacy settings
 * first. initSDK takes the app id and name from the server extras and reports success at once when
 * the id is recorded as initialised and the SDK says it is ready. Otherwise it defers to hasInit,
 * and if that does not end the call it applies the GDPR, CCPA, COPPA and LGPD flags, sets the
 * channel, starts init and reports success through sendResult.
 */
package com.tradplus.ads.taurusx;

import android.content.Context;

import com.taurusx.tax.api.TaurusXAds;
import com.tradplus.ads.base.adapter.TPInitMediation;

import java.util.Map;

public class TaurusxInitManager extends TPInitMediation {
    private final static String TAG = "Taurusx";
    private String mAppId;
    private String mName;


    private static TaurusxInitManager sInstance = null;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static TaurusxInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new TaurusxInitManager();
        }
        return sInstance;
    }

    @Override
    public String getNetworkVersionName() {
        return mName;
    }

    @Override
    public String getNetworkVersionCode() {
        return TaurusXAds.getSdkVersion();
    }

    @Override
    public void suportGDPR(Context context, Map<String, Object> localExtras) {
        // A true result from updateUserConsent sends 0 to setGDPRDataCollection, false sends 1,
        // and a null result sends nothing.
        if (localExtras != null && localExtras.size() > 0){
            Boolean isEEA = updateUserConsent(localExtras);
            if (isEEA != null){
                TaurusXAds.setGDPRDataCollection(isEEA ? 0 : 1);
            }
        }
        if (localExtras == null) {
            return;
        }
        // CCPA true maps to 0 and false to 1, COPPA true maps to 1 and false to 0, and LGPD is
        // passed through as an Integer.
        if (localExtras.containsKey("CCPA")) {
            TaurusXAds.setCCPADoNotSell(((Boolean) localExtras.get("CCPA")) ? 0:1);
        }
        if (localExtras.containsKey("COPPA")) {
            TaurusXAds.setCOPPAIsAgeRestrictedUser(((Boolean) localExtras.get("COPPA")) ? 1:0);
        }
        if (localExtras.containsKey("LGPD")){
            TaurusXAds.setLGPDConsent((Integer)localExtras.get("LGPD"));
        }
    }

    @Override
    public void initSDK(final Context context, Map<String, Object> localExtras, Map<String, String> serverExtras, final InitCallback listener) {
        if (serverExtras != null && serverExtras.size() > 0) {
            mAppId = serverExtras.get("appId");
            if (serverExtras.containsKey("name")) {
                mName = serverExtras.get("name");
            }
        }
        // Both checks must pass: the id must be recorded as initialised and the SDK must report
        // itself initialised.
        if (isInited(mAppId) && TaurusXAds.isInitialized()) {
            listener.onSuccess();
            return;
        }

        // When hasInit returns true, this call ends without starting init; what happens to
        // listener then is handled in the base class.
        if (hasInit(mAppId, listener)) {
            return;
        }
        suportGDPR(context, localExtras);
        TaurusXAds.setChannel("tradplus");
        TaurusXAds.init(context, mAppId);
        // Success is reported right after init is called, without waiting on any SDK callback.
        sendResult(mAppId, true);
    }


}
