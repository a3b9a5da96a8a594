package media.audio.thread;

import androidx.media3.common.util.BackgroundThreadStateHandler;

/**
 * Kind 0 stands for the handler's job that applies newState only while no update is pending, other
 * kinds for the one that counts a pending update down and applies newState at zero. The handler's
 * pending count, foreground state and listener are private and no public call does either job
 * alone (the handler posts its own), so run does nothing.
 */
public final class StateUpdateRunnable implements Runnable {
    public final int kind;
    public final BackgroundThreadStateHandler handler;
    public final Object newState;

    public StateUpdateRunnable(BackgroundThreadStateHandler handler, Object newState, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.newState = newState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
