package app.player;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class DpStateFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both modes wrap dpValue in a new Dp and pass it to mutableStateOf, so mode does not
        // change the result. Java cannot name Dp's boxing, so the Dp converter builds it.
        switch (mode) {
            case 0 -> {
                return SnapshotStateKt.mutableStateOf(VectorConvertersKt.getVectorConverter(Dp.Companion)
                        .getConvertFromVector().invoke(new AnimationVector1D(dpValue)), SnapshotStateKt.structuralEqualityPolicy());
            }
            default -> {
                return SnapshotStateKt.mutableStateOf(VectorConvertersKt.getVectorConverter(Dp.Companion)
                        .getConvertFromVector().invoke(new AnimationVector1D(dpValue)), SnapshotStateKt.structuralEqualityPolicy());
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
