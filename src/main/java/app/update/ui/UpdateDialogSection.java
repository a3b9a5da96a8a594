/*
 * Replays AppUpdateDialogButton with the modifier, text and click action captured at the first
 * call. Unlike the dialog content and host wrappers, it keeps the caller's changed flags and
 * defaults mask rather than a constant.
 */
package app.update.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog.AppUpdateDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateDialogSection implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;
    public final Function0 onClick;
    public final String text;

    public UpdateDialogSection(Modifier modifier, String text, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is set on the captured changed before updateChangedFlags. Defaults goes
        // through unchanged as the last argument, so the replay uses the same defaults mask as the
        // original call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String text = this.text;
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        AppUpdateDialogKt.AppUpdateDialogButton(this.modifier, text, onClick, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
