package app.media.events;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class DispatchCountTask implements Runnable {
  public final int mode;
  public final VideoRendererEventListener.EventDispatcher dispatcher;
  public final int count;
  public final long duration;

  /**
   * Mode 0. The arguments are passed on to droppedFrames in the same order.
   */
  public DispatchCountTask(VideoRendererEventListener.EventDispatcher dispatcher, int droppedBuffers, long elapsedMs) {
    this.mode = 0;
    this.dispatcher = dispatcher;
    this.count = droppedBuffers;
    this.duration = elapsedMs;
  }

  @Override
  public final void run() {
    int droppedBuffers = count;
    long elapsedMs = duration;
    // The dispatcher's listener is private: its public calls post the same listener call again.
    switch (mode) {
      case 0:
        dispatcher.droppedFrames(droppedBuffers, elapsedMs);
        return;
      default:
        dispatcher.reportVideoFrameProcessingOffset(elapsedMs, droppedBuffers);
        return;
    }
  }

  /**
   * The parameter order is swapped, but each value lands in the field of its type. (d, 5000L, 3)
   * gives count 3 and duration 5000.
   */
  public DispatchCountTask(VideoRendererEventListener.EventDispatcher dispatcher, long totalProcessingOffsetUs, int frameCount) {
    this.mode = 1;
    this.dispatcher = dispatcher;
    this.count = frameCount;
    this.duration = totalProcessingOffsetUs;
  }
}
