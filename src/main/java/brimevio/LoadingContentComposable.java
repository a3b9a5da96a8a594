/*
 * Draws either a page's loading placeholder or a cover placeholder when invoked as a Function2
 * with a Composer and an Integer changed mask. Variants 0 to 2 pick bonus games, free software or
 * home loading content and receive the stored Function0. Variant 3 draws the cover placeholder
 * with the stored Modifier. A single Object field holds whichever argument the variant needs, and
 * invoke casts it back.
 */
package brimevio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lorrivia.pandawebview.ui.components.CoverPlaceholderKt;
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.BonusGamesLoadingContentKt;
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.FreeSoftwareLoadingContentKt;
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.HomeLoadingContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadingContentComposable implements Function2 {
    // 0-2 pick a page's loading content, 3 the cover placeholder.
    public final int variant;
    // A Function0 for variants 0-2, a Modifier for variant 3.
    public final Object argument;
    public final int changed;

    /**
     * Fixes variant at 3 for the cover placeholder; the int i argument is not stored.
     */
    public LoadingContentComposable(Modifier modifier, int i, int changed) {
        this.variant = 3;
        this.argument = modifier;
        this.changed = changed;
    }

    /**
     * Meant for variants 0 to 2. Any other value reaches the default branch, where casting the
     * Function0 to Modifier throws ClassCastException.
     */
    public LoadingContentComposable(Function0 onShare, int changed, int variant) {
        this.variant = variant;
        this.argument = onShare;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {

        switch (this.variant) {
            case 0:
                ((Integer) changedFlags).intValue();
                // Loading pages get the stored changed value with its low bit set; a stored 2
                // becomes updateChangedFlags(3).
                BonusGamesLoadingContentKt.BonusGamesLoadingContent((Function0) this.argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedFlags).intValue();
                FreeSoftwareLoadingContentKt.FreeSoftwareLoadingContent((Function0) this.argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedFlags).intValue();
                HomeLoadingContentKt.HomeLoadingContent((Function0) this.argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedFlags).intValue();
                Modifier modifier = (Modifier) this.argument;
                // Here the stored value goes through unmodified as the $default mask, and the flags
                // are fixed at updateChangedFlags(1).
                CoverPlaceholderKt.CoverPlaceholder(modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                return Unit.INSTANCE;
        }
    }
}
