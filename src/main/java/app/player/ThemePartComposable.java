/*
 * Captures the arguments of one ThemePart call and replays the call when invoked with a Composer.
 * These are two modifiers, the video player view model, an optional ad entry, a list and two
 * callbacks. invoke sets bit 0 of changed, runs it through updateChangedFlags and passes every
 * field in constructor order, followed by the composer and the flags. It then returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.model.AdData;
import com.lorrivia.pandawebview.ui.components.ThemePartKt;
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemePartComposable implements Function2 {

    public ThemePartComposable(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier contentModifier, VideoPlayerVM playerViewModel, AdData.Data adData, List items, Function1 onSelect, Function1 onAction, int changed) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.playerViewModel = playerViewModel;
        this.adData = adData;
        this.items = items;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * The Composer cast fails on any other first argument, and the Integer's value is not read.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 onSelect = this.onSelect;
        Function1 onAction = this.onAction;
        // ThemePart takes no second mask int, so changedFlags is its last argument.
        ThemePartKt.ThemePart(this.modifier, this.contentModifier, this.playerViewModel, this.adData, this.items, onSelect, onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Modifier contentModifier;
    public final VideoPlayerVM playerViewModel;
    public final AdData.Data adData;
    public final List items;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final int changed;

}
