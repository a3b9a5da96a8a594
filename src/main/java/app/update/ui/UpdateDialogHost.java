/*
 * Replays AppUpdateDialog with the captured showDialog value each time its recompose scope reruns.
 * The flags are always computed from 1. The constructor's flags argument is dropped, and the
 * incoming changed argument is only unboxed.
 */
package app.update.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog.AppUpdateDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateDialogHost implements Function2 {
    public final boolean showDialog;

    public UpdateDialogHost(int flags, boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppUpdateDialogKt.AppUpdateDialog(this.showDialog, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
