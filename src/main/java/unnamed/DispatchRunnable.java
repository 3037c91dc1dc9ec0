/*
 * Packs one deferred call into a Runnable: opcode picks which branch of run() executes (cases 0 to
 * 28 plus a default), and target and argument are the two operands, cast to the types that branch
 * expects. Most branches just forward both operands to a static helper or listener. A few carry
 * real logic: the view checks and threshold in cases 6 and 7, the page reset in case 17, the
 * width-limited row fill in case 20 and the surface swap in case 28. The caller must pair each
 * opcode with operands of matching types, since a mismatch only throws ClassCastException once
 * run() executes.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.messaging.ImageDownload;
import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.teltavik.eromance.ugs.ui.act.reader.PageView;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.internal.util.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable implements Runnable {

    /**
     * Any value outside 0 to 28, such as 29 or -1, takes the default branch.
     */
    public final int opcode;
    /**
     * Its type depends on opcode: for example, opcode 4 needs an ImageView here and a Bitmap in
     * argument.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes opcode 23 and stores the operands crosswise: the ShowOperationState goes into argument
     * and the string into target, the order in which case 23 reads them. Case 24 instead expects
     * the state in target, so it must be built with the three-argument constructor.
     */
    public DispatchRunnable(ShowOperationState showOperationState, String str) {
        this.opcode = 23;
        this.argument = showOperationState;
        this.target = str;
    }

    @Override
    public final void run() {
        // Declared outside the switch but only written by case 6; it stays null when no asset
        // matches.
        TPNativeInfo.Asset.Img img = null;
        switch (this.opcode) {
            // Cases 0 to 5 only cast both operands and pass them on, target first and argument
            // second.
            case 0:
                FragmentStrictMode.a((String) target, (Violation) argument);
                return;
            case 1:
                ImageDownload.b((ImageDownload) target, (TaskCompletionSource) argument);
                return;
            case 2:
                String key = (String) target;
                SuspendFunction2 block = (SuspendFunction2) argument;
                ImageLoader.b(key, block);
                return;
            case 3:
                String str = (String) target;
                Function1 block = (Function1) argument;
                ImageLoader.a(str, block);
                return;
            case 4:
                ImageViewUtils.b((ImageView) target, (Bitmap) argument);
                return;
            case 5:
                InAppPurchaseBillingClientWrapper.a((InAppPurchaseBillingClientWrapper) this.target, (Runnable) this.argument);
                return;
            case 6: {
                // Case 6 tests the ViewGroup in argument for InnerNativeMgr. Every failed check,
                // and every passing run below the threshold, ends by calling a with that
                // ViewGroup.
                InnerNativeMgr innerNativeMgr = (InnerNativeMgr) this.target;
                TPNativeInfo tPNativeInfo = innerNativeMgr.p;
                // With p null, img stays null and width and height below both become 0.
                if (tPNativeInfo != null) {
                    ArrayList<TPNativeInfo.Asset> assetList = tPNativeInfo.getAssets();
                    Iterator<TPNativeInfo.Asset> it = assetList.iterator();
                    // Prefer an image asset with id 201, otherwise fall back to one with id 203
                    loop0:
                    while (true) {
                        if (it.hasNext()) {
                            TPNativeInfo.Asset asset = it.next();
                            if (201 == asset.getId() && asset.getImg() != null) {
                                TPNativeInfo.Asset.Img assetTmp = asset.getImg();
                                if (assetTmp != null) {
                                    img = assetTmp;
                                    break loop0;
                                }
                            }
                        } else {
                            Iterator<TPNativeInfo.Asset> it3 = assetList.iterator();
                            while (true) {
                                if (it3.hasNext()) {
                                    TPNativeInfo.Asset asset2 = it3.next();
                                    if (203 == asset2.getId() && null != asset2.getImg()) {
                                        img = asset2.getImg();
                                        break loop0;
                                    }
                                } else {
                                    break loop0;
                                }
                            }
                        }
                    }
                }
                // The visibility checks apply only when needViewVisible(l) is true; otherwise the
                // view goes straight to the isCover test.
                if (InnerImpressionUtils.needViewVisible(innerNativeMgr.l)) {
                    View view = (View) argument;
                    if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
                        InnerLog.v("InnerSDK", "view is not visible");
                        innerNativeMgr.a((ViewGroup) this.argument);
                        return;
                    } else if (view.getWidth() <= 100 || view.getHeight() <= 100 || !view.getGlobalVisibleRect(new Rect())) {
                        innerNativeMgr.a((ViewGroup) this.argument);
                        return;
                    }
                }
                // Without a matched image, isCover is called with 0 by 0.
                int width = img == null ? 0: img.getW();
                int height = img != null ? img.getH() : 0;
                if (InnerImpressionUtils.isCover((ViewGroup) this.argument, innerNativeMgr.l, width, height)) {
                    innerNativeMgr.a((ViewGroup) this.argument);
                    return;
                }
                // x grows by one for each run that passes every check, and this method never
                // resets it. If getValidCount(l) yields 3, the first two passing runs call a and
                // the third takes the branch below.
                innerNativeMgr.x = innerNativeMgr.x + 1;
                if (innerNativeMgr.x >= InnerImpressionUtils.getValidCount(innerNativeMgr.l)) {
                    // Past the threshold, the ViewGroup is kept in w and a NativeImpressionTask is
                    // posted to the main thread. The VAST config from o is then tracked and
                    // reported, with m and e used only when non-null.
                    innerNativeMgr.w = (ViewGroup) this.argument;
                    InnerTaskManager.getInstance().runOnMainThread(
                            new NativeImpressionTask(innerNativeMgr));
                    if (null != innerNativeMgr.m) {
                        innerNativeMgr.m.sendShowEndAd(1);
                    }
                    VastImpressionTracker.getInstance();
                    VastImpressionTracker.track(innerNativeMgr.o.getVastVideoConfig());
                    AdEventReporter.reportShow(innerNativeMgr.n, innerNativeMgr.m, VastManager.getVastNetworkMediaUrl(innerNativeMgr.o.getVastVideoConfig()));
                    if (null != innerNativeMgr.e) {
                        innerNativeMgr.e.onAdImpression();
                        return;
                    }
                    return;
                }
                innerNativeMgr.a((ViewGroup) this.argument);
                return;
            }
            case 7: {
                // Case 7 repeats case 6 for InnerSplashMgr, with q, m, C and B in place of p, l, x
                // and w, and with the VAST config taken from d().
                InnerSplashMgr innerSplashMgr = (InnerSplashMgr) this.target;
                TPNativeInfo tPNativeInfo2 = innerSplashMgr.q;
                TPNativeInfo.Asset.Img img2 = null;
                if (tPNativeInfo2 != null) {
                    ArrayList<TPNativeInfo.Asset> assetList = tPNativeInfo2.getAssets();
                    Iterator<TPNativeInfo.Asset> it = assetList.iterator();
                    // Prefer an image asset with id 201, otherwise fall back to one with id 203
                    loop1:
                    while (true) {
                        if (it.hasNext()) {
                            TPNativeInfo.Asset asset = it.next();
                            if (201 == asset.getId() && asset.getImg() != null) {
                                TPNativeInfo.Asset.Img assetTmp = asset.getImg();
                                if (assetTmp != null) {
                                    img2 = assetTmp;
                                    break loop1;
                                }
                            }
                        } else {
                            Iterator<TPNativeInfo.Asset> it3 = assetList.iterator();
                            while (true) {
                                if (it3.hasNext()) {
                                    TPNativeInfo.Asset asset2 = it3.next();
                                    if (203 == asset2.getId() && null != asset2.getImg()) {
                                        img2 = asset2.getImg();
                                        break loop1;
                                    }
                                } else {
                                    break loop1;
                                }
                            }
                        }
                    }
                }
                if (InnerImpressionUtils.needViewVisible(innerSplashMgr.m)) {
                    View view = (View) argument;
                    if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
                        InnerLog.v("InnerSDK", "view is not visible");
                        innerSplashMgr.a((ViewGroup) this.argument);
                        return;
                    } else if (view.getWidth() <= 100 || view.getHeight() <= 100 || !view.getGlobalVisibleRect(new Rect())) {
                        innerSplashMgr.a((ViewGroup) this.argument);
                        return;
                    }
                }
                // As in case 6, no matched image means isCover gets 0 by 0.
                int width = img2 == null ? 0 : img2.getW();
                int height = img2 != null ? img2.getH() : 0;
                if (InnerImpressionUtils.isCover((ViewGroup) this.argument, innerSplashMgr.m, width, height)) {
                    innerSplashMgr.a((ViewGroup) this.argument);
                    return;
                }
                innerSplashMgr.C = innerSplashMgr.C + 1;
                if (innerSplashMgr.C >= InnerImpressionUtils.getValidCount(innerSplashMgr.m)) {
                    innerSplashMgr.B = (ViewGroup) this.argument;
                    // Compared with case 6 this adds one step: when k is set and createAdEvents
                    // returns an object, it gets loaded() and then impressionOccurred(), in that
                    // order.
                    if (null != innerSplashMgr.k) {
                        AdEvents adEvents = AdEvents.createAdEvents(innerSplashMgr.k);
                        if (null != adEvents) {
                            adEvents.loaded();
                            adEvents.impressionOccurred();
                        }
                    }
                    if (null != innerSplashMgr.n) {
                        innerSplashMgr.n.sendShowEndAd(1);
                    }
                    VastImpressionTracker.getInstance();
                    VastImpressionTracker.track(innerSplashMgr.d());
                    AdEventReporter.reportShow(innerSplashMgr.o, innerSplashMgr.n, VastManager.getVastNetworkMediaUrl(innerSplashMgr.d()));
                    if (null != innerSplashMgr.e) {
                        innerSplashMgr.e.onAdImpression();
                        return;
                    }
                    return;
                }
                innerSplashMgr.a((ViewGroup) this.argument);
                return;
            }
            case 8:
                // Reports the job as finished with wantsReschedule false, so JobScheduler will not
                // run it again for this completion.
                JobParameters jobParameters = (JobParameters) argument;
                ((JobInfoSchedulerService) target).jobFinished(jobParameters, false);
                return;
            case 9:
                // Cases 9 to 12 forward both operands to a static helper, target first.
                LocationManagerCompat.a((Consumer) target, (Location) argument);
                return;
            case 10:
                MaxFullscreenAdImpl.b.f((MaxFullscreenAdImpl.b) target,
                        (com.applovin.impl.t2) argument);
                return;
            case 11:
                MediationServiceImpl.b.a((MediationServiceImpl.b) target, (MaxAd) argument);
                return;
            case 12:
                View view = (View) target;
                MetadataViewObserver observer = (MetadataViewObserver) argument;
                MetadataViewObserver.a(view, observer);
                return;
            case 13: {
                // The network type is read when the runnable runs, not when it was built, so the
                // listener gets the value current at delivery.
                NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) target;
                int type = networkTypeObserver.getNetworkType();
                NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) argument;
                listener.onNetworkTypeChanged(type);
                return;
            }
            case 14: {
                androidx.media3.common.util.NetworkTypeObserver.Listener listener2 = (androidx.media3.common.util.NetworkTypeObserver.Listener) argument;
                androidx.media3.common.util.NetworkTypeObserver.a((androidx.media3.common.util.NetworkTypeObserver) target, listener2);
                return;
            }
            case 15:
                // Cases 15 and 16 forward target and argument unchanged, in that order.
                OfflineLicenseHelper.b((OfflineLicenseHelper) target, (SettableFuture) argument);
                return;
            case 16:
                OnDeviceProcessingManager.a((String) target, (AppEvent) argument);
                return;
            case 17: {
                PageView pageView = (PageView) target;
                // Case 17 repositions the reader according to turnMode; any mode other than 0 to 3
                // moves nothing but still refreshes the label.
                int mode = pageView.turnMode;
                if (mode == 0) {
                    // Mode 0 jumps to the last adapter item: with 10 items, currentPosition
                    // becomes 9.
                    pageView.currentPosition = pageView.adapter.getItemCount() - 1;
                    pageView.recyclerView.scrollToPosition(pageView.currentPosition);
                } else {
                    if (mode == 1) {
                        // Modes 1 and 2 both reset to the first page.
                        pageView.currentPosition = 0;
                        pageView.recyclerView.scrollToPosition(pageView.currentPosition);
                    } else if (mode == 2) {
                        pageView.currentPosition = 0;
                        pageView.recyclerView.scrollToPosition(pageView.currentPosition);
                    } else if (mode == 3) {
                        // Mode 3 keeps the current page but clamps it to the last index of the
                        // list in argument. With 4 entries and position 6 it becomes 3; with an
                        // empty list it becomes -1. This mode scrolls through PageView's own
                        // scrollToPosition rather than the RecyclerView.
                        if (pageView.currentPosition >= ((List) argument).size() - 1) {
                            pageView.currentPosition = ((List) argument).size() - 1;
                        }
                        pageView.scrollToPosition(pageView.currentPosition);
                    }
                }
                // The label is 1-based, so position 9 shows 10; the digits follow the default
                // locale.
                pageView.pageIndexText.setText(String.format(Locale.getDefault(), "%d", pageView.currentPosition + 1));
                return;
            }
            case 18: {
                PlayerView playerView = (PlayerView) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                PlayerView.a(playerView, bitmap);
                return;
            }
            case 19: {
                PreloadMediaSource preloadMediaSource = (PreloadMediaSource) this.target;
                Timeline timeline = (Timeline) this.argument;
                PreloadMediaSource.e(preloadMediaSource, timeline);
                return;
            }
            case 20:
                // Case 20 refills the row container from argument, a list of ValuePair whose first
                // is the child View and whose second is a Number charged against the container's
                // width.
                BindingHolder holder = (BindingHolder) this.target;
                ArrayList children = (ArrayList) this.argument;
                // On API 29 and above, the refill is wrapped between ContainerApi29.beforeUpdate
                // and afterUpdate.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContainerApi29.beforeUpdate(((WidthRowBinding) holder.binding).container);
                }
                ((WidthRowBinding) holder.binding).container.removeAllViews();
                // This uses the measured width, so a container not yet measured gives 0, and only
                // children whose value is 0 or less can be added.
                float remainingWidth = ((WidthRowBinding) holder.binding).container.getMeasuredWidth();
                Iterator it = children.iterator();
                // Add children while they still fit into the remaining width
                while (it.hasNext()) {
                    ValuePair info = (ValuePair) it.next();
                    View child = (View) info.first;
                    // Filling stops at the first child that does not fit, even if later ones
                    // would. With width 300 and values 120, 100, 90, the first two are added
                    // (leaving 80), then 90 ends the loop.
                    if (((Number) info.second).floatValue() > remainingWidth) {
                        break;
                    }
                    ((WidthRowBinding) holder.binding).container.addView(child);
                    remainingWidth -= ((Number) info.second).floatValue();
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ContainerApi29.afterUpdate(((WidthRowBinding) holder.binding).container);
                    return;
                }
                return;
            case 21: {
                ((RemovalListener) target).onRemoval((RemovalNotification) argument);
                return;
            }
            case 22:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) target,
                        (Typeface) argument);
                return;
            case 23:
                // The arguments are read crosswise, matching the two-argument constructor.
                ShowOperationState.b((ShowOperationState) argument, (String) target);
                return;
            case 24: {
                ShowOperationState.d((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) argument);
                return;
            }
            case 25:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                        (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target,
                        (WindowLayoutInfo) argument);
                return;
            case 26: {
                SimpleBasePlayer simpleBasePlayer = (SimpleBasePlayer) this.target;
                Util.castNonNull(simpleBasePlayer.f);
                // Drops the finished future from e. d(b()) is called only when that removal leaves
                // e empty.
                simpleBasePlayer.e.remove((ListenableFuture) this.argument);
                if (simpleBasePlayer.e.isEmpty()) {
                    simpleBasePlayer.d(simpleBasePlayer.b());
                }
                return;
            }
            case 27: {
                androidx.media3.common.SimpleBasePlayer.p((androidx.media3.common.SimpleBasePlayer) this.target,
                        (ListenableFuture) this.argument);
                return;
            }
            case 28: {
                SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) target;
                // The old texture and surface are saved before the fields are overwritten so they
                // can be released afterwards.
                SurfaceTexture oldSurfaceTexture = surfaceView.g;
                Surface oldSurface = surfaceView.h;
                surfaceView.g = (SurfaceTexture) this.argument;
                // A new Surface wraps the incoming SurfaceTexture, and every listener in a is
                // handed that Surface.
                surfaceView.h = new Surface(surfaceView.g);
                Iterator<SphericalGLSurfaceView.VideoSurfaceListener> iterator = ((CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) surfaceView.a).iterator();
                while (iterator.hasNext()) {
                    SphericalGLSurfaceView.VideoSurfaceListener listener = iterator.next();
                    listener.onVideoSurfaceCreated(surfaceView.h);
                }
                // The old objects are released only after every listener has received the new
                // Surface.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            default:
                // This is the fallback for any opcode outside 0 to 28.
                androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView.b((androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView) target, (SurfaceTexture) argument);
        }
    }
}
