/*
 * Stores the arguments of one AdRow call and replays them when invoked with a Composer. The
 * constructor assigns fields only. invoke null-checks the boxed Integer it receives, derives the
 * flag word from changed, calls AdRow with the stored values, the composer and the two ints, then
 * returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.model.AdData;
import com.lorrivia.pandawebview.ui.components.AdRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdRowComposable implements Function2 {
    public final AdData.Data data;

    /**
     * changed and changedMask are kept as raw ints; only changed is altered, and only at invoke
     * time.
     */
    public AdRowComposable(androidx.compose.ui.Modifier modifier, AdData.Data data, int rank, boolean showDownload, kotlin.jvm.functions.Function1 onItemClick, int changed, int changedMask) {
        this.modifier = modifier;
        this.data = data;
        this.rank = rank;
        this.showDownload = showDownload;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer cast throws ClassCastException if the first argument is any other type; the
        // second argument's value is never read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 forces recomposition. rank passes through unchanged between data and showDownload, and
        // changedMask passes through unchanged as the last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
        int changedMask = this.changedMask;
        AdRowKt.AdRow(this.modifier, this.data, this.rank, this.showDownload, onItemClick, composer, changedFlags, changedMask);
        return Unit.INSTANCE;
    }

    public final androidx.compose.ui.Modifier modifier;
    public final int rank;
    public final boolean showDownload;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final int changed;
    public final int changedMask;

}
