/*
 * Filters named analytics events and sends them to several third-party SDKs, with one report
 * method per platform. Each report method first asks shouldReport, which combines three gates: a
 * per-platform enable flag from ConfigStore, a comma-separated white or black list of event names,
 * and a per-platform daily send count kept in preferences. When the event is allowed, the method
 * builds the payload in the shape that SDK takes (Map, map of strings, Bundle or JSONObject) and,
 * in most methods, merges in commonParams. It then calls the SDK by reflection and raises that
 * platform's count only if the call returns normally. Counts are reset lazily, the first time a
 * count is checked on a new day, for each platform in the stored platform list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class EventReporter {
    /**
     * Cached facebook logger shared by all calls. It stays null until newLogger succeeds.
     */
    public static Object facebookLogger;
    /**
     * Read by reportAdjust under "adjust_event_token" and by reportTa under "ta_app_id" and
     * "ta_server_url". Nothing in this class writes to it.
     */
    public static final HashMap extraParams = new HashMap();
    /**
     * Key-value pairs that appendCommonParams merges into outgoing payloads. When it is empty,
     * nothing is added.
     */
    public static final HashMap commonParams = new HashMap();
    /**
     * Picks the copy style from obj's runtime type. A Bundle goes through putMapToBundle and a
     * JSONObject takes the values as they are. A Map takes raw values when cls is Object.class and
     * String.valueOf text when cls is String.class, while a Map with any other cls, including
     * null, gets nothing. Common entries overwrite keys of the same name already in obj.
     * Exceptions are logged and swallowed, so a merge that fails partway leaves the entries
     * already copied.
     */
    public static void appendCommonParams(Class cls, Object obj) {
        if (commonParams == null || commonParams.isEmpty()) {
            return;
        }

        try {
            if (obj instanceof Bundle) {
                putMapToBundle(commonParams, (Bundle) obj);

            } else if (obj instanceof Map) {
                if (cls == Object.class) {
                    Map map = (Map) obj;
                    for (Object o : commonParams.entrySet()) {
                        final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) o;
                        map.put(entry.getKey(), entry.getValue());
                    }
                } else if (cls == String.class) {
                    Map map = (Map) obj;

                    for (Object o : commonParams.entrySet()) {
                        final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) o;
                        map.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }

            } else if (obj instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) obj;

                for (Object o : commonParams.entrySet()) {
                    final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) o;
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            Logger.debug("simple_report", "error : " + e);
        }
    }
    /**
     * Reads config keys mp_report_event_<platform>_white and _black. A non-empty white list
     * decides alone: the event passes only if it is listed, and the black list is never read.
     * Otherwise a non-empty black list blocks the events it names. Matching is exact after a plain
     * comma split, so "a, b" yields "a" and " b" with a leading space. With neither list, or on
     * any exception, the event is allowed.
     */
    public static boolean isEventAllowed(Context context, String eventName, String platform) {
        try {
            String whiteStr = ConfigStore.getInstance(context).getString("mp_report_event_" + platform + "_white");
            if (!TextUtils.isEmpty(whiteStr)) {
                List<String> whiteList = Arrays.asList(whiteStr.split(","));

                Logger.debug("simple_report", platform + " white event list : " + whiteList);

                if (whiteList != null) {
                    return whiteList.contains(eventName);
                }
            }

            String blackStr = ConfigStore.getInstance(context).getString("mp_report_event_" + platform + "_black");
            if (!TextUtils.isEmpty(blackStr)) {
                List<String> blackList = Arrays.asList(blackStr.split(","));
                Logger.debug("simple_report", platform + " black event list : " + blackList);

                if (blackList != null) {
                    return !blackList.contains(eventName);
                }
            }
        } catch (Exception e) {
        }
        return true;
    }
    /**
     * Compares the platform's count for today with a cap. The cap comes from config key
     * mp_report_event_<platform>_count when that value parses as a long, and stays at 1000
     * otherwise. The method returns count < cap, so a count of 999 against 1000 allows one more
     * send and a cap of 0 blocks every send. Any failure, including one during the reset, gives
     * false.
     */
    public static boolean isEventCountAllowed(Context context, String platform) {
        try {
            // max_count 默认 1000
            resetCountsIfNewDay(context);

            // This key format must match the one in incrementEventCount and resetCountsIfNewDay.
            // Locale.ENGLISH keeps the formatted key the same on every device locale.
            long count = PrefStore.getLong(context, String.format(Locale.ENGLISH, "pref_mp_report_event_%s_count", platform));
            long maxCount = 1000;

            // 优先使用配置值
            String countStr = ConfigStore.getInstance(context).getString("mp_report_event_" + platform + "_count");
            if (!TextUtils.isEmpty(countStr)) {
                try {
                    maxCount = Long.parseLong(countStr);
                } catch (Exception e) {
                }
            }
            Logger.debug("simple_report", "[" + platform + "] event count : " + count + "/" + maxCount);

            return count < maxCount;

        } catch (Exception e) {
            Logger.debug("simple_report", "error : " + e);
        }
        return false;
    }
    /**
     * The enable flag comes from config key mp_report_event_<platform> when that value is
     * non-empty, and from defaultEnable otherwise. Boolean.parseBoolean treats any text other than
     * a case-insensitive "true" as false, so a set but unexpected value turns the platform off.
     * The list and count checks run only when the platform is enabled, so a disabled platform
     * never triggers the daily reset. Any exception gives false.
     */
    public static boolean shouldReport(Context context, String eventName, String platform, boolean defaultEnable) {
        boolean report = false;
        try {
            boolean enable = defaultEnable;
            String config = "mp_report_event_" + platform;

            // 优先使用配置值
            String enableStr = ConfigStore.getInstance(context).getString(config);
            try{
                if (!TextUtils.isEmpty(enableStr)) {
                    enable = Boolean.parseBoolean(enableStr);
                }
            }catch (Exception e){
            }

            boolean eventAllow = false;
            boolean eventCountAllow = false;

            if (enable) {
                eventAllow = isEventAllowed(context, eventName, platform);
                eventCountAllow = isEventCountAllowed(context, platform);
            }

            report = enable && eventAllow && eventCountAllow;

            Logger.debug("simple_report", "[" + eventName + "] report " + platform + " : " + report + " , enable : " + report + " , event allow : " + eventAllow + " , event count allow : " + eventCountAllow);
        } catch (Exception e) {
        }
        return report;
    }
    /**
     * Each entry with a non-empty key and a non-null value is stored with the matching typed put
     * for Integer, Float, Double, Boolean, Byte, Short or Long. Strings and every other type are
     * stored as text; for example, a List is stored as its toString form. A null or empty map
     * leaves the bundle unchanged, and an existing key is overwritten.
     */
    public static void putMapToBundle(HashMap mapBundle, Bundle bundle) {
        if (mapBundle != null && !mapBundle.isEmpty()) {
            for (Object o : mapBundle.entrySet()) {
                final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) o;
                if (entry != null) {
                    final String key = entry.getKey();
                    final Object value = entry.getValue();
                    if (!TextUtils.isEmpty(key)) {
                        if (value == null) continue;
                        if (value instanceof Integer) {
                            bundle.putInt(key, (Integer) value);

                        } else if (value instanceof Float) {
                            bundle.putFloat(key, (float) value);

                        } else if (value instanceof Double) {
                            bundle.putDouble(key, (double) value);

                        } else if (value instanceof Boolean) {
                            bundle.putBoolean(key, (boolean) value);

                        } else if (value instanceof Byte) {
                            bundle.putByte(key, (byte) value);

                        } else if (value instanceof Short) {
                            bundle.putShort(key, (short) value);

                        } else if (value instanceof Long) {
                            bundle.putLong(key, (long) value);

                        } else if (value instanceof String) {
                            bundle.putString(key, value.toString());

                        } else {
                            bundle.putString(key, String.valueOf(value));
                        }
                    }
                }
            }
        }
    }
    /**
     * Adds the platform to the preference string set that resetCountsIfNewDay walks, so a
     * platform's count is only reset after it has been counted at least once. The stored set is
     * copied into a new HashSet before the add, because the set returned by getStringSet must not
     * be changed in place.
     */
    public static void addPlatform(Context context, String platform) {
        Set<String> set = null;

        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);

        Set<String> oldSet = preference.getStringSet("pref_mp_report_event_platform_list", null);
        if (oldSet == null || oldSet.isEmpty()) {
            set = new HashSet<>();
        } else {
            set = new HashSet<>(oldSet);
        }
        set.add(platform);

        Logger.debug("simple_report", "platform set : " + set);
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putStringSet("pref_mp_report_event_platform_list", set).apply();
        } catch (Exception e) {
        }
    }
    /**
     * Called by the report methods only after the SDK call returns without an exception. It reads
     * the stored value and writes value + 1, then makes sure the platform is registered for the
     * daily reset.
     */
    public static void incrementEventCount(Context context, String platform) {
        try {
            long count = PrefStore.getLong(context, String.format(Locale.ENGLISH, "pref_mp_report_event_%s_count", platform));
            PrefStore.putLong(count + 1, String.format(Locale.ENGLISH, "pref_mp_report_event_%s_count", platform), context);

            addPlatform(context, platform);

        } catch (Exception e) {
            Logger.debug("simple_report", "error : " + e);
        }
    }
    /**
     * Runs when PrefStore.currentDay() differs from the stored reset day. It sets the count of
     * every platform in the platform list to 0 and then stores today as the reset day, so the
     * reset happens once per day value.
     */
    public static void resetCountsIfNewDay(Context context) {

        long today = PrefStore.currentDay();
        long logYestoday = PrefStore.getLong(context, "pref_mp_report_event_reset_date");

        if (today != logYestoday) {
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
            Set<String> set = preference.getStringSet("pref_mp_report_event_platform_list", null);

            if (set != null && !set.isEmpty()) {
                for (String item : set) {
                    PrefStore.putLong(0, String.format(Locale.ENGLISH, "pref_mp_report_event_%s_count", item), context);
                }
            }

            PrefStore.putLong(today, "pref_mp_report_event_reset_date", context);
        }
    }
    /**
     * Needs an event token in extraParams under "adjust_event_token" and sends nothing without
     * one. The event is built by reflection with that token. Every data entry becomes a string
     * callback parameter, followed by event_name.
     */
    public static void reportAdjust(Context context, String eventName, HashMap values) {
        boolean defaultEnable = true;
        Logger.debug("simple_report", "[" + eventName + "] report adjust default enable : " + defaultEnable);

        boolean shouldReport = shouldReport(context, eventName, "adjust", defaultEnable);
        if (shouldReport) {
            String commonKey = extraParams != null ? (String) extraParams.get("adjust_event_token") : null;
            if (TextUtils.isEmpty(commonKey)) {
                Logger.debug("simple", "adjust common key is empty, please call EventReporter.setExtraParams(\"adjust_common_key\", \"123456789\") to set adjust common key");
                return;
            }
            Logger.debug("simple", "adjust common key : " + commonKey);

            Map data = null;
            // A null values map is replaced with a new map. Otherwise the caller's own map is
            // changed in place by the puts below.
            if (values == null) {
                data = new HashMap();
            } else {
                data = values;
            }

            // With a null class and a Map payload, appendCommonParams matches neither Map branch,
            // so no common params are added for this platform.
            appendCommonParams(null, data);

            if (!TextUtils.isEmpty(null)) {
                data.put("entry_point", null);
            } else {
                data.put("entry_point", eventName);
            }

            Object adjustEvent = null;
            String errMsg = null;
            try {
                final Class<AdjustEvent> distro = AdjustEvent.class;
                int proguardKeepCheck = AdjustEvent.a;

                adjustEvent = distro.getConstructor(String.class).newInstance(commonKey);
                final Method addCallbackParameterMd = distro.getDeclaredMethod("addCallbackParameter", String.class, String.class);

                // String.valueOf turns a null value into the text "null" instead of skipping the
                // entry.
                for (Object entry1 : data.entrySet()) {
                    final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) entry1;
                    addCallbackParameterMd.invoke(adjustEvent, entry.getKey(), String.valueOf(entry.getValue()));
                }

                addCallbackParameterMd.invoke(adjustEvent, "event_name", eventName);

            } catch (final Exception e) {
                errMsg = String.valueOf(e);
            }

            if (!TextUtils.isEmpty(errMsg)) {
                Logger.error("simple_report", "send adjust error : " + errMsg);
            }

            Logger.debug("simple", "adjust event id : " + eventName + " , value : " + data);

            // Tracking is skipped and the count is left unchanged when building the event failed.
            // This call also catches Error, so a linkage error from the SDK is logged instead of
            // thrown.
            if (adjustEvent != null) {
                try {
                    final Class<Adjust> distro = Adjust.class;
                    final Class<AdjustEvent> distroEvent = AdjustEvent.class;
                    int proguardKeepCheck = AdjustEvent.a;

                    final Method method = distro.getMethod("trackEvent", distroEvent);
                    method.invoke(null, adjustEvent);

                    incrementEventCount(context, "adjust");

                } catch (final Exception e) {
                    errMsg = String.valueOf(e);
                } catch (final Error e) {
                    errMsg = String.valueOf(e);
                }
                if (!TextUtils.isEmpty(errMsg)) {
                    Logger.error("simple_report", "send adjust error : " + errMsg);
                }
            }
        }
    }
    /**
     * Like reportTa, this method takes defaultEnable from the caller. entry_point is added only
     * when eventId is non-empty, and value entries with empty keys or null values are dropped.
     * AppsFlyerLib is looked up by name, so a missing class is caught and logged, and the count
     * rises only after trackEvent returns normally.
     */
    public static void reportAppsFlyer(Context context, String eventName, String eventId, HashMap values, boolean defaultEnable) {
        Logger.debug("simple_report", "[" + eventName + "] report appsflyer default enable : " + defaultEnable);

        boolean shouldReport = shouldReport(context, eventName, "appsflyer", defaultEnable);
        if (shouldReport) {
            Map data = new HashMap();
            if (!TextUtils.isEmpty(eventId)) {
                data.put("entry_point", eventId);
            }

            if (values != null && !values.isEmpty()) {
                for (Object item : values.entrySet()) {
                    final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) item;
                    if (entry != null) {
                        final String key = entry.getKey();
                        final Object value = entry.getValue();
                        if (!TextUtils.isEmpty(key)) {
                            if (value == null) continue;
                            data.put(key, value);
                        }
                    }
                }
            }

            // Common params are merged after the caller's values, so they replace keys of the same
            // name, including entry_point.
            appendCommonParams(Object.class, data);

            Logger.debug("simple", "appsflyer event id : " + eventName + " , value : " + data);

            String errMsg = null;
            try {
                final Class<?> distro = Class.forName("com.appsflyer.AppsFlyerLib");
                final Method getInstance = distro.getMethod("getInstance");
                Object inst = getInstance.invoke(null);

                distro.getMethod("trackEvent", Context.class, String.class, Map.class).invoke(inst, context, eventName, data);
                incrementEventCount(context, "appsflyer");
            } catch (final Exception e) {
                errMsg = String.valueOf(e);
            } catch (final Error e) {
                errMsg = String.valueOf(e);
            }

            if (!TextUtils.isEmpty(errMsg)) {
                Logger.error("simple_report", "send appsflyer error : " + errMsg);
            }

        }
    }
    /**
     * entry_point falls back to eventName when eventId is empty. It is written first, so a values
     * entry or common entry named entry_point replaces it.
     */
    public static void reportByteplus(Context context, String eventName, String eventId, HashMap values) {
        boolean defaultEnable = true;
        Logger.debug("simple_report", "[" + eventName + "] report byteplus default enable : " + defaultEnable);

        boolean shouldReport = shouldReport(context, eventName, "byteplus", defaultEnable);
        if (shouldReport) {
            Bundle bundle = new Bundle();

            if (!TextUtils.isEmpty(eventId)) {
                bundle.putString("entry_point", eventId);
            } else {
                bundle.putString("entry_point", eventName);
            }

            // A null values map is accepted here, because putMapToBundle does nothing for it.
            putMapToBundle(values, bundle);

            appendCommonParams(null, bundle);

            Logger.debug("simple", "byteplus event id : " + eventName + " , value : " + bundle);

            String errMsg = null;

            try {
                IAppLogInstance proguardKeepCheck = AppLog.a;
                final Class<AppLog> distro = AppLog.class;
                final Method method = distro.getMethod("onEventV3", String.class, Bundle.class);
                method.invoke(null, eventName, bundle);

                incrementEventCount(context, "byteplus");
            } catch (final Exception e) {
                errMsg = String.valueOf(e);
            } catch (final Error e) {
                errMsg = String.valueOf(e);
            }

            if (!TextUtils.isEmpty(errMsg)) {
                Logger.error("simple_report", "send byteplus error : " + errMsg);
            }
        }
    }
    /**
     * The logger is created once and cached in a static field. If creating it fails, the next call
     * tries again. Each event sent raises the facebook count, which the daily cap limits.
     */
    public static void reportFacebook(Context context, String eventName) {
        boolean defaultEnable = true;
        Logger.debug("simple_report", "[" + eventName + "] report facebook default enable : " + defaultEnable);

        boolean shouldReport = shouldReport(context, eventName, "facebook", defaultEnable);
        if (shouldReport) {
            // If newLogger fails, facebookLogger stays null, this call sends nothing and the count
            // does not change.
            if (facebookLogger == null) {
                String errMsg = null;
                try {
                    facebookLogger = AppEventsLogger.class.getMethod("newLogger", Context.class).invoke(null, context);
                } catch (final Exception e) {
                    errMsg = String.valueOf(e);
                } catch (final Error e) {
                    errMsg = String.valueOf(e);
                }
                if (!TextUtils.isEmpty(errMsg)) {
                    Logger.error("simple", "init facebook error : " + errMsg);
                }
            }

            if (facebookLogger != null) {
                // The bundle holds only entry_point. No caller values or common params are added
                // for this platform.
                Bundle bundle = new Bundle();

                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("entry_point", null);
                } else {
                    bundle.putString("entry_point", eventName);
                }

                Logger.debug("simple", "facebook event id : " + eventName + " , value : " + bundle);

                String errMsg = null;
                try {
                    AppEventsLogger.class.getMethod("logEvent", String.class, Bundle.class).invoke(facebookLogger, eventName, bundle);
                    incrementEventCount(context, "facebook");
                } catch (final Exception e) {
                    errMsg = String.valueOf(e);
                } catch (final Error e) {
                    errMsg = String.valueOf(e);
                }

                if (!TextUtils.isEmpty(errMsg)) {
                    Logger.error("simple", "send facebook error : " + errMsg);
                }
            }
        }
    }
    /**
     * The payload is built in the same order as in reportByteplus: entry_point first, then values,
     * then common params, with each later step overwriting earlier keys.
     * FirebaseAnalytics.getInstance is called on every report; the instance is not cached.
     */
    public static void reportFirebase(Context context, String eventName, String eventId, HashMap values) {
        boolean defaultEnable = true;
        Logger.debug("simple_report", "[" + eventName + "] report firebase default enable : " + defaultEnable);

        boolean shouldReport = shouldReport(context, eventName, "firebase", defaultEnable);
        if (shouldReport) {
            Bundle bundle = new Bundle();

            if (!TextUtils.isEmpty(eventId)) {
                bundle.putString("entry_point", eventId);
            } else {
                bundle.putString("entry_point", eventName);
            }

            putMapToBundle(values, bundle);

            appendCommonParams(null, bundle);

            Logger.debug("simple", "firebase event id : " + eventName + " , value : " + bundle);

            String errMsg = null;

            try {
                final Class<FirebaseAnalytics> distro = FirebaseAnalytics.class;

                final Object instance = distro.getMethod("getInstance", Context.class).invoke(null, context);
                distro.getMethod("logEvent", String.class, Bundle.class).invoke(instance, eventName, bundle);

                incrementEventCount(context, "firebase");
            } catch (final Exception e) {
                errMsg = String.valueOf(e);
            } catch (final Error e) {
                errMsg = String.valueOf(e);
            }

            if (!TextUtils.isEmpty(errMsg)) {
                Logger.error("simple_report", "send firebase error : " + errMsg);
            }
        }
    }
    /**
     * Builds the payload the same way as reportAppsFlyer, then looks up FlurryAgent by name and
     * calls its static logEvent. A send failure is logged at debug level, while the other
     * platforms log theirs as errors.
     */
    public static void reportFlurry(Context context, String eventName, String eventId, HashMap values) {
        boolean defaultEnable = true;
        Logger.debug("simple_report", "[" + eventName + "] report flurry default enable : " + defaultEnable);

        boolean shouldReport = shouldReport(context, eventName, "flurry", defaultEnable);
        if (shouldReport) {
            Map data = new HashMap();

            if (!TextUtils.isEmpty(eventId)) {
                data.put("entry_point", eventId);
            }

            if (values != null && !values.isEmpty()) {
                for (Object item : values.entrySet()) {
                    final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) item;
                    if (entry != null) {
                        final String key = entry.getKey();
                        final Object value = entry.getValue();
                        if (!TextUtils.isEmpty(key)) {
                            if (value == null) continue;
                            data.put(key, value);
                        }
                    }
                }
            }

            appendCommonParams(Object.class, data);

            Logger.debug("simple", "flurry event id : " + eventName + " , value : " + data);

            String errMsg = null;

            try {
                final Class<?> distro = Class.forName("com.flurry.android.FlurryAgent");
                final Method logEventMd = distro.getDeclaredMethod("logEvent", String.class, Map.class);

                logEventMd.invoke(null, eventName, data);

                incrementEventCount(context, "flurry");

            } catch (final Exception e) {
                errMsg = String.valueOf(e);
            } catch (final Error e) {
                errMsg = String.valueOf(e);
            }

            if (!TextUtils.isEmpty(errMsg)) {
                Logger.debug("simple_report", "send flurry error : " + errMsg);
            }

        }
    }
    /**
     * Needs both ta_app_id and ta_server_url in extraParams and sends nothing if either one is
     * empty. Values are copied into the JSONObject as they are.
     */
    public static void reportTa(Context context, String eventName, String eventId, HashMap values, boolean defaultEnable) {
        Logger.debug("simple_report", "[" + eventName + "] report ta default enable : " + defaultEnable);

        boolean shouldReport = shouldReport(context, eventName, "ta", defaultEnable);
        if (shouldReport) {
            String appId = null, serverUrl = null;

            if (extraParams != null) {
                appId = (String) extraParams.get("ta_app_id");
                serverUrl = (String) extraParams.get("ta_server_url");
            }

            if (TextUtils.isEmpty(appId)) {
                Logger.debug("simple", "ta app id is empty, please call EventReporter.setExtraParams(\"ta_app_id\", \"123456789\") to set app id");
                return;
            }

            if (TextUtils.isEmpty(serverUrl)) {
                Logger.debug("simple", "ta server url is empty, please call EventReporter.setExtraParams(\"ta_server_url\", \"https://server_url\") to set server url");
                return;
            }

            Logger.debug("simple", "ta app id : " + appId + " , server url : " + serverUrl);

            JSONObject jsonObject = new JSONObject();

            String errMsg = null;

            try {
                if (!TextUtils.isEmpty(eventId)) {
                    jsonObject.put("entry_point", eventId);
                } else {
                    jsonObject.put("entry_point", eventName);
                }

                // If this copy fails, including for a null values map, the error is logged and the
                // event is still sent with the fields copied so far.
                for (Object o : values.entrySet()) {
                    final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) o;
                    jsonObject.put(entry.getKey(), entry.getValue());
                }

            } catch (final Exception e) {
                errMsg = String.valueOf(e);
            }

            if (!TextUtils.isEmpty(errMsg)) {
                Logger.error("simple_report", "send ta error : " + errMsg);
            }

            // Common params are merged after the values, so they replace keys of the same name.
            appendCommonParams(null, jsonObject);

            Logger.debug("simple", "ta event id : " + eventName + " , value : " + jsonObject);

            try {
                final Class<?> distro = Class.forName("cn.thinkingdata.android.ThinkingAnalyticsSDK");
                Method method;
                Object instance;
                if (!TextUtils.isEmpty(serverUrl)) {
                    method = distro.getMethod("sharedInstance", Context.class, String.class, String.class);
                    instance = method.invoke(null, context, appId, serverUrl);
                } else {
                    method = distro.getMethod("sharedInstance", Context.class, String.class);
                    instance = method.invoke(null, context, appId);
                }
                distro.getMethod("track", String.class, JSONObject.class).invoke(instance, eventName, jsonObject);
                incrementEventCount(context, "ta");

            } catch (final Exception e) {
                errMsg = String.valueOf(e);
            } catch (final Error e) {
                errMsg = String.valueOf(e);
            }

            if (!TextUtils.isEmpty(errMsg)) {
                Logger.error("simple_report", "send ta error : " + errMsg);
            }
        }
    }
    /**
     * Every value becomes text through String.valueOf, and common params are merged with
     * String.class so they are text too. The resulting map of strings goes to
     * MobclickAgent.onEvent. entry_point defaults to eventName and is replaced by any values entry
     * or common entry of that name.
     */
    public static void reportUmeng(Context context, String eventName, String eventId, HashMap values) {
        boolean defaultEnable = true;
        Logger.debug("simple_report", "[" + eventName + "] report umeng default enable : " + defaultEnable);

        boolean shouldReport = shouldReport(context, eventName, "umeng", defaultEnable);
        if (shouldReport) {
            HashMap data = new HashMap();

            if (!TextUtils.isEmpty(eventId)) {
                data.put("entry_point", eventId);
            } else {
                data.put("entry_point", eventName);
            }

            if (values != null && !values.isEmpty()) {
                for (Object item : values.entrySet()) {
                    final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) item;
                    if (entry != null) {
                        final String key = entry.getKey();
                        final Object value = entry.getValue();
                        if (TextUtils.isEmpty(key)) continue;

                        if (value == null) continue;
                        if (value instanceof String) {
                            data.put(entry.getKey(), value.toString());
                        } else {
                            data.put(entry.getKey(), String.valueOf(value));
                        }
                    }
                }
            }

            appendCommonParams(String.class, data);

            Logger.debug("simple", "umeng event id : " + eventName + " , value : " + data);

            String errMsg = null;

            try {
                final Class<?> distro = Class.forName("com.umeng.analytics.MobclickAgent");
                final Method method = distro.getDeclaredMethod("onEvent", Context.class, String.class, Map.class);
                method.invoke(null, context, eventName, data);

                incrementEventCount(context, "umeng");

            } catch (final Exception e) {
                errMsg = String.valueOf(e);
            } catch (final Error e) {
                errMsg = String.valueOf(e);
            }

            if (!TextUtils.isEmpty(errMsg)) {
                Logger.error("simple_report", "send umeng error : " + errMsg);
            }
        }
    }
}
