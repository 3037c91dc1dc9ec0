/*
 * Keeps one preloaded AppLovin MAX native ad for a feed, places it in a container on request and
 * keeps reloading in the background. initAdLoader must run first: it builds the loader, attaches
 * the revenue and load listeners, and starts the first load. loadAd starts a load only when
 * AdConditions allows it, the activity is alive and the loading flag shows no load in flight. A
 * loaded ad waits in ad/adView until showViewInGroup moves it into a container, keeps it weakly as
 * lastAd/lastAdView, clears the slot and schedules the next load 5 seconds later; a failed load
 * retries after 10 seconds. ON_DESTROY cancels pending loads and destroys the ads and the loader.
 */
package com.teltavik.eromance.ugs.utils.core.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltavik.eromance.ugs.R;
import com.taurusx.ads.core.api.model.SecondaryLineItem;

import app.novel.reader.core.utils.ad.config.AdConfig;
import app.novel.reader.core.utils.ad.helper.max.AdNames;
import app.novel.reader.core.utils.ad.helper.max.MaxAdHelper;
import app.novel.reader.core.utils.ad.revenue.RevenueTracker;
import app.novel.reader.core.utils.common.AdConditions;
import app.novel.reader.core.utils.common.LogUtils;

import java.lang.ref.WeakReference;

public class MaxFeedListDataPools implements LifecycleObserver {
    /**
     * Read once by initAdLoader when it builds the loader, so any change must come before that
     * call.
     */
    public String adUnitId = "YOUR_MAX_AD_UNIT_ID";

    /**
     * Created by initAdLoader, which must run before any load is attempted.
     */
    public MaxNativeAdLoader adLoader;
    /**
     * Loaded ad that has not been shown yet; it is replaced by a newer load and set to null once
     * it is shown.
     */
    public MaxAd ad;

    public MaxNativeAdView adView;
    /**
     * Weak references to the most recently shown ad and view; lastAdView lets a container be
     * refilled when no fresh ad is waiting.
     */
    public WeakReference<MaxAd> lastAd;
    public WeakReference<MaxNativeAdView> lastAdView;

    public Activity activity;
    public int layoutId = R.layout.layout_feed_ad_max_156_190_220;

    public MaxFeedListDataPools(Activity activity) {
        this.activity = activity;
        // Only an AppCompatActivity exposes a Lifecycle here, so with any other activity onDestory
        // is never called automatically.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            // An activity that is already finishing is not observed, so its teardown does not
            // reach onDestory.
            if (compatActivity != null && !compatActivity.isFinishing()) {
                compatActivity.getLifecycle().addObserver(this);
            }
        }
    }

    /**
     * Built with no Looper argument, so it uses the looper of the thread that creates this object,
     * and every delayed load runs there.
     */
    public Handler handler = new Handler();
    /**
     * Set just before a load starts and cleared in both load callbacks, so overlapping loads are
     * refused.
     */
    public boolean loading = false;
    public Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            loadAd();
        }
    };

    /**
     * The guards run in order: the global ad conditions, then the activity's state, then the
     * in-flight flag; any failure returns without loading, and exceptions are printed.
     */
    private void loadAd() {
        try {
            if (!AdConditions.canLoad()) {
                return;
            }
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            // For example, a scheduled run that arrives while a load is pending just returns; the
            // next attempt comes from a later scheduleLoadAd or a failure retry.
            if (loading) {
                //有广告加载正在进行, 返回
                LogUtils.warn("MaxFeedListDataPools", "return is loading");
                return;
            }
            //没有广告加载正在进行, 获取广告
            loading = true;
            LogUtils.debug("MaxFeedListDataPools", "to loadAd");
            // Each load gets a new view from createAdView, and the loader returns it filled in
            // onNativeAdLoaded.
            adLoader.loadAd(createAdView());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs a Firebase "w_ad_imp" event; pid and type are added only when non-empty. The line-item
     * data and the revenue tally sit in an inner try that also catches Error, so a failure there
     * still lets the event be logged; any other exception skips logging silently.
     */
    public static void logAdImpression(Context context, MaxAd ad) {
        if (context == null || ad == null) {
            return;
        }
        try {
            String adFormat = MaxAdHelper.getAdFormat(ad);

            Bundle bundle = new Bundle();
            bundle.putString("sdk_name", AdNames.getSdkName("47"));
            if (!TextUtils.isEmpty(ad.getAdUnitId())) {
                bundle.putString("pid", ad.getAdUnitId());
            }
            if (!TextUtils.isEmpty(adFormat)) {
                bundle.putString("type", AdNames.getAdType(adFormat));
            }
            try {
                SecondaryLineItem bestLineItem = MaxAdHelper.getSecondaryLineItem("NoTaurusXHelper", ad);
                if (bestLineItem != null) {
                    bundle.putString("m_sdk_name", AdNames.getSdkName(String.valueOf(bestLineItem.getNetwork().getNetworkId())));
                    bundle.putString("m_pid", bestLineItem.getAdUnitId());
                    bundle.putString("m_ecpm", String.valueOf(bestLineItem.geteCPM()));
                }
                // Runs after the line-item lookup, so if that lookup throws, this ad's revenue is
                // not added to the tracker.
                RevenueTracker.instance.addRevenue((float) ad.getRevenue());
            } catch (Exception | Error e) {
                e.printStackTrace();
            }

            FirebaseAnalytics.getInstance(context).logEvent("w_ad_imp", bundle);

        } catch (Exception e) {
        }
    }

    /**
     * Removing the pending run first merges repeated calls into one load, 5000 ms after the last
     * call; when loading is not allowed, it returns false and leaves the queue untouched.
     */
    public final boolean scheduleLoadAd() {
        if (!AdConditions.canLoad()) {
            return false;
        }
        handler.removeCallbacks(loadRunnable);
        handler.postDelayed(loadRunnable, 5000);
        return true;
    }

    /**
     * The binder maps ids inside the feed layout to MAX's title, body, advertiser, icon, media,
     * options and call-to-action slots, and the view is created against the activity.
     */
    public final MaxNativeAdView createAdView() {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.layout_feed_ad_max_156_190_220)
                .setTitleTextViewId(R.id.tv_title)
                .setBodyTextViewId(R.id.tv_descn)
                .setAdvertiserTextViewId(R.id.tv_tag)
                .setIconImageViewId(R.id.iv_ad_icon)
                .setMediaContentViewGroupId(R.id.adMedia)
                .setOptionsContentViewGroupId(R.id.ad_choices_container)
                .setCallToActionButtonId(R.id.btn_install)
                .build();
        return new MaxNativeAdView(binder, activity);
    }


    /**
     * Both listeners are attached before the final line, which calls loadAd at once on the current
     * thread rather than through the handler.
     */
    public void initAdLoader() {
        adLoader = new MaxNativeAdLoader(adUnitId, activity);
        adLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                LogUtils.debug("MaxFeedListDataPools", "onAdRevenuePaid: getNetworkName:" + ad.getNetworkName() + "  getRevenue:" + ad.getRevenue());

                // Activity仍有效且开启收益上报时才上报
                if (
                        activity != null && !activity.isFinishing()
                        && AdConfig.getInstance().isRevenueReportEnabled()
                        ) {
                    // An impression is logged from the revenue callback only while the activity is
                    // alive and revenue reporting is enabled in AdConfig.
                    logAdImpression(activity, ad);
                }
            }
        });
        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                // 广告点击
                LogUtils.debug("MaxFeedListDataPools", "onNativeAdClicked");
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                // 广告获取失败
                LogUtils.debug("MaxFeedListDataPools", "onNativeAdLoadFailed: error " + adUnitId + "   maxError " + error.getMessage());
                // The retry runs 10 seconds later, after loading has been reset, so its loadAd
                // passes the in-flight check.
                handler.postDelayed(loadRunnable, 10000);
                loading = false;
            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                // 广告加载成功
                loading = false;
                LogUtils.debug("MaxFeedListDataPools", "onNativeAdLoaded");
                // A newly loaded ad replaces any unshown one, which is destroyed first.
                if (MaxFeedListDataPools.this.ad != null) {
                    adLoader.destroy(MaxFeedListDataPools.this.ad);
                }
                // The ad and its view wait here until the next showViewInGroup call.
                MaxFeedListDataPools.this.ad = ad;
                MaxFeedListDataPools.this.adView = nativeAdView;
            }
        });
        loadRunnable.run();
    }

    /**
     * Any exception from setClickable is ignored, so one bad view does not stop the others.
     */
    public final void disableViewClick(View view) {
        if (view != null) {
            try {
                view.setClickable(false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stores nothing and returns this, so calls can be chained.
     */
    public MaxFeedListDataPools setPlacement(String placement) {
        return this;
    }

    public MaxFeedListDataPools setLayoutId(int layoutId) {
        this.layoutId = R.layout.layout_feed_ad_max_156_190_220;
        return this;
    }

    /**
     * Calls showViewInGroup with a null placement.
     */
    public void showView(ViewGroup showAdViewContainer) {
        showViewInGroup(showAdViewContainer, null, layoutId);
    }

    /**
     * Pending loads are cancelled first so none starts during teardown; then the waiting ad, the
     * last shown ad and finally the loader itself are destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        try {
            handler.removeCallbacksAndMessages(null);
            if (ad != null && adLoader != null) {
                adLoader.destroy(ad);
            }
            if (lastAd != null && lastAd.get() != null) {
                if (adLoader != null) {
                    adLoader.destroy(lastAd.get());
                }
            }
            if (adLoader != null) {
                adLoader.destroy();
            }
            LogUtils.debug("MaxFeedListDataPools", "onDestory");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The container is always emptied first. A waiting ad is shown if there is one; otherwise the
     * last shown view is moved here; with neither, the container stays empty. Every path schedules
     * the next load, and exceptions are printed rather than thrown.
     */
    public void showViewInGroup(ViewGroup showAdViewContainer, String placement, int layoutId) {
        try {
            showAdViewContainer.removeAllViews();
            if (adView != null) {
                // 清空父布局, 添加自己的布局
                if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeAllViews();
                // The view is detached from its old parent first, because addView throws if the
                // child already has a parent.
                showAdViewContainer.addView(adView);
                // Only the title, body and advertiser views stop taking clicks; the call-to-action
                // button and media keep working.
                disableAdClicks(adView);
                // The ad shown before this fresh one is destroyed as it is replaced.
                if (lastAd != null && lastAd.get() != null && adLoader != null) {
                    adLoader.destroy(lastAd.get());
                }
                // The shown pair becomes the fallback for later calls that find no waiting ad.
                lastAd = new WeakReference<>(ad);
                lastAdView = new WeakReference<>(adView);

                // 广告展示后清空当前的ad和adView
                if (ad != null) {
                    if (adLoader != null) {
                        ad = null;
                        adView = null;
                    }
                }
                LogUtils.debug("MaxFeedListDataPools", "showView now");
            } else if (lastAdView != null && lastAdView.get() != null) {
                // The same view is moved here, which leaves the container that held it before
                // empty.
                MaxNativeAdView view = lastAdView.get();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                showAdViewContainer.addView(view);
                disableAdClicks(view);
                LogUtils.debug("MaxFeedListDataPools", "showView ref");
            }

            // Runs after both branches and after neither, so each call asks for a new load, merged
            // with other pending requests.
            scheduleLoadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns off clicks on the advertiser, title and body views; a failure partway through stops
     * the remaining calls without an error.
     */
    public final void disableAdClicks(MaxNativeAdView adView) {
        if (adView != null) {
            try {
                disableViewClick(
                        adView.getAdvertiserTextView());
                disableViewClick(
                        adView.getTitleTextView());
                disableViewClick(
                        adView.getBodyTextView());
            } catch (Exception e) {
            }
        }
    }
}
