package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.ui.pages.logged
import com.lorrivia.pandawebview.ui.pages.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ContentServer

@RunWith(AndroidJUnit4::class)
class FreeSoftwarePageTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun failsRetriesShowsItsParsedSectionsAndOpensAnAdWithItsLabel() {
        ContentServer.stop(8910)
        val vm = FreeSoftwareVM()
        rule.setContent { FreeSoftwarePage(AppNavController(rememberNavController()), vm) {} }
        rule.waitForText("刷新网络")
        ContentServer.startOnce(8910)
        rule.onNodeWithText("刷新网络").performClick()
        rule.waitForText("免费软件 1")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("热搜推荐 1"))
        rule.onNodeWithText("热搜推荐 1").performClick()
        assertTrue(logged("广告/点击/免费页-热搜推荐-小图三-1"))
    }
}
