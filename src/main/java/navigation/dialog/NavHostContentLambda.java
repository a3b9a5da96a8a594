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
    public final String route;
    public final Modifier modifier;
    public final BiasAlignment alignment;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 builder;
    public final int changed;
    public final int flags;

    public NavHostContentLambda(NavHostController navHostController, String str, Modifier modifier, BiasAlignment biasAlignment, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i, int i2) {
        this.navController = navHostController;
        this.route = str;
        this.modifier = modifier;
        this.alignment = biasAlignment;
        this.enterTransition = function1;
        this.exitTransition = function12;
        this.popEnterTransition = function13;
        this.popExitTransition = function14;
        this.builder = function15;
        this.changed = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit is always set on the stored changed flags before conversion, while flags
        // is passed through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavHostKt.NavHost(this.navController, this.route, this.modifier, this.alignment, null, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, null, this.builder, composer, changedFlags, 0, this.flags);
        return Unit.INSTANCE;
    }
}
