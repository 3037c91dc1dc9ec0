package com.teltavik.eromance.ugs.utils.newad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.teltavik.eromance.ugs.ui.act.ELoginActivity;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;
import com.teltavik.eromance.ugs.utils.newad.ad.MaxNativeLifeCallbackWrap;
import com.teltavik.eromance.ugs.utils.newad.ad.utils.SupportActivityImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private MaxNativeAdLoader destroyOwner(MaxAd ad) {
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        MaxNativeAdLoader loader = new MaxNativeAdLoader();
        HashMap<MaxNativeAdLoader, MaxNativeLifeCallbackWrap> map = new HashMap<>();
        map.put(loader, new MaxNativeLifeCallbackWrap(owner, loader, ad, map));
        assertEquals(1, owner.registry.getObserverCount());
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertTrue(map.isEmpty());
        assertEquals(0, owner.registry.getObserverCount());
        return loader;
    }

    @Test
    public void ownerDestroyDestroysAdAndLeavesMap() {
        MaxAd ad = new MaxAd();
        MaxNativeAdLoader loader = destroyOwner(ad);
        assertTrue(ad.destroyed);
        assertFalse(loader.destroyed);
    }

    @Test
    public void ownerDestroyWithoutAdDestroysLoader() {
        MaxNativeAdLoader loader = destroyOwner(null);
        assertTrue(loader.destroyed);
    }

    @Test
    public void supportActivityStartsNewTaskAndUsesTopActivity() {
        Application app = RuntimeEnvironment.getApplication();
        EMainActivity top = Robolectric.buildActivity(EMainActivity.class).setup().get();
        Activity support = SupportActivityImpl.INSTANCE.getActivity(app);

        assertFalse(support.isFinishing());
        android.app.Activity t = com.teltavik.eromance.ugs.App.getInstance().topActivity.get();
        System.out.println("DBG app=" + app + " inst=" + com.teltavik.eromance.ugs.App.getInstance() + " top=" + t + " mine=" + top);
        System.out.println("DBG win=" + support.getWindow() + " topwin=" + top.getWindow() + " decor=" + top.getWindow().getDecorView());
        System.out.println("DBG viaWin=" + top.getWindow().findViewById(android.R.id.content));
        assertNotNull(top.findViewById(android.R.id.content));
        assertSame(top.findViewById(android.R.id.content), support.findViewById(android.R.id.content));

        support.startActivity(new Intent(app, ELoginActivity.class));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ELoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
