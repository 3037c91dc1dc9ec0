/*
 * Looks up the reader screen's views inside a given root view, stores them into the matching
 * fields of an EReaderActivity, and clears those same fields again on unbind. The constructor does
 * every lookup at once, so each listed id must already exist in the inflated layout; a missing id
 * or a view of the wrong class makes the lookup throw. After unbind the binding holds no activity,
 * and a second unbind throws, so each instance binds and releases once.
 */
package com.teltavik.eromance.ugs.ui.act.reader;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.views.book.ChapterNavigationView;

import butterknife.internal.Utils;

public class EReaderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it both as the activity
     * to clear and as the sign that clearing has not happened yet.
     */
    public EReaderActivity target;

    @UiThread
    public EReaderActivity_ViewBinding(EReaderActivity target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the named class; the quoted text
        // only labels the field in the exception thrown when the view is missing or has another
        // type. For example, if R.id.pageView held a plain View, this step would throw rather than
        // leave a wrongly typed field.
        target.headMenuLayout = Utils.findRequiredViewAsType(source, R.id.headMenuLayout, "field 'headMenuLayout'", RelativeLayout.class);
        target.footMenuLayout = Utils.findRequiredViewAsType(source, R.id.footMenuLayout, "field 'footMenuLayout'", LinearLayout.class);
        target.pageView = Utils.findRequiredViewAsType(source, R.id.pageView, "field 'pageView'", PageView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
        target.catalogIv = Utils.findRequiredViewAsType(source, R.id.catalogIv, "field 'catalogIv'", ImageView.class);
        target.brightnessIv = Utils.findRequiredViewAsType(source, R.id.brightnessIv, "field 'brightnessIv'", ImageView.class);
        target.nightViewIv = Utils.findRequiredViewAsType(source, R.id.nightViewIv, "field 'nightViewIv'", ImageView.class);
        target.settingIc = Utils.findRequiredViewAsType(source, R.id.settingIc, "field 'settingIc'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.bookNameTv, "field 'bookNameTv'", TextView.class);
        target.readChapterNavigationView = Utils.findRequiredViewAsType(source, R.id.readChapterNavigationView, "field 'readChapterNavigationView'", ChapterNavigationView.class);
        target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.mDlSlide, "field 'mDlSlide'", DrawerLayout.class);
        // bookDetailTv is looked up without a type, so any view class is accepted for this id.
        target.bookDetailTv = Utils.findRequiredView(source, R.id.bookDetailTv, "field 'bookDetailTv'");
        target.mReport = Utils.findRequiredViewAsType(source, R.id.mReport, "field 'mReport'", ImageView.class);
        target.addIcon = Utils.findRequiredViewAsType(source, R.id.addIcon, "field 'addIcon'", ImageView.class);
        target.addLibBtn = Utils.findRequiredViewAsType(source, R.id.addLibBtn, "field 'addLibBtn'", TextView.class);
        target.addLibZone = Utils.findRequiredViewAsType(source, R.id.addLibZone, "field 'addLibZone'", ConstraintLayout.class);
        target.bottomMenuZone = Utils.findRequiredViewAsType(source, R.id.bottomMenuZone, "field 'bottomMenuZone'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before nulling this.target keeps the activity reachable for the
        // clearing below, while the binding already counts as released.
        EReaderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's hold on its views; a field added to the
        // constructor needs a matching line here, or it stays set after unbind.
        target.headMenuLayout = null;
        target.footMenuLayout = null;
        target.pageView = null;
        target.rootLayout = null;
        target.catalogIv = null;
        target.brightnessIv = null;
        target.nightViewIv = null;
        target.settingIc = null;
        target.back = null;
        target.bookNameTv = null;
        target.readChapterNavigationView = null;
        target.mDlSlide = null;
        target.bookDetailTv = null;
        target.mReport = null;
        target.addIcon = null;
        target.addLibBtn = null;
        target.addLibZone = null;
        target.bottomMenuZone = null;
    }
}
