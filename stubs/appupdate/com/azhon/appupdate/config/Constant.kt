// Stand-in for io.github.azhon:appupdate, which no registry here serves: only the member the app
// calls (app/update/ui/AdClickHandler.java), under the library's own names.
package com.azhon.appupdate.config

object Constant {
    /**
     * The FileProvider authority for installing the APK. The library sets it from the app's package
     * when its DownloadManager is built; the app builds none, so this holds the authority that the
     * app's manifest declares.
     */
    var AUTHORITIES: String? = "com.lorrivia.pandawebview.fileProvider"
}
