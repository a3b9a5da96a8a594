/*
 * Button action that writes an event into the update dialog view model's event holder. Kind 0 sets
 * SelectDownloadSite and logs an analytics event with fixed labels. Other kinds set InstallUpdate
 * and log nothing.
 */
package app.update.ui;

import com.lorrivia.pandawebview.tools.GAHelper;
import com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog.AppUpdateDialogVM;
import com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog.AppUpdateEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadSiteSelector implements Function0 {
    public final int kind;
    public final AppUpdateDialogVM viewModel;

    public DownloadSiteSelector(AppUpdateDialogVM viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The event is set before logging, so a failure inside logEvent still leaves the
                // state change in place.
                this.viewModel.event.setValue(AppUpdateEvent.SelectDownloadSite.INSTANCE);
                GAHelper.logEvent("更新版本流程", "更版窗", "更新版本");
                return Unit.INSTANCE;
            default:
                this.viewModel.event.setValue(AppUpdateEvent.InstallUpdate.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
