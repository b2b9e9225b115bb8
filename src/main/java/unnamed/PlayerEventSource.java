/*
 * Listener contract for player events. Only onEvent must be implemented; every other callback has
 * an empty default, so an implementor overrides just the events it handles.
 */
package unnamed;

public interface PlayerEventSource {
    /**
     * Only abstract method, so a lambda can implement the interface.
     */
    void onEvent();

    default void onAvailableCommandsChanged() {
    }

    default void onIsLoadingChanged() {
    }

    default void onTracksChanged(DeviceInfo deviceInfo) {
    }

    /**
     * Playback state arrives as a raw int.
     */
    default void onPlaybackStateChanged(int state) {
    }

    default void onIsPlayingChanged() {
    }

    default void onMediaItemTransition() {
    }

    default void onEvents() {
    }

    default void onPlayerError(MediaItem mediaItem) {
    }

    /**
     * Receives both the old and the new position together with an int reason code.
     */
    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    default void onPlayWhenReadyChanged() {
    }

    default void onPlayerErrorChanged(MediaItem mediaItem) {
    }

    default void onSeekProcessed() {
    }

    default void onCues() {
    }

    default void onRenderedFirstFrame() {
    }

    default void onTimelineChanged() {
    }

    default void onPlaybackParametersChanged() {
    }

    default void onVolumeChanged() {
    }

    default void onSkipSilenceChanged() {
    }

    default void onPlaylistMetadataChanged() {
    }

    default void onSurfaceSizeChanged() {
    }
}
