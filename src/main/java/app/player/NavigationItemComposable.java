/*
 * Replays one NavigationBarItem call from stored arguments when invoked with a Composer. The
 * modifier, the bottom navigation item, the selected flag and the click callback pass through in
 * that order. The flag word is the fixed value updateChangedFlags(1), and invoke returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.ui.components.BottomNavItem;
import com.lorrivia.pandawebview.ui.components.NavigationBarItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationItemComposable implements Function2 {
    public final BottomNavItem item;

    /**
     * selected is captured at construction, so a different selection state needs a new instance.
     */
    public NavigationItemComposable(androidx.compose.ui.Modifier modifier, BottomNavItem item, boolean selected, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The boxed Integer is only null-checked; a null one throws NullPointerException before
        // NavigationBarItem runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BottomNavItem bottomNavItem = this.item;
        boolean selected = this.selected;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        NavigationBarItemKt.NavigationBarItem(this.modifier, bottomNavItem, selected, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;

}
