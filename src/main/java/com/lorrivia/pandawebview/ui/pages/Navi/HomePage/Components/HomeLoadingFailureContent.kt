/*
 * Shows the failure card centred on the page, with the share button at top right, while the caller
 * decides when to call onRetry.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrivia.pandawebview.ui.components.ShareTooltips
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.LoadingFailureCard

/** The home page when none of its slots loaded: the network card, whose button calls [onRetry]. */
@Composable
fun HomeLoadingFailureContent(openYesDrawer: () -> Unit, onRetry: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        // 31 dp on each side limits the card's width on narrow screens.
        LoadingFailureCard(Modifier.align(Alignment.Center).padding(horizontal = 31.dp), onRetry)
        // The share button stays reachable even when nothing loaded.
        ShareTooltips(Modifier.align(Alignment.TopEnd).statusBarsPadding(), openYesDrawer)
    }
}
