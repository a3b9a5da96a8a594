/*
 * Wraps a no-argument callback so that invoking it runs that callback and returns Unit; the index
 * given at construction only decides whether extra work follows. Every index, including ones
 * outside 0 to 10, runs the event. Index 7 alone then logs an analytics event through
 * GAHelper.logEvent.
 */
package app.share;

import com.lorrivia.pandawebview.tools.GAHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction implements Function0 {

    /**
     * Any int is accepted; negative values and values above 10 reach the default branch, which
     * only runs the event.
     */
    public final int index;
    public final Function0 event;

    public UnitFunction(int index, Function0 event) {
        this.index = index;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (index){
            case 0:
               event.invoke();
                break;
            case 1:
                event.invoke();
                break;
            case 2:
                event.invoke();
                break;
            case 3:
                event.invoke();
                break;
            case 4:
                event.invoke();
                break;
            case 5:
                event.invoke();
                break;
            case 6:
                event.invoke();
                break;
            case 7:
                event.invoke();
                // Logged only after the event returns, so an exception thrown by the event skips
                // the log call.
                GAHelper.logEvent("其他", "全域", "回顶部");
                break;
            case 8:
                event.invoke();
                break;
            case 9:
                event.invoke();
                break;
            case 10:
                event.invoke();
                break;
            default:
                event.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
