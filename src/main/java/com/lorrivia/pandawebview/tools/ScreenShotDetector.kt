/*
 * Flags new screenshots by observing both MediaStore image collections. On each change an observer
 * looks up the most recently added image and sets ScreenshotManager.isScreenshot when that image's
 * display name contains "screenshot" in any letter case. Nothing here clears the flag again.
 */
package com.lorrivia.pandawebview.tools

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.lorrivia.pandawebview.globalData.ScreenshotManager

/**
 * Watches MediaStore's images (ActionDispatcher registers the two observers): a new image whose
 * name says it is a screenshot sets [ScreenshotManager.isScreenshot].
 */
class ScreenShotDetector(context: Context) {
    val contentResolver: ContentResolver = context.contentResolver
    val internalObserver: ContentObserver = observer(MediaStore.Images.Media.INTERNAL_CONTENT_URI)
    val externalObserver: ContentObserver = observer(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    /**
     * The handler on the main looper makes onChange run on the main thread, which is where it
     * writes the Compose state.
     */
    private fun observer(images: Uri) = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            // Queries the changed uri when one is given, otherwise the whole collection. Only the
            // first row, the newest by DATE_ADDED, is checked, and a null cursor is skipped.
            contentResolver.query(
                uri ?: images, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use {
                if (it.moveToFirst() && it.getString(0)?.contains("screenshot", ignoreCase = true) == true) {
                    ScreenshotManager.isScreenshot = true
                }
            }
        }
    }
}
