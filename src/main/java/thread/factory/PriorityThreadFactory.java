/*
 * Creates threads for an executor, each given the one name passed to the constructor.
 */
package thread.factory;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {

    public final int mode;
    public final String threadName;

    public PriorityThreadFactory(String threadName, int mode) {
        this.mode = mode;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Mode 0 sets MAX_PRIORITY; any other mode keeps the priority inherited from the creating
        // thread, as new Thread does.
        switch (mode){
            case 0:
                Thread t = new Thread(r, threadName);
                t.setPriority(Thread.MAX_PRIORITY);
                return t;
            default:
                return new Thread(r, threadName);
        }
    }
}
