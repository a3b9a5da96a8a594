/*
 * Replays one of two single-callback composables chosen by mode. 0 calls ScrollToTopButton and any
 * other value calls ShareTooltips, both with the stored modifier and onClick. invoke returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.ui.components.ScrollToTopButtonKt;
import com.lorrivia.pandawebview.ui.components.ShareTooltipsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollTopOrShareComposable implements Function2 {

    public final int mode;

    /**
     * mode is final, so one instance always draws the same composable.
     */
    public ScrollTopOrShareComposable(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0 -> {
                // ScrollToTopButton gets updateChangedFlags(49) and ShareTooltips below gets
                // updateChangedFlags(1); both inputs are constants.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                ScrollToTopButtonKt.ScrollToTopButton(this.modifier, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default -> {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                ShareTooltipsKt.ShareTooltips(this.modifier, onClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;

}
