package com.lorrivia.pandawebview.ui.pages.Navi.HomePage

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import brimevio.AdLinkClickHandler
import com.lorrivia.pandawebview.model.AdData
import navigation.dialog.ComposableContentLambda
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeSectionRestartTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun theListSectionsRestartFromTheListAndHandlerTheyWereBuiltWith() {
        rule.setContent {
            val handler = AdLinkClickHandler(LocalContext.current, 15)
            // Kinds 9 and 11 and the default (everyone-download part 2, private-baidu parts 2 and 1).
            for (kind in listOf(9, 11, 12)) {
                ComposableContentLambda(listOf(AdData.Data(title = "ad $kind")), handler, 0, kind).invoke(currentComposer, 0)
            }
        }
        listOf(9, 11, 12).forEach { rule.onNodeWithText("ad $it").assertExists() }
    }
}
