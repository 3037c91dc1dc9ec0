/*
 * Checks the main activity's two tabs. The launcher intent resolves to this activity, and at
 * startup both fragments are attached with only the store one shown. Tab clicks swap which
 * fragment is hidden, and a new intent from gotoMainActivity switches to the tab it names.
 */
package com.teltavik.eromance.ugs.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class EMainActivityTest extends ServerTest {

    @Test
    public void launcherIntentStartsMainWithBothTabsSwitchable() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher entry must resolve to this activity before the test builds it from that
        // intent.
        assertEquals(EMainActivity.class.getName(), launch.getComponent().getClassName());

        EMainActivity activity = Robolectric.buildActivity(EMainActivity.class, launch).setup().get();
        assertTrue(activity.storeFragment.isAdded());
        assertTrue(activity.libraryFragment.isAdded());
        assertFalse(activity.storeFragment.isHidden());
        assertTrue(activity.libraryFragment.isHidden());

        activity.findViewById(R.id.tab_library).performClick();
        assertTrue(activity.storeFragment.isHidden());
        assertFalse(activity.libraryFragment.isHidden());

        activity.findViewById(R.id.tab_store).performClick();
        assertFalse(activity.storeFragment.isHidden());
    }

    @Test
    public void gotoMainActivitySelectsTheNamedTab() {
        EMainActivity activity = Robolectric.buildActivity(EMainActivity.class).setup().get();
        activity.selectTab(EMainActivity.TAB_LIBRARY);

        // gotoMainActivity only starts an activity. The test takes the started intent and hands it
        // to onNewIntent itself, as happens for an activity that is already running. The library
        // tab is selected first so that the switch back to the store tab can be seen.
        EMainActivity.gotoMainActivity(activity, EMainActivity.TAB_STORE, "test", null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        activity.onNewIntent(next);
        assertEquals(EMainActivity.TAB_STORE, activity.currentTab);
        assertTrue(activity.libraryFragment.isHidden());
    }
}
