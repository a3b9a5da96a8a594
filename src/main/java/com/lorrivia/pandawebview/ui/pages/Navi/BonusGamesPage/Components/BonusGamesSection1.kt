/*
 * Wraps the shared Banner with 16 dp side margins and 12 dp rounded corners, passing the items and
 * click handler straight through.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import brimevio.AdLinkClickHandler
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.components.Banner

/** 福利黄油's big pictures, one page each. */
@Composable
fun BonusGamesSection1(items: List<AdData.Data>, onClick: AdLinkClickHandler) {
    // Padding comes before clip, so the margin stays outside the rounded shape and only the banner
    // itself is clipped.
    Banner(Modifier.padding(horizontal = 16.dp).clip(RoundedCornerShape(12.dp)), items, onClick)
}
