/*
 * Gathers one-call wrappers around newer Android and Material platform APIs. Each static method
 * either builds an object or applies one fixed setting to the argument it is given, and no state
 * is shared between them.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.measurement.WebSourceParams;
import android.app.ActivityOptions;
import android.net.Uri;
import android.view.SurfaceView;
import android.widget.EditText;
import android.window.SurfaceSyncGroup;

import com.google.android.material.search.SearchBar;

public abstract class ApiCompat {
    public static ReportImpressionRequest createImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    public static WebSourceParams.Builder createSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static SurfaceSyncGroup createSurfaceSyncGroup() {
        // Every call builds a new group under the same fixed name, so all groups returned here
        // carry an identical name.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static ActivityOptions setBackgroundStartMode(ActivityOptions activityOptions) {
        // Returns the setter's result rather than the argument passed in, with background activity
        // starts for pending intents set to allowed.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
        // Only the left and right offsets come from the caller; the top and bottom offsets are
        // always zero.
        searchBar.setHandwritingBoundsOffsets(left, 0.0f, right, 0.0f);
    }

    public static void setSurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
    }

    // Intentionally empty.
    public static void noOp() {
    }

    // Intentionally empty.
    public static void emptyStub() {
    }
}
