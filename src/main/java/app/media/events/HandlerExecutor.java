/*
 * Adapts a handler to Executor: each command is posted, so it runs later on the handler's thread,
 * not inside execute.
 */
package app.media.events;

import android.os.Handler;

import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
  public final int mode;
  public final Object target;

  public HandlerExecutor(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void execute(Runnable command) {
    // Mode 0 needs a HandlerWrapper target; any other mode needs a Handler.
    switch (mode) {
      case 0:
        ((HandlerWrapper) target).post(command);
        return;
      default:
        ((Handler) target).post(command);
        return;
    }
  }
}
