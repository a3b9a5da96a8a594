/*
 * Adapts one share-sheet item to a two-argument Compose function. The constructor captures the
 * item's label, colors, icon, tint, click action and changed flags. When invoke is called with a
 * Composer and an Integer, it renders ShareBottomSheetItem with those captured values and returns
 * Unit.
 */
package app.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import com.lorrivia.pandawebview.ui.bottomsheet.ShareBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContentInvoker implements Function2 {

    public final String label;
    public final long labelColor;
    public final long backgroundColor;
    public final Painter icon;
    public final long iconTint;
    public final Function0 onClick;
    /**
     * Changed flags captured at construction; invoke reuses these rather than the flags it is
     * passed.
     */
    public final int changed;

    public BottomSheetContentInvoker(final String label, final long labelColor,
                                     final long backgroundColor, final Painter icon, final long iconTint, final Function0 onClick, final int changed) {
        this.label = label;
        this.labelColor = labelColor;
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.iconTint = iconTint;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // the changed flags are only checked to be an Integer
        ((Integer) changedArg).intValue();
        int changed = this.changed;
        // Bit 0 is set before updateChangedFlags, which in Compose marks the call as forced, so
        // the item recomposes even when its arguments are unchanged. For example, stored flags 6
        // become 7.
        ShareBottomSheetKt.ShareBottomSheetItem(this.label,  labelColor,  backgroundColor,  icon,  iconTint, onClick,  composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
