/*
 * Bridges the platform MediaCodec frame-rendered callback to a Media3 adapter listener. Each frame
 * event is forwarded to the stored listener with the same presentation and system times. The
 * listener receives the stored adapter rather than the raw codec.
 */
package app.media.codec;

import android.media.MediaCodec;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final SynchronousMediaCodecAdapter adapter;
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    public FrameRenderedForwarder(SynchronousMediaCodecAdapter synchronousMediaCodecAdapter, MediaCodecAdapter.OnFrameRenderedListener onFrameRenderedListener) {
        this.adapter = synchronousMediaCodecAdapter;
        this.listener = onFrameRenderedListener;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // Throws NullPointerException here if adapter is null, before the listener is called.
        this.adapter.getClass();
        // The adapter is passed in place of mediaCodec, with both times.
        this.listener.onFrameRendered(this.adapter, presentationTimeUs, nanoTime);
    }
}
