package navigation.dialog;

import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.ReusableRememberObserver;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.RememberEventDispatcher;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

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

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class for several composable and slot callbacks: kind picks the call, and any kind above 11
 * runs the default branch. Which of target and extra holds the list differs by kind, so match each
 * cast before building one.
 */
public final class ComposableContentLambda implements Function2 {

    public final int kind;
    public final Object target;
    public final Object extra;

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
                // All cases except 2 and 5 pass flags derived from 1; cases 2 and 5 pass flags
                // derived from 49.
                int changedFlags = RecomposeScopeImplKt.a(1);
                DialogHostKt.b((SnapshotStateList) this.target, (List) this.extra, composer, changedFlags);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = RecomposeScopeImplKt.a(1);
                NavBackStackEntryProviderKt.b((SaveableStateHolder) this.target, (ComposableLambdaImpl) this.extra, composer2, changedFlags2);
                return Unit.a;
            case 2:
                Composer composer3 = (Composer) obj;
                int changedFlags3 = RecomposeScopeImplKt.a(49);
                // Built by the list-and-function constructor, which puts the list in extra and the
                // function in target.
                AdDialogKt.a((List) this.extra, (Function0) this.target, composer3, changedFlags3);
                return Unit.a;
            case 3:
                // Kind 3 visits one slot: obj is its index and must be a non-null Integer, and
                // obj2 is the slot value. Values of any other type are left alone.
                int intValue = (Integer) obj;
                boolean z = obj2 instanceof ComposeNodeLifecycleCallback;
                RememberManager rememberManager = (RememberManager) this.target;
                // Node lifecycle callbacks go to the dispatcher's f field without touching the
                // slot writer.
                if (z) {
                    ((RememberEventDispatcher) rememberManager).f.b((ComposeNodeLifecycleCallback) obj2);
                } else if (obj2 instanceof RememberObserverHolder) {
                    RememberObserverHolder rememberObserverHolder = (RememberObserverHolder) obj2;
                    // Holders of a ReusableRememberObserver are skipped entirely. For all others
                    // the slot writer call at their index runs before the dispatcher receives the
                    // holder.
                    if (!(rememberObserverHolder.a instanceof ReusableRememberObserver)) {
                        ComposerKt.f((SlotWriter) this.extra, intValue, obj2);
                        ((RememberEventDispatcher) rememberManager).d(rememberObserverHolder);
                    }
                } else if (obj2 instanceof RecomposeScopeImpl) {
                    // Recompose scopes get the same slot writer call first, then d() on the scope.
                    ComposerKt.f((SlotWriter) this.extra, intValue, obj2);
                    ((RecomposeScopeImpl) obj2).d();
                }
                return Unit.a;
            case 4:
                Composer composer4 = (Composer) obj;
                int changedFlags4 = RecomposeScopeImplKt.a(1);
                LandingPageKt.b((LandingVM) this.target, (AppNavController) this.extra, composer4, changedFlags4);
                return Unit.a;
            case 5:
                Composer composer5 = (Composer) obj;
                int changedFlags5 = RecomposeScopeImplKt.a(49);
                BonusGamesPageKt.a((BonusGamesVM) this.target, (Function0) this.extra, composer5, changedFlags5);
                return Unit.a;
            case 6:
                Composer composer6 = (Composer) obj;
                int changedFlags6 = RecomposeScopeImplKt.a(1);
                BonusGamesSection1Kt.a((List) this.extra, (AdLinkClickHandler) this.target, composer6, changedFlags6);
                return Unit.a;
            case 7:
                Composer composer7 = (Composer) obj;
                int changedFlags7 = RecomposeScopeImplKt.a(1);
                FreeSoftwareSection1Kt.b((List) this.extra, (AdLinkClickHandler) this.target, composer7, changedFlags7);
                return Unit.a;
            case 8:
                Composer composer8 = (Composer) obj;
                int changedFlags8 = RecomposeScopeImplKt.a(1);
                HotRecommendSectionKt.a((List) this.extra, (Function1) this.target, composer8, changedFlags8);
                return Unit.a;
            case 9:
                Composer composer9 = (Composer) obj;
                int changedFlags9 = RecomposeScopeImplKt.a(1);
                // Cases 9, 11 and the default take an ArrayList from target and the click handler
                // from extra, the reverse of cases 6, 7 and 10.
                EveryoneDownloadSectionKt.b((ArrayList) this.target, (AdLinkClickHandler) this.extra, composer9, changedFlags9);
                return Unit.a;
            case 10:
                Composer composer10 = (Composer) obj;
                int changedFlags10 = RecomposeScopeImplKt.a(1);
                HotGameSectionKt.a((List) this.extra, (AdLinkClickHandler) this.target, composer10, changedFlags10);
                return Unit.a;
            case 11:
                Composer composer11 = (Composer) obj;
                int changedFlags11 = RecomposeScopeImplKt.a(1);
                PrivateBaiduSectionKt.b((ArrayList) this.target, (AdLinkClickHandler) this.extra, composer11, changedFlags11);
                return Unit.a;
            default:
                Composer composer12 = (Composer) obj;
                int changedFlags12 = RecomposeScopeImplKt.a(1);
                PrivateBaiduSectionKt.a((ArrayList) this.target, (AdLinkClickHandler) this.extra, composer12, changedFlags12);
                return Unit.a;
        }
    }

    /**
     * Fixes kind to 3, the slot-visiting branch.
     */
    public ComposableContentLambda(RememberManager rememberManager, SlotWriter slotWriter) {
        this.kind = 3;
        this.target = rememberManager;
        this.extra = slotWriter;
    }

    public ComposableContentLambda(List list, Function function, int i, int kind) {
        this.kind = kind;
        this.extra = list;
        this.target = function;
    }
}
