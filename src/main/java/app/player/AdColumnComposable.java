/*
 * Holds the arguments of one AdColumn call and, when invoked with a Composer, calls AdColumn again
 * with them. The constructor only stores values; invoke reads them back, forces bit 0 of the flag
 * word and hands everything to AdColumn, then returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.model.AdData;
import com.lorrivia.pandawebview.ui.components.AdColumnKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdColumnComposable implements Function2 {
    public final AdData.Data data;

    public AdColumnComposable(androidx.compose.ui.Modifier modifier, AdData.Data data, boolean showDetails, kotlin.jvm.functions.Function1 onItemClick, int changed, int changedMask) {
        this.modifier = modifier;
        this.data = data;
        this.showDetails = showDetails;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be a non-null Integer, because the getClass call on it throws
        // NullPointerException otherwise; its value is never read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 sets bit 0 of the stored flags before updateChangedFlags, so a changed of 4
        // becomes 5 and a changed of 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
        int changedMask = this.changedMask;
        // changedMask passes through unchanged as the last argument, after the composer and the
        // flags.
        AdColumnKt.AdColumn(this.modifier, this.data, this.showDetails, onItemClick, composer, changedFlags, changedMask);
        return Unit.INSTANCE;
    }

    public final androidx.compose.ui.Modifier modifier;
    public final boolean showDetails;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final int changed;
    public final int changedMask;

}
