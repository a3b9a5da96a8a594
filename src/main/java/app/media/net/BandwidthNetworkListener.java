package app.media.net;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

/**
 * Keeps a strong reference to the meter, so the meter stays reachable for as long as the observer
 * holds this listener.
 */
public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthNetworkListener(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public void onNetworkTypeChanged(int networkType) {
        // The meter's onNetworkTypeChanged is private and no public call does the same (the meter
        // registers its own listener), so nothing is forwarded.
    }
}
