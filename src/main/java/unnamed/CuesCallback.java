/*
 * Holds a list of cues that is passed unchanged to a player listener's onCues when this object is
 * invoked as a ListenerSet event; the object also accepts file download completion.
 */
package unnamed;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.io.File;
import java.util.List;

public final class CuesCallback implements ListenerSet.Event, FileDownloadTask.Callback {
    public final List cues;

    public CuesCallback(List cues) {
        this.cues = cues;
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onCues(this.cues);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a(this.cues, file);
    }
}
