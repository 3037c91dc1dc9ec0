/*
 * Keeps one process-wide manager that maps ad place names to cached MpLoader objects and drives
 * their loading by ad format. getLoader is the hub. It resolves a name through PlaceReplacer's
 * recorded replacements or JSON replace rules, then returns a cached loader or builds one from
 * stored or locally listed place data, picking a network loader by platform. loadPlaces,
 * showInterstitial and showReward call it with reload checks on, attach a LoaderListener and start
 * a load for one format, while findBestPlace scans the cache for the ready loader with the highest
 * revenue. getInstance must run first, since it creates the map, list, flag and context the other
 * methods use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class PlaceManager {

    /**
     * Published through double-checked locking; volatile makes the fully built manager visible to
     * threads that skip the lock.
     */
    public static volatile PlaceManager instance;

    /**
     * Cache from resolved place name to MpLoader; getLoader adds and replaces entries, and
     * findBestPlace scans them.
     */
    public HashMap loaders;

    /**
     * Last Activity passed to getInstance, held weakly so the singleton does not keep it
     * reachable.
     */
    public WeakReference activityRef;

    /**
     * The application context, not the caller's, so the long-lived singleton holds no Activity
     * strongly.
     */
    public Context appContext;

    public ArrayList placeNames;

    public SdkStore store;

    /**
     * Read by checkInitialized; getInstance creates it as false.
     */
    public AtomicBoolean initialized;

    /**
     * Creates the singleton on the first call. After that, every call whose context is an Activity
     * replaces activityRef, so the most recent Activity wins. The second null check inside the
     * lock stops two racing first callers from each building a manager.
     */
    public static PlaceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PlaceManager.class) {
                if (instance == null) {
                    PlaceManager pm = new PlaceManager();
                    pm.loaders = new HashMap<>();
                    pm.placeNames = new ArrayList<>();
                    pm.initialized = new AtomicBoolean(false);
                    pm.appContext = context.getApplicationContext();
                    instance = pm;
                }

            }
        }

        if (instance != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null) {
                instance.activityRef = new WeakReference<Activity>(activity);
            }
        }
        return instance;
    }

    /**
     * Returns at once when initialized is true; otherwise it reports misuse, with the reaction
     * chosen from the app's debuggable flag.
     */
    public final void checkInitialized() {
        if (initialized != null && initialized.get()) {
            return;
        }

        // Debug builds fail hard, release builds only log
        boolean dbg = false;
        // If reading the application info fails, dbg stays false and the call only logs, as in a
        // release build.
        try {
            dbg = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        if (dbg) {
            throw new IllegalStateException("please call MpSdk.get(context).init() first");
        } else {
            SdkLog.error("please call MpSdk.get(context).init() first");
        }

    }

    /**
     * Resolves placeName to its effective name, then returns the cached loader for that name. With
     * checkNeedReload false that is all it does, and the result may be null. With it true, a
     * loader is rebuilt when the stored place version differs from the cached one, or created when
     * none is cached, and the new loader is put in loaders.
     */
    public final MpLoader getLoader(String placeName, boolean checkNeedReload) {
        String originPlaceName = placeName;
        checkInitialized();

        SdkLog.debug("simple", "get mp loader is for load : " + checkNeedReload);

        // replacedNames records earlier replacements keyed by the original name; a hit skips the
        // rule evaluation below entirely.
        PlaceReplacer placeReplacer = PlaceReplacer.getInstance(appContext);
        HashMap replacedNames = placeReplacer.replacedNames;
        String mappedName;
        if (replacedNames != null) {
            mappedName = (String) replacedNames.get(originPlaceName);
        } else {
            // Without a replacement map the original name counts as already mapped, so replace
            // rules are never consulted unless placeName itself is empty.
            mappedName = placeName;
        }

        // No recorded mapping: rules are evaluated only when reloading is requested; otherwise the
        // original name is used unchanged.
        if (TextUtils.isEmpty(mappedName)) {
            String replacement = null;
            if (checkNeedReload) {
                Context context = placeReplacer.context;
                // mps_replace_config takes precedence; cfg_replace_config is read only when the
                // first is empty.
                String config = MpConfig.getInstance(context).getConfig("mps_replace_config");
                if (TextUtils.isEmpty(config)) {
                    config = MpConfig.getInstance(context).getConfig("cfg_replace_config");
                }
                if (!TextUtils.isEmpty(config)) {
                    String configHash = PrefUtils.hash(config);
                    HashMap rules = placeReplacer.replaceConfig;
                    // Re-parse the replace rules only when the config content changed
                    if (rules == null || rules.isEmpty() || !TextUtils.equals(configHash, placeReplacer.configHash)) {
                        // The hash is saved before parsing, so a config whose parse fails is
                        // retried only while the rule map is null or empty.
                        placeReplacer.configHash = configHash;
                        try {
                            JSONObject object = new JSONObject(config);
                            // The map is replaced before entries are read, so an error part-way
                            // through keeps the rules parsed so far.
                            placeReplacer.replaceConfig = new HashMap<>();
                            Iterator<String> iterator = object.keys();
                            if (iterator != null) {
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    if (TextUtils.isEmpty(key)) {
                                        continue;
                                    }
                                    // Each value is read as a string and parsed again as a JSON
                                    // object, for example key home with value
                                    // {"place_name":"home_b","display_times":3}. A value that is
                                    // not an object yields no rule. A bad field after a successful
                                    // parse keeps the rule with the fields read before the error.
                                    String value = object.getString(key);
                                    ReplaceRule rule = null;
                                    if (!TextUtils.isEmpty(value)) {
                                        try {
                                            JSONObject ruleObject = new JSONObject(value);
                                            rule = new ReplaceRule(placeReplacer);
                                            if (ruleObject.has("place_name")) {
                                                rule.placeName = ruleObject.getString("place_name");
                                            }
                                            if (ruleObject.has("startup_delay")) {
                                                rule.startupDelay = ruleObject.getLong("startup_delay");
                                            }
                                            if (ruleObject.has("display_times")) {
                                                rule.displayTimes = ruleObject.getInt("display_times");
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                    if (rule != null) {
                                        placeReplacer.replaceConfig.put(key, rule);
                                    }
                                }
                                SdkLog.debug("simple", "mReplaceConfig : " + placeReplacer.replaceConfig);
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                HashMap rules = placeReplacer.replaceConfig;
                if (rules != null) {
                    // Rules are looked up by the original name, never by a replacement.
                    ReplaceRule rule = (ReplaceRule) rules.get(originPlaceName);
                    if (rule != null) {
                        String target = rule.placeName;
                        if (!TextUtils.isEmpty(target)) {
                            boolean replace = false;
                            long startupDelay = rule.startupDelay;
                            // A positive startupDelay is compared, in currentTimeMillis units,
                            // with the time since the active time. Example: with startupDelay
                            // 86400000 and activeTime two hours back, expTime is 7200000, so this
                            // test alone does not replace.
                            if (startupDelay > 0L) {
                                long activeTime = MpConfig.getInstance(context).getActiveTime();
                                long currentTimeMillis = System.currentTimeMillis();
                                long expTime = currentTimeMillis - activeTime;
                                SdkLog.debug("simple", "active time : " + activeTime + " , now : " + currentTimeMillis + " , expTime : " + expTime);
                                replace = expTime >= startupDelay;
                            }
                            if (!replace) {
                                // Failing that, a positive displayTimes replaces once the stored
                                // impression count for the original name reaches it: 5 impressions
                                // against 3 replaces, 2 against 3 does not. If neither limit is
                                // positive, no replacement happens.
                                long displayTimes = rule.displayTimes;
                                if (displayTimes > 0L) {
                                    long impTimes = PrefUtils.getLong(context, "pref_replace_cfg_" + originPlaceName + "_imp_times");
                                    SdkLog.debug("simple", "total imp time : " + impTimes + " , display times : " + displayTimes);
                                    replace = impTimes >= displayTimes;
                                }
                            }
                            if (replace) {
                                // Only replace with a place that is actually configured
                                MpConfig mpConfig = MpConfig.getInstance(context);
                                PlaceList placeList = mpConfig.placeList;
                                MpPlace targetPlace;
                                if (placeList != null) {
                                    targetPlace = placeList.findItem(target);
                                } else {
                                    targetPlace = null;
                                }
                                // The stored content is the fallback when the place list is not
                                // loaded or lacks the target.
                                if (targetPlace == null) {
                                    PlaceStorage storage = mpConfig.storage;
                                    if (storage != null) {
                                        String content = storage.getContent(target);
                                        if (!TextUtils.isEmpty(content)) {
                                            targetPlace = PlaceParser.parse(content);
                                        }
                                    }
                                }
                                if (targetPlace != null) {
                                    if (replacedNames != null) {
                                        // Recording the mapping sends later calls down the fast
                                        // path at the top, so they skip these rules even after the
                                        // config changes.
                                        replacedNames.put(originPlaceName, target);
                                    }
                                    replacement = target;
                                }
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(replacement)) {
                SdkLog.debug("simple", "replace place name : " + originPlaceName + " --> " + replacement);
                placeName = replacement;
            }
            // When no rule applied, placeName still holds the original name here.
            mappedName = placeName;
        }
        placeName = mappedName;

        boolean sameName = TextUtils.equals(placeName, placeName);
        if (!sameName && loaders.containsKey(placeName) && !loaders.containsKey(placeName)) {
            loaders.put(placeName, loaders.get(placeName));
        }

        // Cache lookup by the resolved name; callers passing false get only this, and a missing
        // loader is not created.
        MpLoader l = (MpLoader) loaders.get(placeName);
        if (!checkNeedReload) {
            return l;
        }

        MpConfig mph = MpConfig.getInstance(appContext);
        MpPlace mpPlace = null;
        PlaceStorage store = mph.storage;
        if (store != null) {
            // Stored place content is re-read on every reloading call so that a new version can be
            // detected.
            String content = store.getContent(placeName);
            if (!TextUtils.isEmpty(content)) {
                mpPlace = PlaceParser.parse(content);
            }
        }

        boolean needLoadRemote = false;

        if (l != null) {
            boolean needReload = false;
            if (l.place != null && mpPlace != null) {
                // Versions are compared only when both the cached and the stored place exist; if
                // either is missing, the cached loader is returned.
                needReload = !TextUtils.equals(l.place.version, mpPlace.version);
                SdkLog.debug("simple", "placeName : " + l.place.placeName + " , needReload : " + needReload);
            }

            if (!needReload) {
                return l;
            }
        }

        mph = MpConfig.getInstance(appContext);
        if (mph.placeList == null) {
            // Loads the local place list lazily, the first time it is needed.
            mph.loadLocalPlaces();
        }
        // Stored content, when parsed, is used over the local list. needLoadRemote is set in that
        // case, or when no list could be loaded, and feeds only the log line below.
        if (mph.placeList != null && mpPlace == null) {
            mpPlace = mph.placeList.findItem(placeName);
        } else {
            needLoadRemote = true;
        }

        SdkLog.debug("simple", "placeName : " + placeName + " , mpPlace : " + mpPlace);

        if (mpPlace != null) {
            // A fresh loader is built both when none was cached and when the cached one's version
            // changed.
            l = new MpLoader(appContext);
            l.place = mpPlace;
            NetworkLoader adLoader = null;
            String name = mpPlace.platform;
            // The network loader is chosen by the place's platform name, and only if that platform
            // is reported available. Any other platform leaves the MpLoader without a network
            // loader, which the load methods either report as an error or skip.
            if (TextUtils.equals(name, "applovin") && AdPlatforms.isAvailable(name)) {
                adLoader = new ApplovinNetworkLoader();
            } else if (TextUtils.equals(name, "admob") && AdPlatforms.isAvailable(name)) {
                adLoader = new AdmobNetworkLoader();
            } else if (TextUtils.equals(name, "tradplus") && AdPlatforms.isAvailable(name)) {
                adLoader = new TradplusNetworkLoader();
            } else if (TextUtils.equals(name, "bigo") && AdPlatforms.isAvailable(name)) {
                adLoader = new BigoNetworkLoader();
            }

            if (adLoader != null) {
                adLoader.init(l.context, l.place);
                // owner links the network loader back to the MpLoader that holds it.
                adLoader.owner = l;
                l.adLoader = adLoader;
            }
        } else {
            l = null;
        }

        SdkLog.debug("simple", "placeName [" + placeName + "] use remote adplace : " + needLoadRemote);

        if (l != null) {
            // Only a newly built loader is cached; when no place data is found, nothing is stored
            // and null is returned.
            loaders.put(placeName, l);
            if (!sameName && !loaders.containsKey(placeName)) {
                loaders.put(placeName, l);
            }
        }

        return l;
    }

    /**
     * Returns the cached place name whose loader is ready in the given format and reports the
     * highest revenue, or null if none is ready. Unready loaders score -1, which never strictly
     * beats the starting -1. Ties keep the first place met, and the order of that scan is HashMap
     * order. For example, ready revenues 0.5 and 1.2 pick the 1.2 place.
     */
    public final String findBestPlace(String type) {
        String maxPlace = null;
        double max = -1;
        String typ = null;

        if (loaders != null && !loaders.isEmpty()) {

            Iterator<Map.Entry<String, MpLoader>> itr = loaders.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<String, MpLoader> entry = itr.next();
                String placeName = entry.getKey();
                // The map key still passes through getLoader's name resolution, so a replaced name
                // yields the replacement's loader, without reload checks.
                MpLoader mpLoader = getLoader(placeName, false);
                if (!TextUtils.isEmpty(placeName) && mpLoader != null) {
                    double rev = -1;
                    String placeType = type;
                    if (TextUtils.equals(type, "splash")) {
                        if (mpLoader.isSplashReady()) {
                            rev = mpLoader.getRevenue();
                        }
                    } else if (TextUtils.equals(type, "interstitial")) {
                        if (mpLoader.isInterstitialReady()) {
                            rev = mpLoader.getRevenue();
                        }
                    } else if (TextUtils.equals(type, "reward")) {
                        if (mpLoader.isRewardReady()) {
                            rev = mpLoader.getRevenue();
                        }
                    } else if (TextUtils.equals(type, "native")) {
                        if (mpLoader.isNativeReady()) {
                            rev = mpLoader.getRevenue();
                        }
                    } else if (TextUtils.equals(type, "banner")) {
                        if (mpLoader.isBannerReady()) {
                            rev = mpLoader.getRevenue();
                        }
                    } else {

                        // Any type other than the five known ones accepts a loader that is ready
                        // in any format.
                        if (mpLoader.isBannerReady() || mpLoader.isNativeReady() || mpLoader.isInterstitialReady() || mpLoader.isRewardReady() || mpLoader.isSplashReady()) {
                            rev = mpLoader.getRevenue();
                            MpPlace mpPlace = mpLoader.place;
                            // For such a type, the logged type is taken from the winning place
                            // itself.
                            placeType = mpPlace != null ? mpPlace.type : null;
                        }
                    }

                    if (rev > max) {
                        max = rev;
                        maxPlace = placeName;
                        typ = placeType;
                    }

                }
            }
        }

        SdkLog.debug("simple", "max place name : " + maxPlace + " , type : " + typ + " , revenue : " + max);
        return maxPlace;

    }

    /**
     * Preloads each named place in one format without a client callback. Banner, splash and native
     * are handled here, while interstitial and reward are delegated to showInterstitial and
     * showReward with a null callback. Places refused by AdLimiter are skipped. An empty list, or
     * a null or empty type, only logs and returns.
     */
    public final void loadPlaces(String type, List placeNames) {
        if (placeNames.isEmpty() || TextUtils.isEmpty(type)) {
            SdkLog.debug("simple", "arguments contains error");
            return;
        }

        Iterator<String> iterator = placeNames.iterator();
        while (iterator.hasNext()) {
            String placeName = (String) iterator.next();
            if (TextUtils.equals(type, "banner")) {
                if (AdLimiter.getInstance(appContext).isLimited(placeName)) {
                    continue;
                }

                MpLoader mpLoader = getLoader(placeName, true);
                if (mpLoader != null) {
                    // Clearing the listener keeps this preload's results from reaching an earlier
                    // client callback.
                    mpLoader.listener = null;

                    if (mpLoader.place == null) {
                        continue;
                    }
                    NetworkLoader adLoader = mpLoader.adLoader;
                    if (adLoader != null) {
                        // The LoaderListener is attached before the load call, so the load's
                        // outcome goes through it.
                        mpLoader.setLoaderListener(adLoader, new LoaderListener(adLoader.getName(), adLoader.getUnitId(), MpLoader.getLoaderKey(adLoader), mpLoader));
                        // The load runs only when the network loader's own place is a banner; any
                        // other type is only logged.
                        if (adLoader.place != null && TextUtils.equals("banner", adLoader.place.type)) {
                            // 1000 is the default size code, kept when bannerSize is empty or
                            // unknown. Example: LARGE_BANNER gives 1002, while an unlisted name
                            // maps to -1 and falls back to 1000.
                            int adType = 1000;
                            if (mpLoader.place != null && !TextUtils.isEmpty(mpLoader.place.bannerSize)) {
                                String adSize = mpLoader.place.bannerSize;
                                int type2;
                                switch(adSize) {
                                    case "BANNER":
                                          type2 = 1000;
                                          break;
                                    case "FULL_BANNER":
                                          type2 = 1001;
                                          break;
                                    case "LARGE_BANNER":
                                          type2 = 1002;
                                          break;
                                    case "LEADERBOARD":
                                          type2 = 1003;
                                          break;
                                    case "MEDIUM_RECTANGLE":
                                          type2 = 1004;
                                          break;
                                    case "WIDE_SKYSCRAPER":
                                          type2 = 1005;
                                          break;
                                    case "SMART_BANNER":
                                          type2 = 1006;
                                          break;
                                    case "ADAPTIVE_BANNER":
                                          type2 = 1007;
                                          break;
                                    default:
                                          type2 = -1;
                                }
                                if (type2 != -1) {
                                    adType = type2;
                                }
                            }

                            adLoader.loadBanner(adType);
                        } else {
                            SdkLog.debug("simple", "not supported ad type : " + adLoader.getName() + " - " + adLoader.getAdType() + " - " + adLoader.getUnitId());
                        }
                    }
                }
            } else if (TextUtils.equals(type, "interstitial")) {
                // With a null callback, failures on the delegated path are reported to no caller.
                showInterstitial(placeName, null);
            } else if (TextUtils.equals(type, "reward")) {
               showReward(placeName, null);
            } else if (TextUtils.equals(type, "splash")) {
                if (AdLimiter.getInstance(appContext).isLimited(placeName)) {
                    continue;
                }

                MpLoader mpLoader = getLoader(placeName, true);
                if (mpLoader != null) {
                    mpLoader.listener = null;
                    Activity activity = null;
                    if (activityRef != null && activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
                       activity = (Activity) activityRef.get();
                    }

                    if (mpLoader.place == null) {
                        PlaceCallback clientListener = mpLoader.listener;
                        if (clientListener != null) {
                          clientListener.onError();
                        }
                        continue;
                    }

                    if (activity != null) {
                        new WeakReference<Activity>(activity);
                    }
                    NetworkLoader adLoader = mpLoader.adLoader;
                    if (adLoader != null) {
                        mpLoader.setLoaderListener(adLoader, new LoaderListener(adLoader.getName(), adLoader.getUnitId(), MpLoader.getLoaderKey(adLoader), mpLoader));
                        if (adLoader.place != null && TextUtils.equals("splash", adLoader.place.type)) {
                            // Splash loading needs both a network loader and a place whose type is
                            // splash.
                            adLoader.loadSplash();
                        } else {
                            SdkLog.debug("simple", "not supported ad type : " + adLoader.getName() + " - " + adLoader.getAdType() + " - " + adLoader.getUnitId());
                        }
                    } else {
                        PlaceCallback clientListener = mpLoader.listener;
                        if (clientListener != null) {
                            clientListener.onError();
                     }
                    }
                }
            } else if (TextUtils.equals(type, "native")) {
                if (AdLimiter.getInstance(appContext).isLimited(placeName)) {
                    continue;
                }

                MpLoader mpLoader = getLoader(placeName, true);
                if (mpLoader != null) {
                    mpLoader.listener = null;

                    if (mpLoader.place == null) {
                        continue;
                    }
                    NetworkLoader adLoader = mpLoader.adLoader;
                    if (adLoader != null) {
                        mpLoader.setLoaderListener(adLoader, new LoaderListener(adLoader.getName(), adLoader.getUnitId(), MpLoader.getLoaderKey(adLoader), mpLoader));
                        if (adLoader.place != null && TextUtils.equals("native", adLoader.place.type)) {
                            // Native loads get options that the MpLoader builds from a null
                            // argument.
                            adLoader.loadNative(mpLoader.createNativeOptions(null));
                        } else {
                            SdkLog.debug("simple", "not supported ad type : " + adLoader.getName() + " - " + adLoader.getAdType() + " - " + adLoader.getUnitId());
                        }
                    }
                }
            } else {
                SdkLog.debug("simple", "ad type " + type + " is not support");
            }
        }
    }

    /**
     * Starts an interstitial load for one place, with the caller's callback installed as the
     * loader listener; this method does not display anything itself. A limited place, or one with
     * no loader, gets shower.onError with the place name and format. A loader without place data
     * or network loader gets the no-argument onError through its listener. A network loader whose
     * place is not an interstitial is only logged, and the caller is not told.
     */
    public final void showInterstitial(String placeName, ShowCallback shower) {
        if (AdLimiter.getInstance(appContext).isLimited(placeName)) {
            if (shower != null) {
                shower.onError(placeName, "interstitial");
            }
            return;
        }

        MpLoader mpLoader = getLoader(placeName, true);
        if (mpLoader != null) {
            // The callback is installed before the checks below, so their onError calls reach it
            // through mpLoader.listener.
            mpLoader.listener = shower;
        } else {
            if (shower != null) {
                shower.onError(placeName, "interstitial");
            }
            return;
        }
        Activity activity = null;
        // The activity is taken only while the weak reference is still live and the Activity is
        // not finishing.
        if (activityRef != null && activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
            activity = (Activity) activityRef.get();
        }

        if (mpLoader.place == null) {
            PlaceCallback clientListener = mpLoader.listener;
            if (clientListener != null) {
                clientListener.onError();
            }
            return;
        }

        if (activity != null) {
            new WeakReference<Activity>(activity);
        }
        NetworkLoader adLoader = mpLoader.adLoader;
        if (adLoader != null) {
            mpLoader.setLoaderListener(adLoader, new LoaderListener(adLoader.getName(), adLoader.getUnitId(), MpLoader.getLoaderKey(adLoader), mpLoader));
            if (adLoader.place != null && TextUtils.equals("interstitial", adLoader.place.type)) {
                adLoader.loadInterstitial();
            } else {
                SdkLog.debug("simple", "not supported ad type : " + adLoader.getName() + " - " + adLoader.getAdType() + " - " + adLoader.getUnitId());
            }
        } else {
            PlaceCallback clientListener = mpLoader.listener;
            if (clientListener != null) {
                clientListener.onError();
            }
        }
    }

    /**
     * Follows the same flow as showInterstitial for the reward format. Limit and lookup failures
     * call shower.onError with "reward", and only a network loader whose place type is reward gets
     * loadReward.
     */
    public final void showReward(String placeName, ShowCallback shower) {
        if (AdLimiter.getInstance(appContext).isLimited(placeName)) {
            if (shower != null) {
                shower.onError(placeName, "reward");
            }
            return;
        }

        MpLoader mpLoader = getLoader(placeName, true);
        if (mpLoader != null) {
            mpLoader.listener = shower;
        } else {
            if (shower != null) {
                shower.onError(placeName, "reward");
            }
            return;
        }
        Activity activity = null;
        if (activityRef != null && activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
            activity = (Activity) activityRef.get();
        }

        if (mpLoader.place == null) {
            PlaceCallback clientListener = mpLoader.listener;
            if (clientListener != null) {
                clientListener.onError();
            }
            return;
        }

        if (activity != null) {
            new WeakReference<Activity>(activity);
        }
        NetworkLoader adLoader = mpLoader.adLoader;
        if (adLoader != null) {
            mpLoader.setLoaderListener(adLoader, new LoaderListener(adLoader.getName(), adLoader.getUnitId(), MpLoader.getLoaderKey(adLoader), mpLoader));
            if (adLoader.place != null && TextUtils.equals("reward", adLoader.place.type)) {
                adLoader.loadReward();
            } else {
                SdkLog.debug("simple", "not supported ad type : " + adLoader.getName() + " - " + adLoader.getAdType() + " - " + adLoader.getUnitId());
            }
        } else {
            PlaceCallback clientListener = mpLoader.listener;
            if (clientListener != null) {
                clientListener.onError();
            }
        }
    }
}
