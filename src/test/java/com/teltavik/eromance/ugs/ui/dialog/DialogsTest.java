/*
 * Exercises three dialogs shown over one Robolectric main activity: the guest prompt, the rating
 * prompt and the VIP greeting. Each test creates the dialog against that activity and presses its
 * views through click(). It then checks whether the dialog closed, which activity was started, the
 * rating flags kept in SpUtils preferences, and the latest toast. Flags set by one rating dialog
 * stay in the preferences, so later dialogs in the same test see them.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teltavik.eromance.ugs.testing.ServerTest;
import com.teltavik.eromance.ugs.ui.act.ELoginActivity;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;
import com.teltavik.eromance.ugs.utils.core.data.bean.PrimaryUser;
import com.teltavik.eromance.ugs.utils.core.data.user.UserPersist;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.novel.android.main.util.common.SpUtils;
import app.shared.core.common.utils.storage.prefs.RatingPrefs;

public class DialogsTest extends ServerTest {
    private EMainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the dialogs built on it
        // have a live window to attach to.
        activity = Robolectric.buildActivity(EMainActivity.class).setup().get();
    }

    private void click(View v) {
        v.performClick();
        // Runs the work the click handler posted to the main looper, such as a dismiss or an
        // activity start, so the asserts after each click see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guestCancelClosesAndLoginOpensLogin() {
        GuestDialog dialog = new GuestDialog(activity);
        dialog.show();
        click(dialog.cancel);
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog; no intent was recorded, so the shadow returns null.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The first dialog is dismissed by now, so a new one is built to test the other button.
        dialog = new GuestDialog(activity);
        dialog.show();
        click(dialog.bind);
        assertFalse(dialog.isShowing());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(ELoginActivity.class.getName(), login.getComponent().getClassName());
        // The recorded login intent must be enough to set up ELoginActivity without it finishing
        // at once.
        assertFalse(Robolectric.buildActivity(ELoginActivity.class, login).setup().get().isFinishing());
    }

    /**
     * Every submit, whatever the stars, must leave KEY_RATED set and show the thank-you toast.
     * Showing the dialog alone must already have set KEY_SHOWN.
     */
    private void submitRating(float stars) {
        RatingusDialog dialog = new RatingusDialog(activity);
        dialog.show();
        assertTrue(SpUtils.getBoolean(RatingPrefs.KEY_SHOWN, false));
        dialog.ratingbar.setRating(stars);
        click(dialog.bind);
        assertFalse(dialog.isShowing());
        assertTrue(SpUtils.getBoolean(RatingPrefs.KEY_RATED, false));
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingCancelClosesBelowFourOnlyThanksFourStarsOpensStoreListing() {
        RatingusDialog dialog = new RatingusDialog(activity);
        dialog.show();
        click(dialog.cancel);
        assertFalse(dialog.isShowing());
        // Cancelling is not a rating: KEY_RATED stays false.
        assertFalse(SpUtils.getBoolean(RatingPrefs.KEY_RATED, false));

        submitRating(3);
        // Three stars only thank the user; no store listing is opened.
        assertNull(shadowOf(activity).getNextStartedActivity());

        submitRating(4);
        // Four stars also open the market details page for this app's own package.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }

    @Test
    public void vipGreetsStoredUserOrFallbackAndOkFinishes() {
        VipDialog dialog = new VipDialog(activity);
        dialog.show();
        // With no stored user, the greeting falls back to a fixed name.
        assertEquals("Hi eRomancer!", dialog.tvName.getText().toString());
        dialog.dismiss();

        PrimaryUser user = new PrimaryUser();
        user.name = "Ann";
        // Once a user is stored, a newly built dialog greets by that name.
        UserPersist.storePrimaryUser(user);
        dialog = new VipDialog(activity);
        dialog.show();
        assertEquals("Hi Ann", dialog.tvName.getText().toString());
        click(dialog.ok);
        assertFalse(dialog.isShowing());
        // OK closes the dialog and also finishes the host activity.
        assertTrue(activity.isFinishing());
    }
}
