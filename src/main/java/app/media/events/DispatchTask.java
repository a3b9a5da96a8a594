package app.media.events;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class DispatchTask implements Runnable {
  public final int mode;
  public final Object target;
  public final Object payload;
  public final long time;

  /**
   * Mode 0 constructor. payload holds an arbitrary object and time the long value.
   */
  public DispatchTask(
      VideoRendererEventListener.EventDispatcher target,
      Object output,
      long renderTimeMs) {
    this.mode = 0;
    this.target = target;
    this.payload = output;
    this.time = renderTimeMs;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        // The dispatcher's listener is private: its public renderedFirstFrame posts the same
        // listener call again, stamped with its own render time, so time is not used here.
        ((VideoRendererEventListener.EventDispatcher) target).renderedFirstFrame(payload);
        return;
      default:
        CrashlyticsCore core = (CrashlyticsCore) target;
        // The work is handed onward as a new task, not performed on this thread. The core's workers
        // and controller are private: its public log queues the same log write, stamped with its
        // own time, so time is not used here.
        core.log((String) payload);
        return;
    }
  }

  /**
   * Mode 1 constructor. payload must be a String, because run casts it.
   */
  public DispatchTask(CrashlyticsCore target, long timestamp, String message) {
    this.mode = 1;
    this.target = target;
    this.time = timestamp;
    this.payload = message;
  }
}
