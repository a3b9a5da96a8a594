/*
 * Two tests of ScreenShotDetector. The first answers its MediaStore queries from a registered
 * provider that returns one row holding newImage, and checks that only a screenshot file name sets
 * ScreenshotManager's flag. The second runs ActionDispatcher case 21 outside composition and
 * checks that the observer it registers is gone after dispose.
 */
package com.lorrivia.pandawebview.tools

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.compose.ui.ActionDispatcher
import com.lorrivia.pandawebview.globalData.ScreenshotManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

@RunWith(AndroidJUnit4::class)
class ScreenShotDetectorTest {
    /**
     * The one value every query answers with; each step sets it before notifying a change.
     */
    private var newImage = ""

    @Test
    fun onlyANewScreenshotSetsTheState() {
        // Registered under MediaStore's authority, so the detector's queries reach this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
                MatrixCursor(projection).apply { addRow(arrayOf(newImage)) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // ScreenshotManager is process-wide, so its flag is reset before the detector runs.
        ScreenshotManager.isScreenshot = false
        val detector = ScreenShotDetector(ApplicationProvider.getApplicationContext())
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // As ActionDispatcher registers it.
        detector.contentResolver.registerContentObserver(images, true, detector.externalObserver)

        newImage = "IMG_20260101_120000.jpg"
        detector.contentResolver.notifyChange(Uri.withAppendedPath(images, "1"), null)
        // Runs what the change notification queued on the main looper before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        // A camera file name leaves the flag false.
        assertFalse(ScreenshotManager.hasScreenshot())

        newImage = "Screenshot_20260101-120100.png"
        detector.contentResolver.notifyChange(Uri.withAppendedPath(images, "2"), null)
        shadowOf(Looper.getMainLooper()).idle()
        // A name starting with Screenshot_ turns it on.
        assertTrue(ScreenshotManager.hasScreenshot())
    }

    @Test
    fun theObserversRegisteredAtStartAreRemovedAtDisposeThoughTheFlagWasTurnedOff() {
        val detector = ScreenShotDetector(ApplicationProvider.getApplicationContext())
        val enabled = mutableStateOf(true)
        // A bare DisposableEffectScope runs the effect body directly and hands back its dispose
        // result.
        val effect = ActionDispatcher(21, detector, enabled).invoke(DisposableEffectScope()) as DisposableEffectResult
        val observers = shadowOf(detector.contentResolver)
        assertEquals(1, observers.getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size)

        // The flag goes off before dispose, which must still unregister what was registered at
        // start.
        enabled.value = false
        effect.dispose()
        assertEquals(0, observers.getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size)
        // No observer remains on the internal images URI either.
        assertEquals(0, observers.getContentObservers(MediaStore.Images.Media.INTERNAL_CONTENT_URI).size)
    }
}
