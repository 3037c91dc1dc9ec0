/*
 * Routes the system back press to one of three host-specific exits, chosen by an integer code
 * fixed at construction: code 0 closes the drama history screen, code 1 finishes the main
 * activity, and any other code closes the settings screen.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity;
import com.zenvovia.happy.look.ui.activity.MainActivity;
import com.zenvovia.happy.look.ui.activity.SettingActivity;
import com.zenvovia.happy.look.ui.base.BaseActivity;

public final class BackPressCallback extends OnBackPressedCallback {
   public final BaseActivity host;
   public final int action;
   public BackPressCallback(BaseActivity activity, int action) {
      // Passing true registers the callback as enabled, so it handles back presses from the moment
      // it is added to a dispatcher.
      super(true);
      this.action = action;
      this.host = activity;
   }

   @Override
   public final void handleOnBackPressed() {
      // The code decides which class host is cast to, so a code that doesn't match the host's real
      // class throws ClassCastException here.
      switch (this.action) {
         case 0:
            DramaHistoryActivity historyActivity = (DramaHistoryActivity)this.host;
            DramaHistoryActivity._access$close(historyActivity);
            break;
         case 1:
            MainActivity mainActivity = (MainActivity)this.host;
            mainActivity.finish();
            break;
         default:
            SettingActivity settingActivity = (SettingActivity)this.host;
            SettingActivity._access$close(settingActivity);
      }

   }
}
