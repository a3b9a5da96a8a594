package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.model.AdData;
import com.lorrivia.pandawebview.ui.components.AdRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AdRow, holding every argument of the original call.
 */
public final class AdRowComposable implements Function2 {
    public final AdData.Data data;

    public AdRowComposable(androidx.compose.ui.Modifier modifier, AdData.Data data, int index, boolean flag, kotlin.jvm.functions.Function1 onItemClick, int changed, int changedMask) {
        this.modifier = modifier;
        this.data = data;
        this.index = index;
        this.flag = flag;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * The Integer argument is only cast, which throws on null or a non-Integer. Its value is
     * ignored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 forces recomposition. index passes through unchanged between data and flag, and
        // changedMask passes through unchanged as the last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
        int changedMask = this.changedMask;
        AdRowKt.AdRow(this.modifier, this.data, this.index, this.flag, onItemClick, composer, changedFlags, changedMask);
        return Unit.INSTANCE;
    }

    public final androidx.compose.ui.Modifier modifier;
    public final int index;
    public final boolean flag;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final int changed;
    public final int changedMask;

}
