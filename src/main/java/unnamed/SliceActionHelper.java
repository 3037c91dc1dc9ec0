/*
 * Static helpers for building and reading action slices. They check item hints, create an "Action"
 * spec at version 0, start builders, copy them, and add text or pending-intent actions.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.net.Uri;

import java.util.List;

public abstract class SliceActionHelper {
  /**
   * Both no-op methods do nothing when called.
   */
  public static void noOpFirst(){}
  public static void noOpSecond(){}
  public static boolean hasPendingIntentHint(SliceItem item) {
    return item.hasHint("androidx.credentials.provider.action.SLICE_HINT_PENDING_INTENT");
  }
  public static boolean hasSubtextHint(SliceItem item) {
    return item.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
  }
  public static boolean hasTitleHint(SliceItem item) {
    return item.hasHint("androidx.credentials.provider.action.HINT_ACTION_TITLE");
  }
  public static Slice.Builder newBuilderForSpec(SliceSpec type) {
    // The slice gets no URI of its own, so only the spec marks its type.
    return new Slice.Builder(Uri.EMPTY, type);
  }
  public static Slice.Builder addText(Slice.Builder b, CharSequence s, List l) {
    // A null subtype tags the text only by the hints in l.
    return b.addText(s, null, l);
  }
  public static SliceSpec createActionSpec() {
    return new SliceSpec("Action", 0);
  }
  public static Slice.Builder copyBuilder(Slice.Builder builder) {
    return new Slice.Builder(builder);
  }
  public static void addAction(Slice.Builder b, PendingIntent i, Slice s) {
    // The null subtype leaves the action's meaning to slice s and its hints.
    b.addAction(i, s, null);
  }
}
