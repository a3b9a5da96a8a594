/*
 * Binds an index and an item to a callback so that a list row can report its click through a
 * no-argument call. Kind 0, set by the first constructor, passes the index and the link's url to a
 * two-argument callback. Kind 1 passes the list element at that index to a one-argument callback.
 * Each constructor sets its own kind, so the casts in invoke match the stored callback.
 */
package app.update.ui;

import com.lorrivia.pandawebview.model.AppConfigData;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DownloadLinkCallback implements Function0 {
    public final int kind;
    public final Function callback;
    public final Object item;
    public final int index;

    public DownloadLinkCallback(Function2 callback, int index, AppConfigData.DownloadPackageLink link) {
        this.kind = 0;
        this.callback = callback;
        this.index = index;
        this.item = link;
    }

    public DownloadLinkCallback(int index, List list, Function1 callback) {
        this.kind = 1;
        this.callback = callback;
        this.item = list;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function2) this.callback).invoke(Integer.valueOf(this.index), ((AppConfigData.DownloadPackageLink) this.item).url);
                return Unit.INSTANCE;
            default:
                ((Function1) this.callback).invoke(((List) this.item).get(this.index));
                return Unit.INSTANCE;
        }
    }
}
