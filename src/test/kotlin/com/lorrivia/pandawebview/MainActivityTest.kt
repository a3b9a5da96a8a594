/*
 * Robolectric UI tests that start MainActivity against ContentServer on port 8910 and drive it
 * through the compose rule. They cover the path through the interstitial to home, tabs, scroll to
 * top, double back, the screenshot page, the update dialog, a failed check and the environment
 * switch. Most steps wait for a text, click by text, then check GAHelper log entries, toasts or
 * started intents. Static state such as ScreenshotManager, SystemSP and the server carries over
 * between tests.
 */
package com.lorrivia.pandawebview

import android.content.Intent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyIsDefined
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrivia.pandawebview.globalData.ScreenshotManager
import com.lorrivia.pandawebview.tools.SystemSP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.server.ContentServer

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    /**
     * An empty compose rule owns no activity; it finds the one ActivityScenario launches, so
     * launch must come before any node query.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** Starts the app as version [versionCode] (the API offers version 2). */
    private fun launch(versionCode: Long): ActivityScenario<MainActivity> {
        // This writes the version that Robolectric's package manager reports for the app. With 1,
        // the update dialog shows, as the launch(1) tests expect; with 2, start-up goes on to the
        // interstitial.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = versionCode
        // The flag is static and an earlier test may have left it true, which would open the
        // screenshot page at once.
        ScreenshotManager.isScreenshot = false
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * The wait polls for up to 20 s and then fails with a timeout. fetchSemanticsNodes does not
     * assert, so zero matches simply means not yet.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Robolectric keeps the app's log lines, so each analytics event is checked as a whole message
     * under that tag.
     */
    private fun logged(event: String) = ShadowLog.getLogsForTag("GAHelper").any { it.msg == event }

    /** Lets the interstitial's countdown run out and closes it. */
    private fun closeInterstitial() {
        waitFor("广告")
        // This moves the compose clock past the 3 s countdown without real waiting, so the close
        // text works.
        rule.mainClock.advanceTimeBy(3_000)
        rule.onNodeWithText("关闭").performClick()
    }

    private fun reachHome(): ActivityScenario<MainActivity> {
        // The server is started before launch so the app's first requests get answers.
        ContentServer.startOnce(8910)
        val scenario = launch(2)
        closeInterstitial()
        // The home tab's text shows that home was reached.
        waitFor("精选应用")
        return scenario
    }

    @Test
    fun startsThroughTheInterstitialToHome() {
        reachHome()
        assertTrue(logged("启动页流程/启动页/100%完成"))
        assertTrue(logged("其他/满版灯箱页/关闭盖板广告"))
        rule.onNode(hasText("精选应用") and isSelected()).assertExists()
    }

    @Test
    fun aTabTapSwitchesPageAndLogsAnAdTabOpensItsAd() {
        reachHome()
        rule.onNodeWithText("免费软件").performClick()
        rule.onNode(hasText("免费软件") and isSelected()).assertExists()
        assertTrue(logged("Tab切换/Tab/免费软件"))
        rule.onNodeWithText("Tab广告 1").performClick()
        // nextStartedActivity takes the intent the app started; its URL shows the tab ad was
        // opened.
        assertEquals("https://example.com/baidu-tab/1", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(logged("广告/点击/Tab广告"))
    }

    @Test
    fun upBesideTheFloatingBannerScrollsTheTabToItsTopAndLogs() {
        reachHome()
        waitFor("底部悬浮 1")
        waitFor("大家都在载")
        // A scroll-to-index action and a vertical range together pick the page's vertical list
        // over the sideways carousel. Scrolling to the last title disposes the first title.
        rule.onNode(hasScrollToIndexAction() and keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText("百督私藏"))
        rule.onNodeWithText("大家都在载").assertDoesNotExist()
        rule.onNodeWithText("↑").performClick()
        rule.onNodeWithText("大家都在载").assertIsDisplayed()
        assertTrue(logged("其他/全域/回顶部"))
        // The up button sits beside the floating banner; this checks the tap did not also count as
        // a banner click.
        assertFalse(logged("广告/点击/底部悬浮"))
    }

    @Test
    fun backTwiceExits() {
        val scenario = reachHome()
        // The first back only shows the toast; the second must finish the activity.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        scenario.onActivity {
            assertFalse(it.isFinishing)
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun aScreenshotOpensItsPageWhichClosesToHome() {
        reachHome()
        // Setting the flag acts as a screenshot; the page must show and clear it again.
        ScreenshotManager.isScreenshot = true
        waitFor("截图分享给好友，永久保存本站")
        assertFalse(ScreenshotManager.isScreenshot)
        rule.onNodeWithText("关闭").performClick()
        waitFor("精选应用")
        assertTrue(logged("其他/截图页/关闭截图QRcode"))
    }

    @Test
    fun theInterstitialClosesOnlyAfterItsCountdownAndToAPendingScreenshot() {
        ContentServer.startOnce(8910)
        launch(2)
        waitFor("广告")
        // A tap before the countdown ends must not close the interstitial. A screenshot while it
        // is open must show once it closes.
        rule.onNodeWithText("广告").performClick()
        assertFalse(logged("其他/满版灯箱页/关闭盖板广告"))
        ScreenshotManager.isScreenshot = true
        closeInterstitial()
        waitFor("截图分享给好友，永久保存本站")
        assertTrue(logged("其他/满版灯箱页/关闭盖板广告"))
    }

    @Test
    fun theUpdateDialogDownloadsReportsProgressAndInstalls() {
        ContentServer.startOnce(8910)
        launch(1)
        waitFor("更新版本")
        rule.onNodeWithText("更新版本").performClick()
        assertTrue(logged("更新版本流程/更版窗/更新版本"))
        // This picks the first download line of the update dialog.
        rule.onNodeWithText("线路一").performClick()
        waitFor("立即安装")
        // A progress bar at 1 inside the dialog shows the download finished.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(1f, 0f..1f)) and hasAnyAncestor(isDialog())).assertExists()
        assertTrue(logged("更新版本流程/更版窗/下载完成"))
        rule.onNodeWithText("立即安装").performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The install step must start a view intent with the package-archive type.
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun aFailedCheckRetriesAndThenOffersTheUpdate() {
        // With the server stopped, the version check fails and the retry card shows; restarting
        // the server lets the retry succeed.
        ContentServer.stop(8910)
        launch(1)
        waitFor("刷新网络")
        ContentServer.startOnce(8910)
        rule.onNodeWithText("刷新网络").performClick()
        waitFor("更新版本")
        assertTrue(logged("更新版本流程/更版窗/刷新网络"))
        // The "100%" text is checked only to exist; the test asserts nothing more about it.
        rule.onNodeWithText("100%").assertExists()
    }

    @Test
    fun theFifthTapOnTheNameSwitchesTheEnvironment() {
        ContentServer.stop(8910)
        launch(1)
        waitFor("刷新网络")
        // Four taps must not switch the environment; the fifth does and shows the toast.
        repeat(4) { rule.onNodeWithText("PandaWebView").performClick() }
        assertFalse(SystemSP.isTestEnvironment)
        rule.onNodeWithText("PandaWebView").performClick()
        assertTrue(SystemSP.isTestEnvironment)
        assertEquals("已切換至測試環境，請重開 APP。", ShadowToast.getTextOfLatestToast())
    }
}
