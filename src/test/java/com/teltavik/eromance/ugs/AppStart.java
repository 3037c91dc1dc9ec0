/*
 * Runs the app's launcher activity in a Robolectric test against the in-process book server and
 * reports what it shows. start resolves the launch intent and builds the activity through setup
 * and visible. It lets the main looper run for three seconds so that server answers can arrive on
 * screen. It then prints every visible non-empty text depth-first through printTexts and renders
 * the decor view into a PNG file.
 */
package com.teltavik.eromance.ugs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.teltavik.eromance.ugs.testing.ServerTest;
import com.teltavik.eromance.ugs.ui.act.EMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the stub book server, launches the launcher activity, prints
 * the texts the screen shows and saves a screenshot (target/screenshot.png, or -Dscreenshot=FILE).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends ServerTest {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        EMainActivity activity = Robolectric.buildActivity(EMainActivity.class, launch).setup().visible().get();
        // The condition only turns true once three seconds have passed, so idleUntil keeps idling
        // the main looper that long, well within its ten-second limit.
        long end = System.currentTimeMillis() + 3000;
        idleUntil(() -> System.currentTimeMillis() > end);

        View root = activity.getWindow().getDecorView();
        System.out.println("Book server: " + server.baseUrl());
        System.out.println("Screen texts:");
        printTexts(root);

        // Measuring and laying out at exactly 720 by 1280 px matches the bitmap, so the drawing
        // fills it; 360dp by 640dp at xhdpi (2x) is the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, so texts inside invisible
        // or gone containers are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
