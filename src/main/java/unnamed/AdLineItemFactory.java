/*
 * Builds a secondary ad line item from an ad request. The request's SDK type may be replaced by
 * one found in a stored JSON list of placement matches. The result is lowercased and mapped
 * through a string switch to an integer network type. That type, the request's placement id and a
 * price derived from its revenue go into an AdLineItemConfig, which is attached to a new
 * AdLineItem and logged before return. Failures while reading the stored list are caught and
 * logged, leaving the request's own SDK type in place.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdLineItemFactory {
    /**
     * Each call that doesn't throw returns a new item, falling back to network type 1 and price 0
     * when nothing better is known.
     */
    public static AdLineItem createSecondaryLineItem(Context context,AdRequestInfo adRequestInfo) {
        AdLineItem adLineItem = null;
        String netWorkName = null;
        // Default network type, kept when sdkType ends up empty or matches none of the switch
        // cases.
        int secondaryType = 1;
        String placementId = adRequestInfo.getPlacementId();
        String sdkType = adRequestInfo.getSdkType();
        // a matching entry leaves this block early and skips the summary log
        matchAdList:
        {
            try {
                // The stored text is read as a JSON array of objects with "id" and "sdk_name_id"
                // fields. Text that does not parse makes the JSONArray constructor throw into the
                // catch below.
                String szBuffer = MatchAdListStore.getMatchAdList(context);
                Logger.log("simple", "getMatchAdList: " + szBuffer);
                JSONArray data = new JSONArray(szBuffer);
                int size = data.length();
                for (int i = 0; i < size; i++) {
                    // An entry that is not an object yields null here, so the next line throws and
                    // the catch ends the scan.
                    JSONObject jsonObject = data.optJSONObject(i);
                    String id = jsonObject.optString("id");
                    // Entries with an empty id are skipped, and so is every entry when the request
                    // has no placement id. The first entry that matches wins.
                    if (!TextUtils.isEmpty(id) && placementId != null && StringUtil.matches(placementId, id, false)) {
                        String sdk_name_id = jsonObject.optString("sdk_name_id");
                        Logger.log("simple", "sdkNameId: " + sdk_name_id);
                        // Replaces the request's SDK type with the name found for this entry. If
                        // that name is null or empty, the switch below is skipped and type 1 is
                        // kept.
                        sdkType =  SdkNameTable.fromId(sdk_name_id);
                        break matchAdList;
                    }else{
                        Logger.log("simple", "matchAdType id: " + id +", placementId: " + placementId +", sdkType: " + sdkType + ", netWorkName: " + sdkType);
                    }
                }
            } catch (Exception e) {
                // Any failure leaves sdkType as the request supplied it and still reaches the
                // summary log.
                Logger.log("simple", "exception: " + e.getMessage());
            }
            Logger.log("simple", "===>: " + sdkType);
        }
        if (!TextUtils.isEmpty(sdkType)) {
            netWorkName = sdkType.toLowerCase();
            // A "CustomEvent" type whose ad type name contains a4g, idg or adx in any case is
            // renamed so it maps to 14 below. Otherwise it matches no case and keeps 1.
            if (TextUtils.equals(netWorkName, "customevent")){
                String adType = adRequestInfo.adTypeName.toLowerCase();
                if (adType.contains("a4g") || adType.contains("idg") || adType.contains("adx")){
                    netWorkName = "google ad manager";
                }
            }
            if (!TextUtils.isEmpty(netWorkName)) {
                // Cases match the whole lowercased name exactly, and several spellings share one
                // type. An unknown name leaves secondaryType at 1.
                switch (netWorkName.toLowerCase()) {
                    case "admob":
                    case "google admob native":
                    case "google admob":
                    case "com.google.ads.mediation.admob.admobadapter":
                        secondaryType = 3;
                        break;
                    case "applovin":
                        secondaryType = 4;
                        break;
                    case "chartboost":
                        secondaryType = 5;
                        break;
                    case "ironsource":
                        secondaryType = 7;
                        break;
                    case "inmobi":
                        secondaryType = 12;
                        break;
                    case "bigoads":
                    case "bigo":
                        secondaryType = 59;
                        break;
                    case "audience-network":
                    case "facebook":
                    case "facebook native":
                        secondaryType = 6;
                        break;
                    case "applovin_exchange":
                    case "max":
                        secondaryType = 58;
                        break;
                    case "tapjoy":
                        secondaryType = 23;
                        break;
                    case "vungle":
                        secondaryType = 13;
                        break;
                    case "google ad manager":
                        secondaryType = 14;
                        break;
                    case "adcolony":
                        secondaryType = 2;
                        break;
                    case "pangle":
                    case "pangle native":
                        secondaryType = 40;
                        break;
                    case "unityads":
                    case "unity ads":
                        secondaryType = 9;
                        break;
                    case "mintegral":
                    case "mintegral native":
                        secondaryType = 29;
                        break;
                    case "maio":
                        secondaryType = 32;
                        break;
                    case "mopub":
                        secondaryType = 8;
                        break;
                    case "fyber":
                        secondaryType = 11;
                        break;
                    case "nend":
                        secondaryType = 30;
                        break;
                }
            }
        }
        String placementId1 = adRequestInfo.getPlacementId();
        // Revenue is scaled by 1000, so 0.0025 becomes 2.5. Zero, negative or NaN revenue fails
        // the test and gives 0.
        double price = adRequestInfo.getRevenue() * 1000;
        if (price > 0) {
            price = adRequestInfo.getRevenue() * 1000;
        }else{
            price = 0;
        }
        AdLineItemConfig config = new AdLineItemConfig();
        config.networkType = secondaryType;
        config.placementId = placementId1;
        config.price = price;
        adLineItem = new AdLineItem(14);
        adLineItem.config = config;
        Log.d("TAICHI","generateSecondaryLineItem: " + adLineItem);
        return adLineItem;
    }


}
