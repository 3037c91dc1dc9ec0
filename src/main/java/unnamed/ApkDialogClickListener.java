/*
 * Dispatches a click in ApkConfirmDialogCNActivity to one of that activity's static handlers,
 * chosen by the mode fixed at construction; each handler receives the activity and the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity;

public final class ApkDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ApkConfirmDialogCNActivity activity;

    public ApkDialogClickListener(ApkConfirmDialogCNActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = mode;
        ApkConfirmDialogCNActivity apkConfirmDialogCNActivity = activity;
        // Mapping: 0 calls e, 1 calls b, 2 calls d and 3 calls c; any other mode, such as 4 or -1,
        // falls to the default and calls a.
        switch (action) {
            default: {
                ApkConfirmDialogCNActivity.a(apkConfirmDialogCNActivity, view);
                break;
            }
            case 3: {
                ApkConfirmDialogCNActivity.c(apkConfirmDialogCNActivity, view);
                break;
            }
            case 2: {
                ApkConfirmDialogCNActivity.d(apkConfirmDialogCNActivity, view);
                break;
            }
            case 1: {
                ApkConfirmDialogCNActivity.b(apkConfirmDialogCNActivity, view);
                break;
            }
            case 0: {
                ApkConfirmDialogCNActivity.e(apkConfirmDialogCNActivity, view);
                break;
            }
        }
    }
}
