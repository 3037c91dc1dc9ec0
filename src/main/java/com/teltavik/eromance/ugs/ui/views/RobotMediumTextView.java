/*
 * A text view whose only constructor, which takes just a context, sets the system's medium
 * sans-serif typeface at normal style.
 */
package com.teltavik.eromance.ugs.ui.views;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the system's medium sans-serif face.
 */
public class RobotMediumTextView extends AppCompatTextView {

    public RobotMediumTextView(Context context) {
        super(context);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
