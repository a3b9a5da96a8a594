/*
 * Holds a page's content arguments so the page can be drawn again later as a Function2 of a
 * Composer and an Integer changed mask. The variant chooses between the free-software page and the
 * home page. Both pages get the same list state, nav controller and player view model. Each call
 * unboxes the incoming changed value but passes the stored one, with its low bit set, through
 * updateChangedFlags. The result is always Unit.
 */
package app.ui.content;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.example.jetsnack.ui.navigation.AppNavController;
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM;
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.FreeSoftwareContentKt;
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.FreeSoftwareVM;
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.HomeContentKt;
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.HomeVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    /**
     * 0 selects FreeSoftwareContent; any other value, negatives included, selects HomeContent.
     */
    public final int variant;
    public final LazyListState listState;
    public final AppNavController navController;
    public final VideoPlayerVM videoPlayerVM;
    /**
     * Typed only as ViewModel; invoke casts it to FreeSoftwareVM or HomeVM by variant, and a
     * mismatched pair throws ClassCastException.
     */
    public final ViewModel viewModel;
    public final Function0 action;
    public final int changed;


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        LazyListState state;
        AppNavController controller;
        VideoPlayerVM playerVM;
        switch (this.variant) {
            case 0:
                state = listState;
                controller = navController;
                playerVM = videoPlayerVM;
                FreeSoftwareVM freeSoftwareVM = (FreeSoftwareVM) viewModel;
                Function0 freeSoftwareAction = action;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing 1 sets the low bit of the stored mask, so a stored 4 is passed as
                // updateChangedFlags(5).
                FreeSoftwareContentKt.FreeSoftwareContent(state, controller, playerVM, freeSoftwareVM, freeSoftwareAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                state = listState;
                controller = navController;
                playerVM = videoPlayerVM;
                HomeVM homeVM = (HomeVM) viewModel;
                Function0 homeAction = action;

                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                HomeContentKt.HomeContent(state, controller, playerVM, homeVM, homeAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order differs from field order: variant comes last and changed just before it.
     */
    public ContentComposable(LazyListState listState, AppNavController navController, VideoPlayerVM videoPlayerVM, ViewModel viewModel, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.listState = listState;
        this.navController = navController;
        this.videoPlayerVM = videoPlayerVM;
        this.viewModel = viewModel;
        this.action = action;
        this.changed = changed;
    }
}
