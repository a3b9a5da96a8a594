package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components

import androidx.compose.runtime.Composable
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.components.AdGrid
import com.lorrivia.pandawebview.ui.components.AdItem

/** 热搜推荐, small pictures three to a row, with their descriptions. */
@Composable
fun HotRecommendSection(items: List<AdData.Data>, onClick: (AdData.Data) -> Unit) {
    AdGrid(items, 3) { modifier, ad -> AdItem(modifier, ad, showDescription = true, onClick = onClick) }
}
