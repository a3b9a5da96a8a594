/*
 * When invoked with a Composer and an Integer, runs one of four composable sections with the
 * stored callback and returns Unit. The mode chosen at construction decides which section runs: 0
 * the share bottom sheet, 1 the network-unstable dialog, 2 the bonus-games top section, and any
 * other value the free-software top section.
 */
package app.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.ui.bottomsheet.ShareBottomSheetKt;
import com.lorrivia.pandawebview.ui.composeDialog.NetworkUnstableDialogKt;
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.BonusGamesTopSectionKt;
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.FreeSoftwareTopSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionInvoker implements Function2 {

    /**
     * Chooses the section in invoke; values outside 0 to 2 fall to the default branch, so for
     * example 5 or -1 renders the free-software section.
     */
    public final int mode;
    public final Function0 callback;

    /**
     * The changed argument is dropped. Only the mode and the callback are kept.
     */
    public ComposableSectionInvoker(final Function0 callback, final int changed, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // the changed flags are only checked to be an Integer
        ((Integer) changedArg).intValue();
        Function0 callback = this.callback;
        switch (this.mode){
            case 0:
                // The share sheet is passed flags 7 and the other sections flags 1; bit 0 forces
                // recomposition in every case, and the stored changed value from the constructor
                // plays no part.
                ShareBottomSheetKt.ShareBottomSheet(callback, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                break;
            case 1:
                NetworkUnstableDialogKt.NetworkUnstableDialog(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                BonusGamesTopSectionKt.BonusGamesTopSection(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                FreeSoftwareTopSectionKt.FreeSoftwareTopSection(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
