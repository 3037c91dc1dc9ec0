/*
 * Shared base for the app's activities; adds nothing to BaseAppCompatActivity.
 */
package com.teltavik.eromance.ugs.ui.base;

public class BaseActivity extends BaseAppCompatActivity {
}
