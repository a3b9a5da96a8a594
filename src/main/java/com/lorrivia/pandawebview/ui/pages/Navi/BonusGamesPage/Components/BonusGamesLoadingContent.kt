/*
 * Placeholder for the bonus games tab: the real header with its share callback, then three grey
 * 120 dp blocks, with 16 dp between all children.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrivia.pandawebview.ui.components.CoverPlaceholder

/** The bonus games page while its slots load: its header, and grey blocks for the sections. */
@Composable
fun BonusGamesLoadingContent(onShare: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        BonusGamesTopSection(onShare)
        // Always three blocks, whatever the number of sections that later load.
        repeat(3) { CoverPlaceholder(Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(120.dp)) }
    }
}
