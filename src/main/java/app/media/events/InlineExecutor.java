package app.media.events;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs submitted runnables on the calling thread, except in mode 0, where
 * they are dropped.
 */
public final class InlineExecutor implements Executor {
  public final int mode;

  public InlineExecutor(int mode) {
    this.mode = mode;
  }

  @Override
  public void execute(Runnable runnable) {
    // Any mode other than 0 runs the task synchronously. Its exceptions reach the caller of
    // execute.
    switch (mode) {
      case 0:
        drop(runnable);
        return;
      default:
        runnable.run();
        return;
    }
  }

  // Does nothing with the runnable.
  private void drop(Runnable command) {
  }
}
