/*
 * Coroutine body that loads in-app ad event rules from stored config, parses them again only when
 * the config text's hash changes, then checks each rule and reports an event for those that match.
 * The manager singleton is created under a class lock on first use, and it keeps the parsed rules
 * and the last digest between runs. Each rule passes checks on name, enabled flag, event name, imp
 * times and cpm, then a daily or once-only applied check, then platform and ad type checks, and
 * finally a threshold matcher chosen by its name. A match stores the current day under the event's
 * key and reports the event through the manager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CpEventRuleProcessor extends SuspendLambdaBase implements SuspendFunction2 {
   public final Context context;
   public CpEventRuleProcessor(Context context, Continuation2 completion) {
      super(2, completion);
      this.context = context;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      // Each call makes a new instance bound to the same context; the value argument is ignored,
      // so the context is the only state carried over.
      return new CpEventRuleProcessor(this.context, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The body has no suspension points, so invoke runs it to the end at once and returns Unit.
      CpEventRuleProcessor processor = (CpEventRuleProcessor)this.create((CoroutineScope)scope, (Continuation2)completion);
      Unit unit = Unit.INSTANCE;
      processor.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown before any work starts.
      RuntimeChecks.throwOnFailure(result);
      Context context = this.context;
      EventConfig config = EventConfigs.DEFAULT;
      // The null check and the initialization share the class lock, so the manager is created only
      // once even across threads; the instance is then read outside the lock.
      synchronized (CpEventManager.class) {
         if (CpEventManager.instance == null) {
            CpEventManager.initialize(context, config);
         }
      }

      CpEventManager manager = CpEventManager.instance;
      Context appContext = manager.context;
      // The mps key wins; the cfg key is read only when the mps value is null or empty.
      String configJson = ConfigStore.getInstance(appContext).getString("mps_cpevent_inapp_config");
      if (TextUtils.isEmpty(configJson)) {
         configJson = ConfigStore.getInstance(appContext).getString("cfg_cpevent_inapp_config");
      }

      Logger.log("InappAdCPEventManager", "parseCPEventRule: " + configJson);
      if (!TextUtils.isEmpty(configJson)) {
         // Rules are rebuilt when none are cached or when the digest of the config text differs
         // from the one kept from the last parse; unchanged text keeps the current list.
         String digest = PrefStore.hash(configJson);
         ArrayList currentRules = manager.rules;
         if (currentRules == null || currentRules.isEmpty() || !TextUtils.equals(digest, manager.configDigest)) {
            // The digest is stored before parsing, so if the new text fails to parse while an
            // older non-empty list is present, that same text is not parsed again.
            manager.configDigest = digest;

            try {
               JSONObject root = new JSONObject(configJson);
               // The list is replaced before the rules array is read, so a missing rules key
               // leaves an empty list, and an exception part-way leaves only the rules parsed up
               // to that point.
               manager.rules = new ArrayList();
               JSONArray ruleArray = root.getJSONArray("rules");
               int length = ruleArray.length();

               // Whatever parseRule returns is added, including null, which the loop below logs
               // and skips.
               for(int i = 0; i < length; ++i) {
                  JSONObject ruleJson = ruleArray.getJSONObject(i);
                  CpEventRule parsedRule = CpEventManager.parseRule(ruleJson);
                  manager.rules.add(parsedRule);
               }
            } catch (Exception ignored) {
            }
         }
      }

      Logger.log("InappAdCPEventManager", "cpe rule list : " + manager.rules);
      ArrayList ruleList = manager.rules;
      if (ruleList != null && !ruleList.isEmpty()) {
         // Rules are checked in list order, and a failed check skips only that rule.
         Iterator ruleIterator = manager.rules.iterator();

         while(ruleIterator.hasNext()) {
            CpEventRule rule = (CpEventRule)ruleIterator.next();
            if (rule == null) {
               Logger.log("InappAdCPEventManager", "cpe rule not set or imp data is null");
            } else {
               String ruleName = rule.name;
               if (TextUtils.isEmpty(ruleName)) {
                  Logger.log("InappAdCPEventManager", "cpe rule name is not set");
               } else if (!rule.enabled) {
                  LogUtils.logJoined("cpe rule [", ruleName, "] is not enable", "InappAdCPEventManager");
               } else {
                  String eventName = rule.eventName;
                  if (TextUtils.isEmpty(eventName)) {
                     LogUtils.logJoined("cpe rule [", ruleName, "] event name is not set", "InappAdCPEventManager");
                  } else {
                     // A negative imp times or cpm marks that field as unset; zero passes.
                     int impTimes = rule.impTimes;
                     if (impTimes < 0) {
                        LogUtils.logJoined("cpe rule [", ruleName, "] imp times is not set", "InappAdCPEventManager");
                     } else {
                        double cpm = rule.cpm;
                        if (cpm < 0.0D) {
                           LogUtils.logJoined("cpe rule [", ruleName, "] cpm value is not set", "InappAdCPEventManager");
                        } else {
                           // minCpm is not checked; only the sum and avg matchers use it.
                           double minCpm = rule.minCpm;

                           try {
                              // Placeholders are filled with cpm and min cpm cut to int; for
                              // example cpm 12.7, imp 3 and a name of evt_{cpm}_{imp} give
                              // evt_12_3. The filled name is also the key for the applied record.
                              eventName = eventName.replace("{cpm}", String.valueOf((int)cpm)).replace("{imp}", String.valueOf(impTimes)).replace("{min_cpm}", String.valueOf((int)minCpm));
                           } catch (Exception ignored) {
                           }

                           boolean dailyRepeat = rule.dailyRepeat;
                           long expireTime;
                           // Daily mode skips the rule when the stored value equals today's day
                           // value; the matcher then gets an expire time of 0.
                           if (dailyRepeat) {
                              if (PrefStore.currentDay() == PrefStore.readLong(appContext, CpEventManager.appliedKey(eventName))) {
                                 LogUtils.logJoined("cpe rule [", ruleName, "] has applied with daily repeat mode", "InappAdCPEventManager");
                                 continue;
                              }

                              expireTime = 0L;
                           } else {
                              // Once mode skips the rule as soon as any positive value is stored
                              // under its key.
                              if (PrefStore.readLong(appContext, CpEventManager.appliedKey(eventName)) > 0L) {
                                 LogUtils.logJoined("cpe rule [", ruleName, "] has applied with once mode", "InappAdCPEventManager");
                                 continue;
                              }

                              // Once mode also needs a positive time range, measured from the
                              // app's activation time.
                              int timeRangeHours = rule.timeRangeHours;
                              if (timeRangeHours <= 0) {
                                 LogUtils.logJoined("cpe rule [", ruleName, "] time range is not set", "InappAdCPEventManager");
                                 continue;
                              }

                              // The window is activation time plus timeRangeHours hours; for
                              // example 24 hours is 86,400,000 ms, and the rule is skipped once
                              // more time than that has passed since activation. The
                              // multiplication is done in long, so large hour counts don't
                              // overflow an int.
                              long now = System.currentTimeMillis();
                              long activeTime = ConfigStore.getInstance(appContext).getActivationTime();
                              long rangeMillis = 3600000L * timeRangeHours;
                              expireTime = activeTime + rangeMillis;
                              StringBuilder builder = LogUtils.builderOf("cpe rule [", ruleName, "] active : ");
                              DateFormat format = CpEventManager.DATE_FORMAT;
                              Logger.log("InappAdCPEventManager", builder.append(format.format(new Date(activeTime))).append(" , now : ").append(format.format(new Date(now))).toString());
                              if (timeRangeHours > 0 && now - activeTime > rangeMillis) {
                                 LogUtils.logJoined("cpe rule [", ruleName, "] imp has exceed time range", "InappAdCPEventManager");
                                 continue;
                              }
                           }

                           ArrayList platforms = rule.platforms;
                           boolean platformSupported = false;
                           Iterator platformIterator;
                           // Only the first configured platform is checked.
                           if (platforms != null && !platforms.isEmpty()) {
                              platformIterator = platforms.iterator();
                              platformSupported = false;
                              if (platformIterator.hasNext()) {
                                 String platform = (String)platformIterator.next();
                                 platformSupported = CpEventManager.supportedPlatforms.contains(platform);
                              }
                           }

                           // A null or empty platform list leaves the flag false, so such a rule
                           // is always rejected.
                           if (!platformSupported) {
                              LogUtils.logJoined("cpe rule [", ruleName, "] report platform is set error", "InappAdCPEventManager");
                           } else {
                              ArrayList adTypes = rule.adTypes;
                              boolean anyAdType = true;
                              boolean adTypeSupported;
                              Iterator adTypeIterator;
                              // An empty ad type list accepts every ad type; otherwise only the first entry is checked.
                              if (adTypes != null && !adTypes.isEmpty()) {
                                 adTypeIterator = adTypes.iterator();
                                 adTypeSupported = false;
                                 if (adTypeIterator.hasNext()) {
                                    String adType = (String)adTypeIterator.next();
                                    adTypeSupported = CpEventManager.supportedAdTypes.contains(adType);
                                 }
                              } else {
                                 adTypeSupported = anyAdType;
                              }

                              if (!adTypeSupported) {
                                 LogUtils.logJoined("cpe rule [", ruleName, "] ad type is set error", "InappAdCPEventManager");
                              } else {
                                 // A missing adjust token is only logged; the rule still goes on
                                 // to matching and reporting.
                                 String adjustToken = rule.adjustToken;
                                 if (TextUtils.isEmpty(adjustToken)) {
                                    LogUtils.logJoined("cpe rule [", ruleName, "] adjust token is not set", "InappAdCPEventManager");
                                 }

                                 // The rule name picks the matcher, min, sum or avg, and sum and
                                 // avg also take minCpm; any other name is logged as not existing.
                                 if (TextUtils.equals(ruleName, "min_cpm_and_min_imp")) {
                                    // expireTime is 0 in daily mode and activation time plus the
                                    // range in once mode.
                                    if (CpEventCounter.getInstance(appContext).matchesMinCpm(cpm, impTimes, adTypes, dailyRepeat, expireTime, ruleName)) {
                                       Logger.log("InappAdCPEventManager", LogBuilder.builderOf("cpe rule [", ruleName, "] matched **** , report event [", eventName, "] , report platform ").append(platforms).toString());
                                       String appliedKey = CpEventManager.appliedKey(eventName);
                                       // The current day is written under the event's key before
                                       // reporting; the daily and once checks above read this key
                                       // on later runs.
                                       PrefStore.writeLong(PrefStore.currentDay(), appliedKey, appContext);
                                       manager.reportEvent(platforms, eventName, adjustToken);
                                    }
                                 } else if (TextUtils.equals(ruleName, "sum_cpm_and_min_imp")) {
                                    if (CpEventCounter.getInstance(appContext).matchesSumCpm(cpm, impTimes, adTypes, dailyRepeat, expireTime, ruleName, minCpm)) {
                                       Logger.log("InappAdCPEventManager", LogBuilder.builderOf("cpe rule [", ruleName, "] matched **** , report event [", eventName, "] , report platform ").append(platforms).toString());
                                       String appliedKey = CpEventManager.appliedKey(eventName);
                                       PrefStore.writeLong(PrefStore.currentDay(), appliedKey, appContext);
                                       manager.reportEvent(platforms, eventName, adjustToken);
                                    }
                                 } else if (TextUtils.equals(ruleName, "avg_cpm_and_min_imp")) {
                                    if (CpEventCounter.getInstance(appContext).matchesAvgCpm(cpm, impTimes, adTypes, dailyRepeat, expireTime, ruleName, minCpm)) {
                                       Logger.log("InappAdCPEventManager", LogBuilder.builderOf("cpe rule [", ruleName, "] matched **** , report event [", eventName, "] , report platform ").append(platforms).toString());
                                       String appliedKey = CpEventManager.appliedKey(eventName);
                                       PrefStore.writeLong(PrefStore.currentDay(), appliedKey, appContext);
                                       manager.reportEvent(platforms, eventName, adjustToken);
                                    }
                                 } else {
                                    LogUtils.logJoined("cpe rule [", ruleName, "] is not exist", "InappAdCPEventManager");
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } else {
         Logger.log("InappAdCPEventManager", "no cpe rule");
      }

      return Unit.INSTANCE;
   }
}
