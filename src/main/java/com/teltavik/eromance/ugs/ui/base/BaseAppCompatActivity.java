package com.teltavik.eromance.ugs.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity. Check isUIFinish() before showing dialogs or other UI work.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /** True once the activity is finishing or destroyed: no dialog may be shown on it then. */
    public boolean isUIFinish() {
        return isFinishing() || isDestroyed();
    }
}
