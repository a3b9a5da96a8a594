/*
 * Implements the video frame metadata callback with an empty body, so a frame that is about to be
 * rendered causes no effect and nothing is recorded.
 */
package app.media.events;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

public final class NoOpFrameMetadataListener implements VideoFrameMetadataListener {
  @Override
  public void onVideoFrameAboutToBeRendered(
      long presentationTimeUs,
      long releaseTimeNs,
      Format format,
      MediaFormat mediaFormat) {
    // Do nothing.
  }
}
