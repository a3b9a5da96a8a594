/*
 * Draws the home page's loading skeleton: a wide grey block where the banner goes and three
 * shorter blocks where sections go. The share button is laid over the blocks, as on the loaded
 * page.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrivia.pandawebview.ui.components.CoverPlaceholder
import com.lorrivia.pandawebview.ui.components.ShareTooltips

/** The home page while its slots load: grey blocks where the banner and sections will be. */
@Composable
fun HomeLoadingContent(openYesDrawer: () -> Unit) {
    // Box lets the share button sit over the column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // An aspect ratio of 2.5 makes a 360 dp wide block 144 dp high.
            CoverPlaceholder(Modifier.fillMaxWidth().aspectRatio(2.5f))
            // Three 120 dp blocks, inset 16 dp on each side, stand in for the sections.
            repeat(3) { CoverPlaceholder(Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(120.dp)) }
        }
        // It is aligned TopEnd under the status bar, the same as HomeContent, so the button keeps
        // its place when loading ends.
        ShareTooltips(Modifier.align(Alignment.TopEnd).statusBarsPadding(), openYesDrawer)
    }
}
