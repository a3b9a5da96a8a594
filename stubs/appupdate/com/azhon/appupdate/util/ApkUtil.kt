// Stand-in for io.github.azhon:appupdate, which no registry here serves: only the member the app
// calls (app/update/ui/AdClickHandler.java), under the library's own names.
package com.azhon.appupdate.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

class ApkUtil {
    companion object {
        /** Starts the platform's package installer for [apk], shared through the FileProvider of [authorities]. */
        fun installApk(context: Context, authorities: String, apk: File) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, authorities, apk), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        }
    }
}
