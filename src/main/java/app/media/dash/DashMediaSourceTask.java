package app.media.dash;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashMediaSourceTask implements Runnable {

    public final int variant;
    public final DashMediaSource mediaSource;

    public DashMediaSourceTask(DashMediaSource mediaSource, int variant) {
        this.variant = variant;
        this.mediaSource = mediaSource;
    }

    @Override
    public final void run() {
        // Variant 0 calls y() and any other variant calls w(false). Nothing else is done, and the
        // value read from Q is discarded.
        switch (this.variant) {
            case 0: {
                int ignored = DashMediaSource.Q;
                this.mediaSource.y();
                return;
            }
            default: {
                int ignored = DashMediaSource.Q;
                this.mediaSource.w(false);
                return;
            }
        }

    }
}
