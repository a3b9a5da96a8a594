package com.lorrivia.pandawebview.ui.pages.Navi.HomePage

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class HomePageTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun failsRetriesShowsItsSectionsAndOpensAnAdWithItsLabel() {
        ContentServer.stop(8910)
        val vm = HomeVM()
        rule.setContent { HomePage(AppNavController(rememberNavController()), vm) {} }
        rule.waitForText("刷新网络")
        ContentServer.startOnce(8910)
        rule.onNodeWithText("刷新网络").performClick()
        rule.waitForText("大家都在载 1")
        // The first of the two "大家都在载" slots is the three-a-row one.
        rule.onAllNodesWithText("大家都在载 1")[0].performClick()
        assertTrue(logged("广告/点击/大家都在载-小图三"))
    }
}
