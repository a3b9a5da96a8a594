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
    public final boolean flag;
    public final Function0 callback;


    /**
     * i is not stored.
     */
    public ScreenshotPageComposable(Modifier pageModifier, boolean flag, Function0 function0, int i) {
        this.modifier = pageModifier;
        this.flag = flag;
        this.callback = function0;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are always updateChangedFlags(1). changedArg is unboxed, but its value does not
        // reach ScreenshotPage.
        ScreenshotPageKt.ScreenshotPage(this.modifier, this.flag, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
