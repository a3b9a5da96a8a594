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
        // Variant 0 stands for startLoadingManifest() and any other variant for
        // processManifest(false). Both are private in DashMediaSource and no public call does the
        // same (the source posts its own runnables), so nothing is done.
        switch (this.variant) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }

    }
}
