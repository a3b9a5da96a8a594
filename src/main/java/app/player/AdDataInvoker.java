/*
 * Wraps an optional ad entry and a one-argument callback as a no-argument function. Invoking it
 * passes the entry to the callback, or does nothing when the entry is null. All ten switch
 * branches, cases 0 to 8 and default, do the same thing, so mode selects no different behavior,
 * and any int, negatives included, reaches one of them. The result is always Unit.
 */
package app.player;

import com.lorrivia.pandawebview.model.AdData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdDataInvoker implements Function0 {

    /**
     * Only picks a switch branch in invoke, and every branch behaves the same.
     */
    public final int mode;

    /**
     * The callback is stored as given, so a null callback fails only when invoke finds a non-null
     * entry.
     */
    public AdDataInvoker(AdData.Data data, Function1 callback, int mode) {
        this.mode = mode;
        this.data = data;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch reads data once into a local and checks it before the call, so a null entry
        // never reaches the callback. If the callback throws, the exception leaves invoke.
        switch (mode) {
            case 0 -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
            case 5 -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
            case 6 -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
            case 7 -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
            case 8 -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
            default -> {
                AdData.Data data = this.data;
                if (data != null) {
                    this.callback.invoke(data);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final AdData.Data data;
    /**
     * Called at most once per invoke, with the stored entry.
     */
    public final Function1 callback;

}
