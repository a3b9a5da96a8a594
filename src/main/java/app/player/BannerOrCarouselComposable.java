/*
 * Replays one of two list composables, chosen by mode. 0 calls Banner and any other value calls
 * HomeCarouselAds, both with the same modifier, item list and click callback. The flag word passed
 * on is a fixed constant per branch, and invoke returns Unit in both cases.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.ui.components.BannerKt;
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.HomeCarouselAdsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerOrCarouselComposable implements Function2 {

    /**
     * 0 selects Banner; every other value, negatives included, selects HomeCarouselAds.
     */
    public final int mode;

    /**
     * items is held by reference and handed to whichever composable mode selects.
     */
    public BannerOrCarouselComposable(androidx.compose.ui.Modifier modifier, List items, kotlin.jvm.functions.Function1 onItemClick, int changed, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0 -> {
                // Banner gets updateChangedFlags(7), while the carousel branch below gets
                // updateChangedFlags(1).
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                List items = this.items;
                kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
                BannerKt.Banner(this.modifier, items, onItemClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default -> {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                List items = this.items;
                kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
                HomeCarouselAdsKt.HomeCarouselAds(this.modifier, items, onItemClick, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public final androidx.compose.ui.Modifier modifier;
    public final List items;
    public final kotlin.jvm.functions.Function1 onItemClick;

}
