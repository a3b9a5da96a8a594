/*
 * Captures the nine arguments of an AdItem call so that invoking it with a Composer repeats the
 * call. invoke reads the stored fields, runs changed2 through updateChangedFlags with bit 0 set,
 * and passes the rest in constructor order with the composer and the two flag ints last. It
 * returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.model.AdData;
import com.lorrivia.pandawebview.ui.components.AdItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdItemComposable implements Function2 {
    public final AdData.Data data;

    /**
     * Each argument is assigned to the field of the same name, with no checks.
     */
    public AdItemComposable(androidx.compose.ui.Modifier modifier, AdData.Data data, boolean showTitle, boolean showDescription, int rank, boolean showDownload, kotlin.jvm.functions.Function1 onItemClick, int changed2, int changedMask) {
        this.modifier = modifier;
        this.data = data;
        this.showTitle = showTitle;
        this.showDescription = showDescription;
        this.rank = rank;
        this.showDownload = showDownload;
        this.onItemClick = onItemClick;
        this.changed2 = changed2;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The boxed Integer argument is only null-checked by the getClass call below; its value is
        // ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed2 is the flag word, and bit 0 is set to force recomposition. rank is an
        // ordinary int argument of AdItem and goes through as is, in fifth position.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed2 | 1);
        kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
        // changedMask goes to AdItem unchanged, right after changedFlags.
        int changedMask = this.changedMask;
        AdItemKt.AdItem(this.modifier, this.data, this.showTitle, this.showDescription, this.rank, this.showDownload, onItemClick, composer, changedFlags, changedMask);
        return Unit.INSTANCE;
    }

    public final androidx.compose.ui.Modifier modifier;
    public final boolean showTitle;
    public final boolean showDescription;
    public final int rank;
    public final boolean showDownload;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final int changed2;
    public final int changedMask;

}
