package com.teltavik.eromance.ugs.ui.act;

import com.teltavik.eromance.ugs.ui.base.BaseActivity;

/**
 * Stand-in for the sign-in screen, opened from the guest prompt: sign-in is a service that is not
 * rebuilt, so this is an empty screen that only opens; back closes it.
 */
public class ELoginActivity extends BaseActivity {
}
