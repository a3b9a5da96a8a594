package audio.release;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.logging.Logger;

/**
 * Two jobs chosen by kind: 0 schedules a transport event, and any other kind releases an
 * AudioTrack. The four Object fields are cast per kind, so the argument order must match.
 */
public final class AudioTrackReleaseTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AudioTrackReleaseTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TransportContext transportContext = (TransportContext) this.second;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) this.third;
                EventInternal eventInternal = (EventInternal) this.fourth;
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
                defaultScheduler.getClass();
                // The scheduler's logger is the transport runtime's.
                Logger schedulerLogger = Logger.getLogger(TransportRuntime.class.getName());
                try {
                    // The scheduler's backend registry, guard and store are private: its public
                    // schedule runs this same job on its executor. There an unregistered backend name
                    // is reported to the callback as an IllegalArgumentException, not thrown, and the
                    // decorated event, not the original one, is persisted under the guard.
                    defaultScheduler.schedule(transportContext, eventInternal, transportScheduleCallback);
                    return;
                } catch (Exception e) {
                    schedulerLogger.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.onSchedule(e);
                    return;
                }
            default:
                AudioTrack audioTrack = (AudioTrack) this.first;
                AudioSink.Listener listener = (AudioSink.Listener) this.second;
                Handler handler = (Handler) this.third;
                AudioSink.AudioTrackConfig audioTrackConfig = (AudioSink.AudioTrackConfig) this.fourth;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Posting is skipped when there is no listener or the handler's thread is no
                    // longer alive.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(() -> listener.onAudioTrackReleased(audioTrackConfig));
                    }
                    // DefaultAudioSink's pending-release count and release executor are private and
                    // no public call counts a release down, so they are left to the sink.
                }
        }
    }
}
