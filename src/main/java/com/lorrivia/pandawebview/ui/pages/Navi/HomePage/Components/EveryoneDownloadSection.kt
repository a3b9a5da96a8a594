package com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components

import androidx.compose.runtime.Composable
import brimevio.AdLinkClickHandler
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.components.AdGrid
import com.lorrivia.pandawebview.ui.components.AdItem

/** 大家都在载, small pictures three to a row, each with its download label. */
@Composable
fun EveryoneDownloadSection(items: List<AdData.Data>, onClick: AdLinkClickHandler) {
    AdGrid(items, 3) { modifier, ad -> AdItem(modifier, ad, showDownload = true, onClick = onClick) }
}

/** 大家都在载, small pictures four to a row. */
@Composable
fun EveryoneDownloadSectionPart2(items: List<AdData.Data>, onClick: AdLinkClickHandler) {
    AdGrid(items, 4) { modifier, ad -> AdItem(modifier, ad, showDownload = true, onClick = onClick) }
}
