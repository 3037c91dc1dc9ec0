package com.teltavik.eromance.ugs.ui.act;

import com.teltavik.eromance.ugs.ui.base.BaseActivity;

/**
 * Sign-in screen opened from the guest prompt. The sign-in service is not part of the reader, so
 * the screen only opens; back closes it.
 */
public class ELoginActivity extends BaseActivity {
}
