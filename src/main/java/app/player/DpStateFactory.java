package app.player;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class DpStateFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both modes wrap dpValue in a new Dp and pass it to SnapshotStateKt.g, so mode does not
        // change the result.
        switch (mode) {
            case 0 -> {
                return SnapshotStateKt.g(new Dp(dpValue));
            }
            default -> {
                return SnapshotStateKt.g(new Dp(dpValue));
            }
        }
    }

    public DpStateFactory(int mode, float dpValue) {
        this.mode = mode;
        this.dpValue = dpValue;
    }

    public final float dpValue;
    public final int mode;
}
