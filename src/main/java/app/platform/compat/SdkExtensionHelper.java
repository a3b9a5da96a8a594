/*
 * Static helpers that query SDK extension versions and the caller's recorded process exit reasons,
 * each returning the framework's result directly.
 */
package app.platform.compat;

import android.app.ActivityManager;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkExtensionHelper {

    public static void noOp() {
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    public static int getExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static List getProcessExitReasons(ActivityManager manager) {
        // A null package, pid 0 and limit 0 ask for every recorded reason for the caller's own
        // package.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
