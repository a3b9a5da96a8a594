/*
 * Replays a RankingLabel call with a stored modifier and rank when invoked with a Composer, and
 * returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lorrivia.pandawebview.ui.components.RankingLabelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankingLabelComposable implements Function2 {
    /**
     * All three values are kept as given, and rank is not range-checked here.
     */
    public RankingLabelComposable(Modifier modifier, int rank, int changed) {
        this.modifier = modifier;
        this.rank = rank;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored changed value is forced on before updateChangedFlags, so changed 0
        // becomes 1 and changed 6 becomes 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        // RankingLabel takes modifier and rank in constructor order, then the composer and flags.
        RankingLabelKt.RankingLabel(modifier, this.rank, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final int rank;
    public final int changed;

}
