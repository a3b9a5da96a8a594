package audio.release;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioSink$AudioTrackConfig;
import androidx.media3.exoplayer.audio.AudioSink$Listener;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.b;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

import transport.PersistEventSection;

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
                Logger logger = DefaultScheduler.f;
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
                defaultScheduler.getClass();
                Logger schedulerLogger = DefaultScheduler.f;
                try {
                    TransportBackend transportBackend = defaultScheduler.c.a(transportContext.b());
                    // An unregistered backend name is reported to the callback as an
                    // IllegalArgumentException, not thrown.
                    if (transportBackend == null) {
                        String message = "Transport backend '" + transportContext.b() + "' is not registered";
                        schedulerLogger.warning(message);
                        transportScheduleCallback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        final EventInternal decorated = transportBackend.decorate(eventInternal);
                        SynchronizationGuard synchronizationGuard = defaultScheduler.e;
                        // The decorated event, not the original one, is persisted through l.
                        final PersistEventSection section = new PersistEventSection(defaultScheduler, transportContext, decorated);
                        ((SQLiteEventStore) synchronizationGuard).l(section);
                        transportScheduleCallback.onSchedule(null);
                    }
                    return;
                } catch (Exception e) {
                    schedulerLogger.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.onSchedule(e);
                    return;
                }
            default:
                AudioTrack audioTrack = (AudioTrack) this.first;
                AudioSink$Listener listener = (AudioSink$Listener) this.second;
                Handler handler = (Handler) this.third;
                AudioSink$AudioTrackConfig audioTrackConfig = (AudioSink$AudioTrackConfig) this.fourth;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // Posting is skipped when there is no listener or the handler's thread is no
                    // longer alive.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new b(listener, audioTrackConfig));
                    }
                    // p0 changes only under the n0 lock. When it reaches zero, o0 is shut down and
                    // set to null.
                    synchronized (DefaultAudioSink.n0) {
                        int pending = DefaultAudioSink.p0 - 1;
                        DefaultAudioSink.p0 = pending;
                        if (pending == 0) {
                            DefaultAudioSink.o0.shutdown();
                            DefaultAudioSink.o0 = null;
                        }
                    }
                }
        }
    }
}
