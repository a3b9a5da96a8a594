/*
 * Draws the screenshot page from a stored modifier, visibility flag and callback when invoked as a
 * Function2 with a Composer and an Integer changed mask, returning Unit.
 */
package app.ui.screenshot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lorrivia.pandawebview.ui.pages.ScreenshotPage.ScreenshotPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenshotPageComposable implements Function2 {

    public final Modifier modifier;
    public final boolean visible;
    public final Function0 callback;


    /**
     * changed is not stored.
     */
    public ScreenshotPageComposable(Modifier modifier, boolean visible, Function0 callback, int changed) {
        this.modifier = modifier;
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // No changed value is kept, so the flags are always updateChangedFlags(1). The incoming
        // changedArg is only unboxed, so a null or non-Integer argument throws.
        ScreenshotPageKt.ScreenshotPage(this.modifier, this.visible, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
