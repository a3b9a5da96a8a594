package com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog

/** The step the update dialog shows. */
sealed class AppUpdateEvent {
    object NewVersion : AppUpdateEvent()
    object SelectDownloadSite : AppUpdateEvent()
    object DownloadProgress : AppUpdateEvent()
    object InstallUpdate : AppUpdateEvent()
}
