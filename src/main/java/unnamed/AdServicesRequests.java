/*
 * Static helpers that build Android ad-selection request objects and builders by passing their
 * arguments unchanged to the platform constructors, plus one helper that adjusts a text layout
 * builder. The class holds no state, so the methods can be called in any order.
 */
package unnamed;

import android.adservices.adselection.ReportEventRequest;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.adselection.UpdateAdCounterHistogramRequest;
import android.adservices.common.AdTechIdentifier;
import android.text.StaticLayout;

public abstract class AdServicesRequests {


    public static UpdateAdCounterHistogramRequest.Builder newUpdateAdCounterHistogramRequestBuilder(long adSelectionId, int behavior, AdTechIdentifier adTechIdentifier) {
        return new UpdateAdCounterHistogramRequest.Builder(adSelectionId, behavior, adTechIdentifier);
    }


    public static ReportEventRequest.Builder newReportEventRequestBuilder(long adSelectionId, String eventKey, String eventData, int reportingDestinations) {
        return new ReportEventRequest.Builder(adSelectionId, eventKey, eventData, reportingDestinations);
    }

    public static ReportImpressionRequest newReportImpressionRequest(long adSelectionId) {
        return new ReportImpressionRequest(adSelectionId);
    }


    public static void noopTwo() {

    }

    public static void noopOne() {

    }


    /**
     * Forces the flag to false on the builder passed in; the builder is changed in place and
     * nothing is returned.
     */
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {

        builder.setUseBoundsForWidth(false);


    }


}
