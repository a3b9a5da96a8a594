/*
 * Checks that an ad tap through AdLinkClickHandler starts a view intent for the ad's link and logs
 * the tap as category, action and placement label, joined by slashes.
 */
package com.lorrivia.pandawebview.tools

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import brimevio.AdLinkClickHandler
import com.lorrivia.pandawebview.App
import com.lorrivia.pandawebview.model.AdData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class AdLinkClickHandlerTest {
    @Test
    fun anAdTapOpensItsLinkAndLogsItsPlacement() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val ad = AdData.Data(id = "baidu-everyone-download-first-1", link = "https://example.com/baidu-everyone-download-first/1")
        // Kind 14 carries the placement label that the log check below expects.
        AdLinkClickHandler(app, 14).invoke(ad)
        // Robolectric records started activities instead of launching them; this takes the first
        // one recorded.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(ad.link, opened.dataString)
        assertTrue(ShadowLog.getLogsForTag("GAHelper").any { it.msg == "广告/点击/大家都在载-小图三" })
    }
}
