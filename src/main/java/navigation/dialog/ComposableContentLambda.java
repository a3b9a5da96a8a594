/*
 * Turns two captured objects and a kind number into one Function2 that serves as a restart
 * callback for several composables, or as a slot removal callback for the compose runtime. For
 * composable kinds the first invoke argument is the Composer, the second is ignored, and the
 * captured pair is passed on with a changed value from updateChangedFlags. Kind 3 instead receives
 * a boxed slot index and that slot's content, and releases the content through the captured
 * RememberManager and SlotWriter. Which constructor built the object decides which field holds
 * which object, so kind and constructor must match.
 */
package navigation.dialog;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.ReusableRememberObserverHolder;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.compose.DialogHostKt;

import brimevio.AdLinkClickHandler;
import com.example.jetsnack.ui.navigation.AppNavController;
import com.lorrivia.pandawebview.ui.composeDialog.AdDialogKt;
import com.lorrivia.pandawebview.ui.pages.LandingPage.LandingPageKt;
import com.lorrivia.pandawebview.ui.pages.LandingPage.LandingVM;
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.BonusGamesPageKt;
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.BonusGamesVM;
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.BonusGamesSection1Kt;
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.FreeSoftwareSection1Kt;
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.HotRecommendSectionKt;
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.EveryoneDownloadSectionKt;
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.HotGameSectionKt;
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.PrivateBaiduSectionKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class for several composable and slot callbacks: kind picks the call, and any kind above 11
 * runs the default branch. The list-and-function constructor puts the list in extra and the
 * function in target, and every list-taking kind reads them from there.
 */
public final class ComposableContentLambda implements Function2 {

    /**
     * Picks the branch in invoke. Values 0 to 11 have their own case, and any other value,
     * negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Holds the RememberManager for kind 3, the view model for kinds 4 and 5, and the callback for
     * the other kinds.
     */
    public final Object target;
    /**
     * Holds the SlotWriter for kind 3 and the list for the list-based kinds. For kinds 4 and 5 it
     * holds the second argument.
     */
    public final Object extra;

    /**
     * The first int is not stored. target and extra are kept in the order given, which is the only
     * way to put a SnapshotStateList or a view model into target for kinds 0, 4 and 5.
     */
    public ComposableContentLambda(int i, int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Most kinds pass 1 to updateChangedFlags. Kinds 2 and 5 pass 49, which is 1 | 48:
                // the same low bit plus two higher bits.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 0 casts target to SnapshotStateList, so it needs the first constructor. The
                // list-and-function constructor would put a function there and the cast would
                // fail.
                DialogHostKt.PopulateVisibleList((SnapshotStateList) this.target, (List) this.extra, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                // The restart of navigation-compose's private SaveableStateProvider(holder, content):
                // nothing public runs it, so the library's own copy restarts it and this does nothing.
                return Unit.INSTANCE;
            // The list comes from extra and the Function0 from target, matching the
            // list-and-function constructor.
            case 2:
                Composer composer3 = (Composer) obj;
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(49);
                AdDialogKt.AdDialog((List) this.extra, (Function0) this.target, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                // Unboxing a null index would throw here, before the slot content is looked at.
                int slotIndex = (Integer) obj;
                // The callback test comes first, so a content object that is both a callback and a
                // RememberObserverHolder is released, not forgotten.
                boolean isCallback = obj2 instanceof ComposeNodeLifecycleCallback;
                RememberManager rememberManager = (RememberManager) this.target;
                // Node lifecycle callbacks are released without touching the slot writer.
                if (isCallback) {
                    rememberManager.releasing((ComposeNodeLifecycleCallback) obj2);
                } else if (obj2 instanceof RememberObserverHolder) {
                    RememberObserverHolder rememberObserverHolder = (RememberObserverHolder) obj2;
                    // Reusable holders are skipped entirely. For all others the slot at their
                    // index is cleared before the manager forgets the holder.
                    if (!(rememberObserverHolder instanceof ReusableRememberObserverHolder)) {
                        ((SlotWriter) this.extra).clear(slotIndex);
                        rememberManager.forgetting(rememberObserverHolder);
                    }
                } else if (obj2 instanceof RecomposeScopeImpl) {
                    // Recompose scopes get their slot cleared first, then are released.
                    ((SlotWriter) this.extra).clear(slotIndex);
                    ((RecomposeScopeImpl) obj2).release();
                }
                // Slot content of any other type fails all three tests and is left alone.
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) obj;
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The view model is read from target and the navigation controller from extra, so
                // this kind has to be built with the first constructor.
                LandingPageKt.LandingPage((LandingVM) this.target, (AppNavController) this.extra, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) obj;
                int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(49);
                // Like kind 4, this kind reads target before extra, but the second object is a
                // Function0.
                BonusGamesPageKt.BonusGamesPage((BonusGamesVM) this.target, (Function0) this.extra, composer5, changedFlags5);
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) obj;
                int changedFlags6 = RecomposeScopeImplKt.updateChangedFlags(1);
                BonusGamesSection1Kt.BonusGamesSection1((List) this.extra, (AdLinkClickHandler) this.target, composer6, changedFlags6);
                return Unit.INSTANCE;
            // Kinds 6 to 11 and the default branch all read the list from extra and the callback
            // from target, as the list-and-function constructor stores them.
            case 7:
                Composer composer7 = (Composer) obj;
                int changedFlags7 = RecomposeScopeImplKt.updateChangedFlags(1);
                FreeSoftwareSection1Kt.FreeSoftwareSection1((List) this.extra, (AdLinkClickHandler) this.target, composer7, changedFlags7);
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) obj;
                int changedFlags8 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Only this kind casts target to Function1. Its neighbours cast target to
                // AdLinkClickHandler.
                HotRecommendSectionKt.HotRecommendSection((List) this.extra, (Function1) this.target, composer8, changedFlags8);
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) obj;
                int changedFlags9 = RecomposeScopeImplKt.updateChangedFlags(1);
                EveryoneDownloadSectionKt.EveryoneDownloadSectionPart2((List) this.extra, (AdLinkClickHandler) this.target, composer9, changedFlags9);
                return Unit.INSTANCE;
            case 10:
                Composer composer10 = (Composer) obj;
                int changedFlags10 = RecomposeScopeImplKt.updateChangedFlags(1);
                HotGameSectionKt.HotGameSection((List) this.extra, (AdLinkClickHandler) this.target, composer10, changedFlags10);
                return Unit.INSTANCE;
            case 11:
                Composer composer11 = (Composer) obj;
                int changedFlags11 = RecomposeScopeImplKt.updateChangedFlags(1);
                PrivateBaiduSectionKt.PrivateBaiduSectionPart2((List) this.extra, (AdLinkClickHandler) this.target, composer11, changedFlags11);
                return Unit.INSTANCE;
            // Any kind outside 0 to 11 renders the Part1 section with the same list-and-callback
            // layout as kind 11.
            default:
                Composer composer12 = (Composer) obj;
                int changedFlags12 = RecomposeScopeImplKt.updateChangedFlags(1);
                PrivateBaiduSectionKt.PrivateBaiduSectionPart1((List) this.extra, (AdLinkClickHandler) this.target, composer12, changedFlags12);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind to 3 and puts the RememberManager and SlotWriter where case 3 casts them.
     */
    public ComposableContentLambda(RememberManager rememberManager, SlotWriter slotWriter) {
        this.kind = 3;
        this.target = rememberManager;
        this.extra = slotWriter;
    }

    /**
     * The first int is not stored. The list goes into extra and the function into target, the
     * opposite order from the arguments of the first constructor.
     */
    public ComposableContentLambda(List list, Function function, int i, int kind) {
        this.kind = kind;
        this.extra = list;
        this.target = function;
    }
}
