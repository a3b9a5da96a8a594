package com.lorrivia.pandawebview.ui.pages

import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import org.robolectric.shadows.ShadowLog

/** Waits for [text] to show: the API's answers come back on OkHttp's threads. */
fun ComposeContentTestRule.waitForText(text: String) =
    waitUntil(30_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/** Whether GAHelper logged [event] ("category/action/label"). */
fun logged(event: String) = ShadowLog.getLogsForTag("GAHelper").any { it.msg == event }
