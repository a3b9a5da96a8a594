package com.lorrivia.pandawebview.ui.bottomsheet

import android.content.ClipboardManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrivia.pandawebview.idleMainUntil
import com.lorrivia.pandawebview.ui.pages.LandingPage.LandingVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.server.ContentServer

@RunWith(AndroidJUnit4::class)
class ShareBottomSheetTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private fun logged(event: String) = ShadowLog.getLogsForTag("GAHelper").any { it.msg == event }

    @Test
    fun itsThreeActionsOpenCopyAndSave() {
        ContentServer.startOnce(8910)
        val landingVM = ViewModelProvider(rule.activity)[LandingVM::class.java]
        idleMainUntil { landingVM.appConfig.value != null }
        // The sheet saves the page under it, here a screen-sized box.
        rule.setContent { Box(Modifier.fillMaxSize()) { ShareBottomSheet {} } }

        rule.onNodeWithText("前往官方站").performClick()
        assertEquals("https://example.com/", shadowOf(rule.activity).nextStartedActivity.dataString)
        assertTrue(logged("保存永久页/分享窗/前往官方站"))

        rule.onNodeWithText("复制链接").performClick()
        val clipboard = rule.activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("https://example.com/", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        rule.onNodeWithText("保存到相册").performClick()
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(logged("保存永久页/分享窗/保存到相册"))
    }
}
