/*
 * Renders one slot's ads as a four-column AdGrid of AdItem, sending every tap to the single
 * handler passed in.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components

import androidx.compose.runtime.Composable
import brimevio.AdLinkClickHandler
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.components.AdGrid
import com.lorrivia.pandawebview.ui.components.AdItem

/** 免费软件, small pictures four to a row. */
@Composable
fun FreeSoftwareSection1(items: List<AdData.Data>, onClick: AdLinkClickHandler) {
    AdGrid(items, 4) { modifier, ad -> AdItem(modifier, ad, onClick = onClick) }
}
