/*
 * The arguments captured by the constructor go unchanged into one AppUpdateDialogContent call on
 * each invoke, using the composer the caller supplies. Callbacks are held by reference, so on
 * recomposition they do whatever those function objects do at that time.
 */
package app.update.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog.AppUpdateDialogKt;
import com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog.AppUpdateEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose-scope lambda that calls AppUpdateDialogContent again with every captured argument. A
 * recomposition therefore sees the same download links, event, elevation and callbacks as the first
 * call.
 */
public final class UpdateDialogContent implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onInstall;
    public final AppUpdateEvent viewEvent;
    public final Function2 content;
    public final float elevation;
    public final List downloadPackageLinks;
    public final Function0 onConfirm;
    public final Function0 onSelectSite;

    /**
     * The flags argument is accepted but never stored, and invoke does not depend on it.
     */
    public UpdateDialogContent(List downloadPackageLinks, AppUpdateEvent viewEvent, float elevation, Function0 onDismiss, Function0 onConfirm, Function2 content, Function0 onSelectSite, Function0 onInstall, int flags) {
        this.downloadPackageLinks = downloadPackageLinks;
        this.viewEvent = viewEvent;
        this.elevation = elevation;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.onSelectSite = onSelectSite;
        this.onInstall = onInstall;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are derived from the constant 1, not from any captured changed value. Each
        // replay therefore passes the same changed flags no matter what the original caller
        // passed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        List downloadPackageLinks = this.downloadPackageLinks;
        AppUpdateDialogKt.AppUpdateDialogContent(downloadPackageLinks, this.viewEvent, this.elevation, this.onDismiss, this.onConfirm, this.content, this.onSelectSite, this.onInstall, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
