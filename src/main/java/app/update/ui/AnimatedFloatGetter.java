/*
 * Returns an Animatable's value at call time as a boxed Float, so each read sees the current
 * value, not one captured earlier. Both branches are identical, so kind never changes the result.
 */
package app.update.ui;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function0;

public final class AnimatedFloatGetter implements Function0 {
    public final int kind;
    public final Animatable animatable;

    public AnimatedFloatGetter(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(((Number) this.animatable.getValue()).floatValue());
            default:
                return Float.valueOf(((Number) this.animatable.getValue()).floatValue());
        }
    }
}
