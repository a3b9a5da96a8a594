package app.compose.recompose;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;

import kotlin.jvm.functions.Function0;

/**
 * Any kind other than 0 returns composer.m(). The second constructor always sets kind 0.
 */
public final class MovableContentRunner implements Function0 {
    public final int kind;
    public final ComposerImpl composer;

    public MovableContentRunner(ComposerImpl composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    public MovableContentRunner(ComposerImpl composer, MovableContentStateReference reference) {
        this.kind = 0;
        this.composer = composer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                return this.composer.m();
            default:
                return this.composer.m();
        }
    }
}
