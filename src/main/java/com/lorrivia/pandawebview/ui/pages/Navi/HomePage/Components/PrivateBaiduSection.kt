package com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components

import androidx.compose.runtime.Composable
import brimevio.AdLinkClickHandler
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.components.AdGrid
import com.lorrivia.pandawebview.ui.components.AdItem

/** 百督私藏, small pictures four to a row. */
@Composable
fun PrivateBaiduSectionPart1(items: List<AdData.Data>, onClick: AdLinkClickHandler) {
    AdGrid(items, 4) { modifier, ad -> AdItem(modifier, ad, onClick = onClick) }
}

/** 百督私藏, small pictures three to a row, with their descriptions. */
@Composable
fun PrivateBaiduSectionPart2(items: List<AdData.Data>, onClick: AdLinkClickHandler) {
    AdGrid(items, 3) { modifier, ad -> AdItem(modifier, ad, showDescription = true, onClick = onClick) }
}
