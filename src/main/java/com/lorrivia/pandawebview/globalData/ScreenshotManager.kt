package com.lorrivia.pandawebview.globalData

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether a screenshot was taken that the screenshot page has not shown yet. */
object ScreenshotManager {
    var isScreenshot by mutableStateOf(false)

    fun hasScreenshot() = isScreenshot
}
