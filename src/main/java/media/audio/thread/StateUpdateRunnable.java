package media.audio.thread;

import androidx.media3.common.util.BackgroundThreadStateHandler;

/**
 * Kind 0 applies newState only while f is zero. Other kinds decrement f and apply newState only
 * when f reaches zero. For example, with f = 2 only the second decrement applies.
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
                BackgroundThreadStateHandler handler = this.handler;
                // d is replaced even when the states are equal. c.a runs only when old and new
                // differ by equals, and the old state must not be null.
                if (handler.f == 0) {
                    Object newState = this.newState;
                    Object oldState = handler.d;
                    handler.d = newState;
                    if (!oldState.equals(newState)) {
                        handler.c.a(oldState, newState);
                        return;
                    }
                    return;
                }
                return;
            default:
                BackgroundThreadStateHandler pendingHandler = this.handler;
                int pending = pendingHandler.f - 1;
                pendingHandler.f = pending;
                if (pending == 0) {
                    Object previousState = pendingHandler.d;
                    Object updatedState = this.newState;
                    pendingHandler.d = updatedState;
                    if (!previousState.equals(updatedState)) {
                        pendingHandler.c.a(previousState, updatedState);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
