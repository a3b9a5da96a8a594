/*
 * Replays one of two floating overlay composables that take the same arguments. Mode 0 calls
 * FloatingBall and any other mode calls FloatingBanner, each with the modifier, the label and the
 * click and close callbacks. Each branch runs its own fixed flag constant through
 * updateChangedFlags, and invoke returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lorrivia.pandawebview.ui.components.FloatingBallKt;
import com.lorrivia.pandawebview.ui.components.FloatingBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingWidgetComposable implements Function2 {

    public final int mode;

    /**
     * mode is set first and decides the branch; label, onClick and onClose reach both composables
     * in the same positions.
     */
    public FloatingWidgetComposable(Modifier modifier, String label, Function0 onClick, Function0 onClose, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        // The boxed Integer must be non-null for the getClass check, and its value plays no part
        // in the flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0 -> {
                // FloatingBall gets 391 as its flag input, and FloatingBanner below gets 385; the
                // two differ only by 6.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(391);
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                Function0 onClose = this.onClose;
                FloatingBallKt.FloatingBall(modifier, this.label, onClick, onClose, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default -> {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                Function0 onClick = this.onClick;
                Function0 onClose = this.onClose;
                FloatingBannerKt.FloatingBanner(this.modifier, this.label, onClick, onClose, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    public final Function0 onClose;

}
