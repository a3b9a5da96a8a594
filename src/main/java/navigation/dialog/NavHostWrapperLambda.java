/*
 * Keeps every argument of the graph-based NavHost call and replays that call on invoke with the
 * Composer passed in. The changed value used is updateChangedFlags(changed | 1). Cases 0 and 1 and
 * the default branch make the same call with the same arguments, so kind has no effect on the
 * result. All fields are final and set only by the constructor.
 */
package navigation.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of NavHost (the graph overload) so the call can be repeated with a new
 * Composer. No size transform is captured, so null (its default) is passed; every argument is
 * given, so the default mask is 0. The second invoke argument is not used.
 */
public final class NavHostWrapperLambda implements Function2 {

    /**
     * Any int is accepted here. Every branch of invoke makes the same NavHost call.
     */
    public final int kind;
    public final NavHostController navController;
    public final NavGraph navGraph;
    public final Modifier modifier;
    public final Alignment alignment;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    /**
     * These are the caller's changed bits. invoke ORs in 1 before updating them: for example, 6
     * becomes 7.
     */
    public final int changed;

    /**
     * kind is the last argument, after changed, so the two ints must not be swapped at the call
     * site.
     */
    public NavHostWrapperLambda(NavHostController navController, NavGraph navGraph, Modifier modifier, Alignment alignment, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, int changed, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.navGraph = navGraph;
        this.modifier = modifier;
        this.alignment = alignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
            case 1:
                Composer composer = (Composer) composerArg;
                // The OR sets the low bit whatever changed held. A changed value that already has
                // it, such as 1, stays 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavHostKt.NavHost(this.navController, this.navGraph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, null, composer, changedFlags, 0);
                return Unit.INSTANCE;
            // Reached for any kind other than 0 and 1, and it repeats the case 0 call exactly.
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavHostKt.NavHost(this.navController, this.navGraph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, null, composer2, changedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
