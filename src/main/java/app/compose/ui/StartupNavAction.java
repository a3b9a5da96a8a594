/*
 * Runs one navigation step on the shared controller when invoked with no arguments, then returns
 * Unit. Kind 0 pops the back stack, kind 1 finishes the startup flow, and any other kind goes
 * home; every kind except 0 also logs an analytics event.
 */
package app.compose.ui;

import com.example.jetsnack.ui.navigation.AppNavController;
import com.lorrivia.pandawebview.globalData.AdManager;
import com.lorrivia.pandawebview.globalData.ScreenshotManager;
import com.lorrivia.pandawebview.tools.GAHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupNavAction implements Function0 {
    public final AppNavController controller;
    public final int kind;

    public StartupNavAction(AppNavController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        AppNavController controller = this.controller;
        switch (kind) {
            case 0:
                controller.navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                // The current value is unboxed, so it must be non-null. The order gives a ready
                // interstitial priority over a saved screenshot, and home is used only when
                // neither applies.
                boolean adReady = AdManager.interstitialReady.getValue().booleanValue();
                if (adReady) {
                    controller.navController.navigate("interstitial_ad");
                } else if (ScreenshotManager.INSTANCE.hasScreenshot()) {
                    controller.navController.navigate("screenshot");
                } else {
                    controller.navigateToHome();
                }
                GAHelper.logEvent("启动页流程", "启动页", "100%完成");
                return Unit.INSTANCE;
        }
        controller.navigateToHome();
        GAHelper.logEvent("其他", "截图页", "关闭截图QRcode");
        return Unit.INSTANCE;
    }
}
