/*
 * Click action built from a Compose State and a Context, with kind selecting what the State holds
 * and what the click does. Kind 0 reads a File and installs it as an APK under the configured
 * authority. The other kinds read an ad data entry and open its link, each with a different fixed
 * label string. A null state value makes the click a no-op, and invoke returns Unit in every case.
 */
package app.update.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.azhon.appupdate.config.Constant;
import com.azhon.appupdate.util.ApkUtil;
import com.lorrivia.pandawebview.model.AdData;
import com.lorrivia.pandawebview.tools.LinkFactory;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdClickHandler implements Function0 {
    public final int kind;
    public final Context context;
    public final State state;

    /**
     * A MutableState is accepted but kept as a read-only State, since only getValue is ever used.
     */
    public AdClickHandler(MutableState mutableState, Context context, int kind) {
        this.kind = kind;
        this.state = mutableState;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        State state = this.state;
        switch (kind) {
            case 0:
                // Kind 0 needs both a non-null file and a non-null Constant.AUTHORITIES. If either
                // is missing, the click does nothing.
                File file = (File) state.getValue();
                if (file != null) {
                    String authority = Constant.INSTANCE.getAUTHORITIES();
                    if (authority != null) {
                        ApkUtil.Companion.installApk(context, authority, file);
                    }
                }
                return unit;
            case 1: {
                // The value is read when the click happens, not at construction, so the handler
                // acts on whatever the state holds at tap time.
                AdData.Data lightboxAd = (AdData.Data) state.getValue();
                if (lightboxAd != null) {
                    // The label string is the only difference between kinds 1, 2 and the default,
                    // and the two trailing null arguments are passed the same way in each.
                    LinkFactory.openAdLink(context, lightboxAd, "满版灯箱", null, null);
                }
                return unit;
            }
            case 2: {
                AdData.Data bottomBannerAd = (AdData.Data) state.getValue();
                if (bottomBannerAd != null) {
                    LinkFactory.openAdLink(context, bottomBannerAd, "底部悬浮", null, null);
                }
                return unit;
            }
            // Any kind other than 0, 1 or 2 ends up here, so an unexpected kind behaves like the
            // third ad slot.
            default: {
                AdData.Data floatingBallAd = (AdData.Data) state.getValue();
                if (floatingBallAd != null) {
                    LinkFactory.openAdLink(context, floatingBallAd, "悬浮球", null, null);
                }
                return unit;
            }
        }
    }
}
