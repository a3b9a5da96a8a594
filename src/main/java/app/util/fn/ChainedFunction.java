/*
 * Merges two Function1 callbacks into one that passes the same value to first and then second,
 * returning Unit.
 */
package app.util.fn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedFunction implements Function1 {
    public final int variant;
    public final Function1 first;
    public final Function1 second;


    @Override
    public Object invoke(Object value) {
        Unit result;
        switch (this.variant) {
            case 0: {
                // Runs strictly in order; if first throws, second is never called and the
                // exception propagates.
                first.invoke(value);
                second.invoke(value);
                result = Unit.INSTANCE;
                return result;
            }
            default: {
                first.invoke(value);
                second.invoke(value);
                result = Unit.INSTANCE;
                return result;
            }
        }
    }

    public ChainedFunction(Function1 first, Function1 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }
}
