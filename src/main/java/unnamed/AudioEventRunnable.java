/*
 * Delivers one ExoPlayer audio renderer event to the dispatcher's listener, chosen by kind: 0
 * reports that audio was enabled, and any other value reports that it was disabled, both passing
 * the same DecoderCounters.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;

public final class AudioEventRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // castNonNull only casts, so a null listener fails here with a
                // NullPointerException.
                Util.castNonNull(this.dispatcher.listener).onAudioEnabled(this.counters);
                return;
            default: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
                DecoderCounters decoderCounters = this.counters;
                // The counters are brought up to date before the disabled report hands them over.
                decoderCounters.ensureUpdated();
                Util.castNonNull(eventDispatcher.listener).onAudioDisabled(decoderCounters);
                return;
            }
        }
    }
}
