package com.teltavik.eromance.ugs.ui.act.reader;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.utils.core.pay.VipPurchase;

import app.novel.android.main.util.common.ToastUtils;

/**
 * Covers a locked chapter in the page view. "Go to VIP zone" starts the VIP purchase; a finished
 * purchase only asks the host to reload the chapter list, so the server alone decides what unlocks.
 */
public class LockChapterView extends FrameLayout {

    /** Told when a VIP purchase was paid. */
    public interface OnVipPurchasedListener {
        void onVipPurchased();
    }

    public View gradientLockView;
    public ImageView lockIv;
    public LinearLayout lockLayout;
    public ConstraintLayout rootLayout;
    public View gotoVipzone;

    public OnVipPurchasedListener vipPurchasedListener;

    public LockChapterView(Context context) {
        this(context, null);
    }

    public LockChapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockChapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_lock_chapter, this, true);
        ButterKnife.bind(this);
        // gotoVipzone is only set by the bind above, so this must come after it.
        gotoVipzone.setOnClickListener(v -> startVipPurchase());
    }

    public void setOnVipPurchasedListener(OnVipPurchasedListener listener) {
        this.vipPurchasedListener = listener;
    }

    /**
     * getContext() must be an Activity, or this cast throws ClassCastException. The callback only
     * says whether the purchase was paid. An unpaid one shows a toast.
     */
    public final void startVipPurchase() {
        VipPurchase.purchase((Activity) getContext(), paid -> {
            if (!paid) {
                ToastUtils.show(getContext().getString(R.string.reader_vip_unpaid));
            } else if (vipPurchasedListener != null) {
                vipPurchasedListener.onVipPurchased();
            }
        });
    }
}
