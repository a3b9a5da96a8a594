package app.media.events;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Delivers one listener call with a string and two longs. Mode 0 targets the video dispatcher and
 * any other mode the audio one.
 */
public final class EventDispatchRunnable implements Runnable {
  public final int mode;
  public final Object dispatcher;
  public final String encodedContentTypeString;
  public final long playbackPositionUs;
  public final long playbackEndTimeUs;

  public EventDispatchRunnable(
      Object dispatcher, String encodedContentTypeString, long playbackPositionUs, long playbackEndTimeUs, int mode) {
    this.mode = mode;
    this.dispatcher = dispatcher;
    this.encodedContentTypeString = encodedContentTypeString;
    this.playbackPositionUs = playbackPositionUs;
    this.playbackEndTimeUs = playbackEndTimeUs;
  }

  @Override
  public final void run() {
    switch (mode) {
      // The listener is read when the task runs, not when it is built. It is private: the
      // dispatchers' public decoderInitialized posts the same listener call again.
      case 0:
        ((VideoRendererEventListener.EventDispatcher) dispatcher)
            .decoderInitialized(encodedContentTypeString, playbackPositionUs, playbackEndTimeUs);
        return;
      default:
        ((AudioRendererEventListener.EventDispatcher) dispatcher)
            .decoderInitialized(encodedContentTypeString, playbackPositionUs, playbackEndTimeUs);
        return;
    }
  }
}
