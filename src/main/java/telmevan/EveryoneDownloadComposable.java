/*
 * Draws the home page's everyone-download section from a stored item list and click handler when
 * invoked as a Function2 with a Composer and an Integer changed mask. Both switch branches make
 * the same call and return Unit.
 */
package telmevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import brimevio.AdLinkClickHandler;

import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.EveryoneDownloadSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EveryoneDownloadComposable implements Function2 {
    public final int variant;
    public final List items;
    public final AdLinkClickHandler download;

    /**
     * The leading int i is not stored.
     */
    public EveryoneDownloadComposable(int i, int variant, List items, AdLinkClickHandler adLinkClickHandler) {
        this.variant = variant;
        this.items = items;
        this.download = adLinkClickHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        AdLinkClickHandler handler;
        List list;
        switch (this.variant) {
            case 0:
                list = items;
                handler = download;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Because no changed value is kept, the flags are always updateChangedFlags(1).
                // The incoming changedArg is only unboxed, and a null value throws
                // NullPointerException.
                EveryoneDownloadSectionKt.EveryoneDownloadSection(list, handler, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                list = items;
                handler = download;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EveryoneDownloadSectionKt.EveryoneDownloadSection(list, handler, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
