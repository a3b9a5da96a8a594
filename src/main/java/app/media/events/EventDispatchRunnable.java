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
  public final String decoderName;
  public final long initializedTimestampMs;
  public final long initializationDurationMs;

  public EventDispatchRunnable(
      Object dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs, int mode) {
    this.mode = mode;
    this.dispatcher = dispatcher;
    this.decoderName = decoderName;
    this.initializedTimestampMs = initializedTimestampMs;
    this.initializationDurationMs = initializationDurationMs;
  }

  @Override
  public final void run() {
    switch (mode) {
      // The listener is read when the task runs, not when it is built. It is private: the
      // dispatchers' public decoderInitialized posts the same listener call again.
      case 0:
        ((VideoRendererEventListener.EventDispatcher) dispatcher)
            .decoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        return;
      default:
        ((AudioRendererEventListener.EventDispatcher) dispatcher)
            .decoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        return;
    }
  }
}
