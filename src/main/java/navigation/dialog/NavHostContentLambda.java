package navigation.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of NavHost (the start-destination overload) so the same call can be
 * repeated with a new Composer. Its route and size transform are not captured and are passed as
 * null, their defaults; builder's changed bits (the second changed int) are left 0. The second
 * invoke argument is not used.
 */
public final class NavHostContentLambda implements Function2 {

    public final NavHostController navController;
    public final String startRoute;
    public final Modifier modifier;
    public final BiasAlignment alignment;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 builder;
    public final int changed;
    public final int flags;

    public NavHostContentLambda(NavHostController navHostController, String startRoute, Modifier modifier, BiasAlignment biasAlignment, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 builder, int changed, int flags) {
        this.navController = navHostController;
        this.startRoute = startRoute;
        this.modifier = modifier;
        this.alignment = biasAlignment;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.builder = builder;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The lowest bit is always set on the stored changed flags before conversion, while flags
        // is passed through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavHostKt.NavHost(this.navController, this.startRoute, this.modifier, this.alignment, null, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, null, this.builder, composer, changedFlags, 0, this.flags);
        return Unit.INSTANCE;
    }
}
