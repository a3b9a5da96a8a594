/*
 * Draws one page's loading-failure content when invoked as a Function2 with a Composer and an
 * Integer changed mask. The stored variant selects the page. Every branch passes both stored
 * callbacks in the same order and returns Unit. Each page receives the stored changed value with
 * its low bit set via updateChangedFlags, while the incoming changed argument is only unboxed.
 */
package brimevio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.BonusGamesLoadingFailureContentKt;
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.FreeSoftwareLoadingFailureContentKt;
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.HomeLoadingFailureContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadingFailureComposable implements Function2 {
    /**
     * 0 selects bonus games, 1 free software, and any other value the home page.
     */
    public final int variant;
    public final Function0 action;
    /**
     * Always passed as the second callback, after action, to whichever page is chosen.
     */
    public final Function0 secondaryAction;
    public final int changed;


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Changed is ORed with 1 first, so a stored 6 reaches the page as
                // updateChangedFlags(7).
                BonusGamesLoadingFailureContentKt.BonusGamesLoadingFailureContent(this.action, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FreeSoftwareLoadingFailureContentKt.FreeSoftwareLoadingFailureContent(this.action, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HomeLoadingFailureContentKt.HomeLoadingFailureContent(this.action, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant comes last, after changed, so the two ints are easy to swap by mistake.
     */
    public LoadingFailureComposable(Function0 action, Function0 secondaryAction, int changed, int variant) {
        this.variant = variant;
        this.action = action;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }
}
