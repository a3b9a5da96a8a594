package app.share;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import com.lorrivia.pandawebview.ui.bottomsheet.ShareBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of the item, so each invoke repeats the same call with the given composer.
 */
public final class BottomSheetContentInvoker implements Function2 {

    public final String label;
    public final long labelColor;
    public final long backgroundColor;
    public final Painter icon;
    public final long iconTint;
    public final Function0 onClick;
    public final int changed;

    public BottomSheetContentInvoker(final String str, final long j,
                                     final long j2, final Painter painter, final long j3, final Function0 function0, final int i) {
        this.label = str;
        this.labelColor = j;
        this.backgroundColor = j2;
        this.icon = painter;
        this.iconTint = j3;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // the changed flags are only checked to be an Integer
        ((Integer) obj2).intValue();
        int i = this.changed;
        // The stored changed flags are ORed with 1, so 4 becomes 5 and 5 stays 5. The incoming
        // Integer is not used.
        ShareBottomSheetKt.ShareBottomSheetItem(this.label,  labelColor,  backgroundColor,  icon,  iconTint, onClick,  composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
