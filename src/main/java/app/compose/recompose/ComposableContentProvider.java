/*
 * Wraps a captured composable lambda and value as a two-argument Compose lambda that takes a
 * composer and changed flags, with the work chosen by kind. Kind 0 provides one ProvidedValue
 * around content, and kind 1 provides an array of them. Other kinds call content directly with
 * value as its first argument. The incoming changed argument is unboxed but ignored; the flags
 * always come from the captured changed field.
 */
package app.compose.recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentProvider implements Function2 {
    /**
     * The first constructor fixes kind at 2, so those instances always take the default branch.
     */
    public final int kind;
    public final int changed;
    public final ComposableLambdaImpl content;
    public final Object value;

    public ComposableContentProvider(ComposableLambdaImpl content, Object value, int changed) {
        this.kind = 2;
        this.content = content;
        this.value = value;
        this.changed = changed;
    }

    public ComposableContentProvider(Object value, ComposableLambdaImpl content, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The low bit is set on the captured changed before updateChangedFlags. For
                // example, a captured value of 6 goes in as 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) value, (Function2) this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here value must be a ProvidedValue array; a single ProvidedValue in this kind
                // throws ClassCastException.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) this.value, (Function2) this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here the low bit is ORed in after updateChangedFlags, not before as in kinds 0
                // and 1, so it is set in the result whatever updateChangedFlags returns.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                this.content.invoke(this.value, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
