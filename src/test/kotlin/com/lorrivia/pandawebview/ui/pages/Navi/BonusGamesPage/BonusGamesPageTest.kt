package com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrivia.pandawebview.ui.pages.logged
import com.lorrivia.pandawebview.ui.pages.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ContentServer

@RunWith(AndroidJUnit4::class)
class BonusGamesPageTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun failsRetriesShowsItsSectionsAndOpensAnAdWithItsLabel() {
        ContentServer.stop(8910)
        val vm = BonusGamesVM()
        rule.setContent { BonusGamesPage(vm) {} }
        rule.waitForText("刷新网络")
        ContentServer.startOnce(8910)
        rule.onNodeWithText("刷新网络").performClick()
        rule.waitForText("福利黄油 1")
        // The sixth item of the three-a-row list is only in the fourth slot; the page's list is the
        // first of its scrolling nodes.
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("爽完清单 6"))
        rule.onNodeWithText("爽完清单 6").performClick()
        assertTrue(logged("广告/点击/黄油页-爽完清单-小图三"))
    }
}
