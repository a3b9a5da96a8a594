package com.lorrivia.pandawebview.update

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.update.ui.AdClickHandler
import com.lorrivia.pandawebview.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AndroidJUnit4::class)
class ApkInstallTest {
    @Test
    fun installStartsThePackageInstallerThroughTheFileProvider() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val apk = File(app.cacheDir, "app.apk").apply { writeText("apk") }
        AdClickHandler(mutableStateOf(apk), app, 0).invoke()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.lorrivia.pandawebview.fileProvider/cache/app.apk", install.dataString)
    }
}
