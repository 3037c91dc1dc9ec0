/*
 * Runnable that performs one startup initialisation call on the stored context. The task type
 * given at construction picks which one. Each case hands the context to a static helper of an
 * imported library and returns.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.adjust.sdk.AdjustInstance;

public final class StartupInitTask implements Runnable {
    public final Context context;
    public final int taskType;

    public StartupInitTask(Context context, int taskType) {
        this.taskType = taskType;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                AdjustInstance.a(this.context);
                return;
            case 1:
                AppCompatDelegate.a(this.context);
                return;
            case 2:
                AppCompatDelegate.b(this.context);
                return;
            case 3:
                ProfileInstallerInitializer.b(this.context);
                return;
            case 4:
                ProfileInstallerInitializer.a(this.context);
                return;
            // Every type outside 0 to 4, negatives included, runs this helper.
            default:
                com.applovin.impl.c1.c(this.context);
                return;
        }
    }
}
