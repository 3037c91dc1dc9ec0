/*
 * Static helpers that each make one call into newer Android APIs. Four return new, empty builders
 * for custom-audience objects and trusted bidding data, one adds a visible line rectangle to a
 * cursor-anchor builder, and one builds a credential-clearing exception. The calls are independent
 * and no state is kept between them.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.credentials.ClearCredentialStateException;
import android.view.inputmethod.CursorAnchorInfo;

// Статические обёртки над классами новых API Android
// (CustomAudience, LeaveRequest, TrustedBiddingData и т.п.).
public abstract class AndroidBuilders {

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder newLeaveRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    /**
     * Passes the four edges in left, top, right, bottom order and changes the given builder in
     * place, so nothing is returned.
     */
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    /**
     * Both strings go straight to the exception's constructor.
     */
    public static ClearCredentialStateException newClearCredentialStateException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }

    public static void noop() {
    }
}
