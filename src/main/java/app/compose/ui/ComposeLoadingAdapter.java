/*
 * Re-runs one of two composables with arguments captured when it is built, as a two-argument
 * function that receives the Composer and an Integer. The constructor used sets kind: the
 * Modifier/String constructor gives 0 and draws the loading indicator, while the index/ad/handler
 * constructor gives 1 and draws the explore section. The content and payload fields hold different
 * types for each kind, so invoke casts them back.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import brimevio.AdLinkClickHandler;

import com.lorrivia.pandawebview.model.AdData;
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.RestrictExploreSectionKt;
import com.lorrivia.pandawebview.ui.pages.ThemePage.Components.LoadingIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLoadingAdapter implements Function2 {
    public final int changed;
    public final Object content;
    public final int flags;
    /**
     * Picks the branch in invoke; only the constructors set it, and only to 0 or 1.
     */
    public final int kind;
    public final Object payload;

    public ComposeLoadingAdapter(Modifier modifier, String text, int changed, int flags) {
        this.kind = 0;
        this.content = modifier;
        this.payload = text;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // OR-ing in bit 0 marks the restarted call as forced, so Compose does not skip it.
                int indicatorFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String text = (String) this.payload;
                LoadingIndicatorKt.LoadingIndicator((Modifier) this.content, text, composer, indicatorFlags, this.flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdLinkClickHandler adClickHandler = (AdLinkClickHandler) this.payload;
                RestrictExploreSectionKt.RestrictExploreSection(this.flags, (AdData.Data) this.content, adClickHandler, composer2, sectionFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * For kind 1, flags holds the item index, which the section receives as its first argument.
     */
    public ComposeLoadingAdapter(int index, AdData.Data ad, AdLinkClickHandler adLinkClickHandler, int changed) {
        this.kind = 1;
        this.content = ad;
        this.payload = adLinkClickHandler;
        this.flags = index;
        this.changed = changed;
    }
}
