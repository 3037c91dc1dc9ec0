/*
 * Runs the debug screen's button actions, with the action id given at construction choosing what
 * happens. Id 0 clears user data and closes the activity. Id 1 switches between the test and real
 * server, saves the choice and updates the label. Id 2 and any other id run the activity's time
 * check with different SwitchFunction arguments.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.teltavik.eromance.ugs.ui.act.EDebugActivity;

public final class DebugClickListener implements View.OnClickListener {

    public final int action;
    public final EDebugActivity activity;

    public DebugClickListener(EDebugActivity activity, int actionId) {
        this.action = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EDebugActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.clearAppUserData();
                activity.finish();
                return;
            case 1:
                activity.testServer = !activity.testServer;
                // The choice is saved before the label is touched, so it persists even if the
                // checkNotNull on the label throws.
                AppPrefs.putBoolean("is_test_server", activity.testServer);
                if (activity.testServer) {
                    TextView textView = activity.serverText;
                    NullChecks.checkNotNull(textView);
                    // The label shows the server now selected: test here, real in the else branch.
                    textView.setText("测试服务器");
                    return;
                } else {
                    TextView textView2 = activity.serverText;
                    NullChecks.checkNotNull(textView2);
                    textView2.setText("真实服务器");
                    return;
                }
            case 2:
                activity.checkTime(new SwitchFunction(6));
                return;
            default:
                activity.checkTime(new SwitchFunction(7));
                return;
        }
    }
}
