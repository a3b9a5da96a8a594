package app.media.events;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DecoderCountersTask implements Runnable {
  public final int mode;
  public final VideoRendererEventListener.EventDispatcher dispatcher;
  public final DecoderCounters counters;

  public DecoderCountersTask(
      VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters decoderCounters, int mode) {
    this.mode = mode;
    this.dispatcher = dispatcher;
    this.counters = decoderCounters;
  }

  @Override
  public final void run() {
    // The dispatcher's listener is private: its public enabled/disabled post the same listener
    // call again on its handler. Mode 0 passes the counters without taking their lock.
    switch (mode) {
      case 0:
        dispatcher.enabled(counters);
        return;
      default:
        // Empty block: only acquires the counters' lock.
        synchronized (counters) {}
        dispatcher.disabled(counters);
        return;
    }
  }
}
