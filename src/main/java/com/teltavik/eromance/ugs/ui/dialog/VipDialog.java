/*
 * Shows a greeting dialog addressed to the primary user; its ok button both closes the dialog and
 * finishes the activity that opened it. onCreate inflates and binds the views before setupWindow
 * sizes the window and the name is filled in.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.base.BaseAppCompatActivity;
import com.teltavik.eromance.ugs.utils.core.data.user.UserPersist;

public class VipDialog extends Dialog {
    /**
     * Host activity finished by the ok click; set in the constructor.
     */
    public BaseAppCompatActivity activity;
    @BindView(R.id.iv_closeDlgImg)
    public ImageView bg;
    @BindView(R.id.ok)
    public View ok;
    @BindView(R.id.tv_name)
    public TextView tvName;

    public VipDialog(@NonNull BaseAppCompatActivity context) {
        this(context, 0);
    }

    public VipDialog(@NonNull BaseAppCompatActivity context, int themeResId) {
        super(context, R.style.style_dialog);
        this.activity = context;
    }

    // Full-width, wrap-height, centered window.
    public final void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.ok)
    public void onClick(View view) {
        // Dismisses first, then finishes the host only if the host is set and isUIFinish returns
        // false, so finish is skipped whenever isUIFinish returns true.
        if (view.getId() == R.id.ok) {
            dismiss();
            if (this.activity != null && !this.activity.isUIFinish()) {
                this.activity.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip);
        ButterKnife.bind(this);
        setupWindow();
        // Falls back to this fixed name when there is no primary user or its name is empty, which
        // gives Hi eRomancer!.
        String name = "eRomancer!";
        if (UserPersist.getPrimaryUser() != null && !TextUtils.isEmpty(UserPersist.getPrimaryUser().name)) {
            name = UserPersist.getPrimaryUser().name;
        }
        this.tvName.setText("Hi " + name);
    }
}
