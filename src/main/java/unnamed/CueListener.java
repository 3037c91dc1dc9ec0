/*
 * Routes text-track cue callbacks from the media player. List-form cues are passed, with this
 * listener, to TextOutputCompat.dispatchCues. Grouped cues go to one of two static handlers,
 * chosen by the type fixed at construction.
 */
package unnamed;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

public final class CueListener implements TextOutput {
    @Override
    public final void onCues(List list) {
        TextOutputCompat.dispatchCues(this, list);
    }

    public final int type;

    public CueListener(int type) {
        this.type = type;
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        // Only type 0 picks the first handler; every other value, negatives included, falls to the
        // second.
        switch (this.type) {
            case 0:
                DefaultRendererCapabilitiesList.Factory.b(cueGroup);
                return;
            default:
                DownloadHelper.a(cueGroup);
                return;
        }
    }
}
