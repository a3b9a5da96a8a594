package telmevan;

import kotlin.jvm.functions.Function0;

public final class SecondsProvider implements Function0 {
    public final int value;

    public SecondsProvider(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Values above one are scaled by 1000; others are returned unchanged.
        if (this.value > 1) {
            // Example: 5 gives 5000, while 1 stays 1. Values above 2147483 overflow int here.
            return Integer.valueOf(this.value * 1000);
        } else {
            return Integer.valueOf(this.value);
        }
    }
}
