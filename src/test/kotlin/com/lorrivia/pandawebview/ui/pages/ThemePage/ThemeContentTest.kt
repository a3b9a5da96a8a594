package com.lorrivia.pandawebview.ui.pages.ThemePage

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM
import com.lorrivia.pandawebview.ui.pages.ThemePage.Components.ThemeContent
import com.lorrivia.pandawebview.ui.pages.logged
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ContentServer

@RunWith(AndroidJUnit4::class)
class ThemeContentTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun pagesThroughItsSlotAndOpensAnAdAsAStraightList() {
        ContentServer.startOnce(8910)
        val videoVM = VideoPlayerVM()
        rule.setContent { ThemeContent(AppNavController(rememberNavController()), "baidu-tab-free-second", videoVM, ThemeVM()) }
        // The seventh of the slot's seven ads is on the second page of five.
        rule.waitUntil(30_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("免费软件 7")) }.isSuccess
        }
        rule.onNodeWithText("免费软件 7").performClick()
        assertTrue(logged("广告/点击/免费页-免费软件-直列"))
    }
}
