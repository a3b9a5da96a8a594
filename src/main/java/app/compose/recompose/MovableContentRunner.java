package app.compose.recompose;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MovableContentStateReference;

import kotlin.jvm.functions.Function0;

/**
 * Any kind other than 0 stands for the composer's current-stack-trace lambda. That method is
 * private and nothing public gives the trace, so these kinds return null, the composer's own
 * answer when stack traces are off. The second constructor always sets kind 0.
 */
public final class MovableContentRunner implements Function0 {
    public final int kind;
    public final GapComposer composer;

    public MovableContentRunner(GapComposer composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    public MovableContentRunner(GapComposer composer, MovableContentStateReference reference) {
        this.kind = 0;
        this.composer = composer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                return null;
            default:
                return null;
        }
    }
}
