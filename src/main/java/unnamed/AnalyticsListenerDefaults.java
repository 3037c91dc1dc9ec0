/*
 * Supplies no-op bodies for the ExoPlayer AnalyticsListener callbacks as static methods that take
 * the listener itself as the first argument, followed by the event's own parameters. Every method
 * here has an empty body, so a call ignores all of its arguments, returns at once and changes no
 * state. A listener implementation can forward any callback it does not care about to the matching
 * method here. The class holds only static members and is called through its name, never through
 * an instance.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

/**
 * Abstract only so it cannot be instantiated; there are no abstract methods to implement.
 */
public abstract class AnalyticsListenerDefaults {

    /**
     * The analyticsListener argument is never read, so passing a null listener does not fail here.
     */
    public static void onDrmKeysRestored(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The VideoSize is discarded, so a listener that forwards here gets no notice of resolution
     * changes.
     */
    public static void onVideoSizeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
    }

    public static void onDrmSessionAcquired(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Any float volume, including values outside 0 to 1 or NaN, is accepted and ignored.
     */
    public static void onVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, float volume) {
    }

    /**
     * The state int passes through unchecked, since the body never reads it.
     */
    public static void onDrmSessionAcquiredWithState(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int state) {
    }

    /**
     * The Exception is swallowed: it is neither logged nor rethrown, so DRM session errors
     * forwarded here leave no trace.
     */
    public static void onDrmSessionManagerError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void onDrmSessionReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Both the dropped frame count and the elapsed milliseconds are ignored; no totals build up
     * across calls.
     */
    public static void onDroppedVideoFrames(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
    }

    /**
     * Unlike the others, this takes a Player and an Events set instead of an EventTime, and it
     * still does nothing with either.
     */
    public static void onEvents(AnalyticsListener analyticsListener, Player player, AnalyticsListener.Events events) {
    }

    public static void onIsLoadingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    public static void onIsPlayingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean isPlaying) {
    }

    public static void onLoadCanceled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void onLoadCompleted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * The IOException and the wasCanceled flag are dropped, so a forwarded load error is neither
     * logged nor rethrown.
     */
    public static void onLoadError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void onLoadStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /**
     * Same shape as onIsLoadingChanged; both accept the loading flag and ignore it, so forwarding
     * to either gives the same result.
     */
    public static void onLoadingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean isLoading) {
    }

    public static void onMaxSeekToPreviousPositionChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long maxSeekToPreviousPositionMs) {
    }

    public static void onMediaItemTransition(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    public static void onMetadata(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    /**
     * playWhenReady and the reason arrive together, and both are ignored.
     */
    public static void onPlayWhenReadyChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    /**
     * The state int is not checked against the Player state constants.
     */
    public static void onPlaybackStateChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int state) {
    }

    public static void onPlaybackSuppressionReasonChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int playbackSuppressionReason) {
    }

    /**
     * onPlayerError and onPlayerErrorChanged both discard the PlaybackException, a null one
     * included.
     */
    public static void onPlayerError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackException error) {
    }

    public static void onPlayerErrorChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackException error) {
    }

    public static void onPlayerReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Takes playWhenReady and playbackState in one call; neither value is stored.
     */
    public static void onPlayerStateChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    public static void onAudioAttributesChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    public static void onPlaylistMetadataChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata playlistMetadata) {
    }

    public static void onAudioCodecError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    /**
     * The reason int is ignored; onPositionDiscontinuityWithInfo is the variant that also carries
     * both positions.
     */
    public static void onPositionDiscontinuity(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    public static void onAudioDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
    }

    /**
     * Both PositionInfo objects and the reason are ignored; nothing here compares the old and new
     * positions.
     */
    public static void onPositionDiscontinuityWithInfo(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void onAudioDecoderInitializationEnded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * output is typed as Object and never inspected, so any value, null included, is accepted.
     */
    public static void onRenderedFirstFrame(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
    }

    public static void onAudioDecoderReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    public static void onRepeatModeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int repeatMode) {
    }

    public static void onAudioDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onSeekBackIncrementChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long seekBackIncrementMs) {
    }

    public static void onAudioEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onSeekForwardIncrementChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long seekForwardIncrementMs) {
    }

    public static void onAudioInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    public static void onSeekProcessed(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Reuse variant of onAudioInputFormatChanged; the DecoderReuseEvaluation is not read.
     */
    public static void onAudioInputFormatChangedWithReuse(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onSeekStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onAudioPositionAdvancing(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long playoutStartSystemTimeMs) {
    }

    public static void onShuffleModeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {
    }

    /**
     * The audio session id is not stored, so nothing here can report the current session later.
     */
    public static void onAudioSessionIdChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int audioSessionId) {
    }

    public static void onSkipSilenceEnabledChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean skipSilenceEnabled) {
    }

    public static void onAudioSinkError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    /**
     * width and height are not validated; zero or negative sizes pass through the same empty body.
     */
    public static void onSurfaceSizeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height) {
    }

    /**
     * The buffer size, its duration in milliseconds and the time since the last feed are all
     * ignored.
     */
    public static void onAudioUnderrun(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public static void onTimelineChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    public static void onAvailableCommandsChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.Commands availableCommands) {
    }

    public static void onTrackSelectionParametersChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {
    }

    /**
     * No bandwidth figures are accumulated; each call's load time, byte count and bitrate estimate
     * are discarded.
     */
    public static void onBandwidthEstimate(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
    }

    public static void onTracksChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Tracks tracks) {
    }

    /**
     * The CueGroup is ignored, just like the raw cue list passed to onSubtitleCues.
     */
    public static void onCues(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
    }

    public static void onUpstreamDiscarded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    /**
     * The cue list is a raw List, so any element type is accepted without a cast, and it is never
     * read.
     */
    public static void onSubtitleCues(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, List cues) {
    }

    public static void onVideoCodecError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    /**
     * The decoder methods that take a trackType int accept any value; nothing maps the type to a
     * handler.
     */
    public static void onDecoderDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    public static void onVideoDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
    }

    public static void onDecoderEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    public static void onVideoDecoderInitializationEnded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    public static void onVideoDecoderReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    public static void onDecoderInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, Format format) {
    }

    public static void onVideoDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    /**
     * DeviceInfo is dropped, and onDeviceVolumeChanged likewise ignores both the volume and the
     * muted flag.
     */
    public static void onDeviceInfoChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
    }

    public static void onVideoEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
    }

    public static void onDeviceVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int volume, boolean muted) {
    }

    /**
     * The total processing offset in microseconds and the frame count are dropped, so no average
     * is formed.
     */
    public static void onVideoFrameProcessingOffset(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {
    }

    public static void onDownstreamFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    public static void onVideoInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * The DRM key loaded, restored and removed callbacks take only the event time and do nothing
     * with it.
     */
    public static void onDrmKeysLoaded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onVideoInputFormatChangedWithReuse(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onDrmKeysRemoved(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The rotation degrees and the pixel ratio float arrive with the width and height, and all
     * four are ignored.
     */
    public static void onVideoSizeChangedWithDimensions(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
