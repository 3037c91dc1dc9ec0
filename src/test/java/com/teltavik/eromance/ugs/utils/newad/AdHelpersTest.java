package com.teltavik.eromance.ugs.utils.newad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.teltavik.eromance.ugs.testing.ServerTest;
import com.teltavik.eromance.ugs.ui.act.ELoginActivity;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;
import com.teltavik.eromance.ugs.utils.newad.ad.MaxNativeLifeCallbackWrap;
import com.teltavik.eromance.ugs.utils.newad.ad.utils.SupportActivityImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

public class AdHelpersTest extends ServerTest {
    /** Destroys an activity that owns an ad entry; the entry and its observer must be gone. */
    private MaxNativeAdLoader destroyOwner(MaxAd ad) {
        ActivityController<EMainActivity> owner = Robolectric.buildActivity(EMainActivity.class).setup();
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.get().getLifecycle();
        // Counted before the wrap adds its observer, and the count must return to this value after
        // destroy.
        int observers = lifecycle.getObserverCount();
        MaxNativeAdLoader loader = new MaxNativeAdLoader();
        HashMap<MaxNativeAdLoader, MaxNativeLifeCallbackWrap> map = new HashMap<>();
        // The wrap is given the map so that it can remove its own entry when the owner is
        // destroyed.
        map.put(loader, new MaxNativeLifeCallbackWrap(owner.get(), loader, ad, map));
        owner.destroy();
        assertTrue(map.isEmpty());
        assertEquals(observers, lifecycle.getObserverCount());
        return loader;
    }

    @Test
    public void ownerDestroyDestroysTheAdOrElseTheLoader() {
        MaxAd ad = new MaxAd();
        MaxNativeAdLoader loader = destroyOwner(ad);
        // With an ad, only the ad is destroyed and the loader is kept.
        assertTrue(ad.destroyed);
        assertFalse(loader.destroyed);

        // With no ad, the loader itself is destroyed.
        assertTrue(destroyOwner(null).destroyed);
    }

    /**
     * Android's Activity.findViewById asks the overridable getWindow(); Robolectric's shadow asks
     * its own window instead. This puts Android's lookup back.
     */
    @Implements(Activity.class)
    public static class AndroidFindViewById extends ShadowActivity {
        /**
         * The activity being shadowed, whose own getWindow is used for the lookup.
         */
        @RealObject Activity real;

        @Implementation
        protected View findViewById(int id) {
            return real.getWindow().findViewById(id);
        }
    }

    @Test
    @Config(shadows = AndroidFindViewById.class)
    public void supportActivityStartsNewTaskAndUsesTopActivity() {
        Application app = RuntimeEnvironment.getApplication();
        EMainActivity top = Robolectric.buildActivity(EMainActivity.class).setup().get();
        Activity support = SupportActivityImpl.INSTANCE.getActivity(app);

        assertFalse(support.isFinishing());
        // The same content view shows that support forwards to the top activity.
        assertSame(top.findViewById(android.R.id.content), support.findViewById(android.R.id.content));

        support.startActivity(new Intent(app, ELoginActivity.class));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ELoginActivity.class.getName(), started.getComponent().getClassName());
        // The start comes from the application context, so it needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
