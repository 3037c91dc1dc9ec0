/*
 * Dialog shown for a spin prize. It inflates its binding, starts an endless rotation of the spin
 * view, fills its texts by prize type, logs a page_view event, and wires three buttons and a
 * dismiss listener. Prizes of type "coin" get a formatted title and coin texts; every other type
 * hides the title and puts the value in the body. The animator is kept in spinAnimator so it can
 * be reached after binding, while the activity, prize and callback are fixed at construction.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.reward.PrizeConfig;
import com.teltavik.eromance.ugs.R;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

// Диалог награды за спин
public final class SpinRewardDialog extends BaseDialog {

    public final Activity activity;
    public final PrizeConfig prizeConfig;
    public final Function1 callback;

    public ObjectAnimator spinAnimator;
    public Integer lastSelected;

    static {
        new Companion(null);
    }

    public SpinRewardDialog(@NotNull Activity mActivity, @NotNull PrizeConfig mPrizeConfig, @NotNull Function1 callback) {
        super(mActivity, 0, 2, null);
        // All three arguments are checked for null before any field is set.
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(mPrizeConfig, "mPrizeConfig");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = mActivity;
        this.prizeConfig = mPrizeConfig;
        this.callback = callback;
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Uses the dialog's own layout inflater.
        DialogSpinBinding binding = DialogSpinBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public final void bindView(ViewBinding binding) {
        DialogSpinBinding spinBinding = (DialogSpinBinding) binding;
        // The spin is continuous: one full turn every 6000 ms, linear, restarting forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(spinBinding.spinView, "rotation", new float[]{0.0F, 360.0F});
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(6000L);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        this.spinAnimator = animator;
        // Compared with areEqual, so a null type goes to the else branch like any other non-coin
        // type.
        if (Intrinsics.areEqual(this.prizeConfig.getType(), "coin")) {
            TextView titleText = spinBinding.titleText;
            Activity activity = this.activity;
            // The value is made a string before formatting, so a value of 50 fills the title's
            // placeholder with "50".
            Object[] titleArgs = new Object[]{String.valueOf(this.prizeConfig.getValue())};
            String title = activity.getString(R.string.reward_dialog_coins_title, titleArgs);
            titleText.setText(title);
            spinBinding.bodyText.setText(activity.getString(R.string.reward_dialog_coins_body));
            spinBinding.primaryButton.setText(activity.getString(R.string.reward_once_more));
            spinBinding.secondaryButton.setText(activity.getString(R.string.reward_keep_watching));
            Analytics analytics = Analytics.getInstance();
            // Both branches log the same keys; only the page_view value differs, coin_popup_spin
            // here and ad_free_popup_spin below.
            KeyValuePair[] params = new KeyValuePair[]{new KeyValuePair("page_view", "coin_popup_spin"), new KeyValuePair("coin_name", this.prizeConfig.getName()), new KeyValuePair("coin_value", String.valueOf(this.prizeConfig.getValue()))};
            analytics.logEvent("page_view", MapBuilder.mapOf(params));
        } else {
            // The ad-free variant shows no title.
            spinBinding.titleText.setVisibility(View.GONE);
            spinBinding.primaryButton.setText(this.activity.getString(R.string.reward_spin_again));
            TextView bodyText = spinBinding.bodyText;
            Activity activity = this.activity;
            Object[] bodyArgs = new Object[]{String.valueOf(this.prizeConfig.getValue())};
            // The prize value fills the body's placeholder instead of a title.
            String body = activity.getString(R.string.reward_dialog_free_time_body, bodyArgs);
            bodyText.setText(body);
            spinBinding.secondaryButton.setText(activity.getString(R.string.reward_redeem_it));
            Analytics analytics = Analytics.getInstance();
            KeyValuePair[] params = new KeyValuePair[]{new KeyValuePair("page_view", "ad_free_popup_spin"), new KeyValuePair("coin_name", this.prizeConfig.getName()), new KeyValuePair("coin_value", String.valueOf(this.prizeConfig.getValue()))};
            analytics.logEvent("page_view", MapBuilder.mapOf(params));
        }

        // The listener index tells the buttons apart: 0 for primary, 1 for secondary and 2 for
        // close.
        spinBinding.primaryButton.setOnClickListener(new SpinClickListener(this, 0));
        spinBinding.secondaryButton.setOnClickListener(new SpinClickListener(this, 1));
        spinBinding.closeButton.setOnClickListener(new SpinClickListener(this, 2));
        this.setOnDismissListener(new DismissListener(this, 2));
    }

    public static final class Companion {

        public Companion(DefaultArgs defaultArgs) {
        }
    }
}
