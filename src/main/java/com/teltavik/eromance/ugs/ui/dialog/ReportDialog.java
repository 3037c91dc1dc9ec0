/*
 * Shows a report form where the user toggles any of six reasons, optionally types a description,
 * and submits them to the book service. onCreate inflates the layout and binds views through
 * ButterKnife, then sets up the window and the character counter. That order matters because
 * setupWindow uses the bound edit text. Each reason click flips one slot of reasonChecked and
 * restyles its view, and submit refuses to send until at least one slot is set. A successful
 * request logs the chosen reasons, shows a thank-you toast and closes the dialog.
 */
package com.teltavik.eromance.ugs.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.base.BaseAppCompatActivity;
import com.teltavik.eromance.ugs.utils.core.data.entitys.EmptyEntity;
import com.teltavik.eromance.ugs.utils.core.net.api.BookService;

import com.teltavik.eromance.ugs.utils.analytics.EventReporter;
import com.teltavik.eromance.ugs.utils.core.net.ApiObserver;
import com.teltavik.eromance.ugs.utils.core.net.RetrofitManager;
import com.teltavik.eromance.ugs.utils.core.net.SchedulerProvider;

import app.novel.android.main.util.common.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportDialog extends Dialog {
    public String bookId;
    @BindView(R.id.tv_content_1)
    public TextView mContent1;
    @BindView(R.id.tv_content_2)
    public TextView mContent2;
    @BindView(R.id.tv_content_3)
    public TextView mContent3;
    @BindView(R.id.tv_content_4)
    public TextView mContent4;
    @BindView(R.id.tv_content_5)
    public TextView mContent5;
    @BindView(R.id.tv_content_6)
    public TextView mContent6;
    @BindView(R.id.et_desc)
    public EditText mDescEt;
    @BindView(R.id.rl_desc)
    public RelativeLayout mDescRl;
    @BindView(R.id.tv_num)
    public TextView mNumTv;
    public String source;
    public String targetId;
    /**
     * Parallel to reasonLabels: index i is toggled by tv_content_(i+1), so tv_content_3 flips
     * index 2, whose label is Wrong Spelling. All start false, so submit is blocked until a reason
     * is tapped.
     */
    public boolean[] reasonChecked = {false, false, false, false, false, false};
    /**
     * Labels sent to the server and logged, in the same order as reasonChecked. The lengths must
     * match because submitReport indexes this array with the loop index over reasonChecked.
     */
    public String[] reasonLabels = {"Missing Content", "Disordered Chapters", "Wrong Spelling", "Copyright Violation", "Hate of Bullying", "Others"};

    /**
     * Stores the ids and source that submitReport later puts into its request; source is also
     * logged as From when the dialog is created.
     */
    public ReportDialog(@NonNull BaseAppCompatActivity activity, String bookId, String targetId, String source) {
        this(activity, 0);
        this.bookId = bookId;
        this.targetId = targetId;
        this.source = source;
    }

    public ReportDialog(@NonNull BaseAppCompatActivity context, int themeResId) {
        super(context, R.style.style_dialog);
    }

    // Full-width, wrap-height, centered window; also tracks the description length.
    public final void setupWindow() {
        // With no window the method returns before adding the text listener, so the count label is
        // then never updated.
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
        // Requires mDescEt to be bound already, hence the call after ButterKnife.bind in onCreate.
        mDescEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over a fixed 150, so typing 42 characters shows 42/150.
                ReportDialog.this.mNumTv.setText(s.length() + "/150");
            }
        });
    }

    /**
     * Collects checked labels in index order into a list for the request and a comma-joined string
     * for analytics, then sends the request asynchronously. With reasons 1 and 3 checked, the list
     * is [Missing Content, Wrong Spelling] and the string is Missing Content,Wrong Spelling.
     */
    public final void submitReport() {
        ArrayList<String> reasonsList = new ArrayList<>();
        String reasonStr = "";
        int i = 0;
        while (true) {
            boolean[] checked = this.reasonChecked;
            if (i < checked.length) {
                if (checked[i]) {
                    reasonsList.add(this.reasonLabels[i]);
                    // The empty check avoids a leading comma before the first label.
                    reasonStr = TextUtils.isEmpty(reasonStr) ? this.reasonLabels[i] : reasonStr + "," + this.reasonLabels[i];
                }
                i++;
            } else {
                // A separate variable fixed after the loop lets the anonymous observer capture the
                // joined string, since reasonStr itself is reassigned.
                String reportType = reasonStr;
                // The description is read at submit time and may be empty.
                RetrofitManager.getInstance().create(BookService.class).report(new BookService.ReportParam(this.bookId, this.targetId, reasonsList, this.mDescEt.getText().toString(), this.source)).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new ApiObserver<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity entity) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Type", reportType);
                        EventReporter.getInstance().logEvent("Popup_Report_Submit", map);
                        ToastUtils.show("Thanks for your feedback.");
                        // This class dismisses the dialog only here, after the request succeeds.
                        ReportDialog.this.dismiss();
                    }
                });
                return;
            }
        }
    }

    // Restyles the toggled reason and shows the description box while any reason is selected.
    public final void updateReasonStyle(TextView view, boolean isSelected) {
        view.setBackgroundResource(isSelected ? R.drawable.bg_dialog_picker_selected : R.drawable.bg_dialog_picker_unselected);
        view.setTextColor(Color.parseColor(isSelected ? "#ffffff" : "#cccccc"));
        boolean[] checked = this.reasonChecked;
        int length = checked.length;
        boolean isShow = false;
        for (int i = 0; i < length; i++) {
            if (checked[i]) {
                isShow = true;
            }
        }
        if (isShow) {
            this.mDescRl.setVisibility(View.VISIBLE);
        } else {
            this.mDescRl.setVisibility(View.GONE);
        }
    }

    /**
     * Routes every bound click: submit validates, cancel dismisses, and each tv_content_N toggles
     * reasonChecked[N-1] and restyles that view.
     */
    @OnClick({R.id.tv_content_1, R.id.tv_content_2, R.id.tv_content_3, R.id.tv_content_4, R.id.tv_content_5, R.id.tv_content_6, R.id.cancel, R.id.btn_submit})
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_submit) {
            if (id != R.id.cancel) {
                switch (id) {
                    case R.id.tv_content_1: {
                        boolean[] checked = this.reasonChecked;
                        checked[0] = !checked[0];
                        updateReasonStyle(this.mContent1, this.reasonChecked[0]);
                        return;
                    }
                    case R.id.tv_content_2: {
                        boolean[] checked = this.reasonChecked;
                        checked[1] = !checked[1];
                        updateReasonStyle(this.mContent2, this.reasonChecked[1]);
                        return;
                    }
                    case R.id.tv_content_3: {
                        boolean[] checked = this.reasonChecked;
                        checked[2] = !checked[2];
                        updateReasonStyle(this.mContent3, this.reasonChecked[2]);
                        return;
                    }
                    case R.id.tv_content_4: {
                        boolean[] checked = this.reasonChecked;
                        checked[3] = !checked[3];
                        updateReasonStyle(this.mContent4, this.reasonChecked[3]);
                        return;
                    }
                    case R.id.tv_content_5: {
                        boolean[] checked = this.reasonChecked;
                        checked[4] = !checked[4];
                        updateReasonStyle(this.mContent5, this.reasonChecked[4]);
                        return;
                    }
                    case R.id.tv_content_6: {
                        boolean[] checked = this.reasonChecked;
                        checked[5] = !checked[5];
                        updateReasonStyle(this.mContent6, this.reasonChecked[5]);
                        return;
                    }
                    default:
                        return;
                }
            }
            // Reached only for cancel, since the switch returns for every other non-submit id.
            dismiss();
            return;
        }
        // Submit path: sends nothing and shows a prompt unless at least one reason is checked.
        boolean isAllEmpty = true;
        for (boolean isChecked : this.reasonChecked) {
            if (isChecked) {
                isAllEmpty = false;
            }
        }
        if (isAllEmpty) {
            ToastUtils.show("Please select the reason");
        } else {
            submitReport();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // dialog's content.
        ButterKnife.bind(this);
        setupWindow();
        // Logs the show event with the caller-supplied source as From and a fixed BookIssue type.
        HashMap<String, String> map = new HashMap<>();
        map.put("From", this.source);
        map.put("Type", "BookIssue");
        EventReporter.getInstance().logEvent("Popup_Report_Show", map);
    }
}
