package com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import brimevio.AdLinkClickHandler
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.components.AdRow

/** 探索限制级's download list: the ad at [index], ranked from 1, with its download label. */
@Composable
fun RestrictExploreSection(index: Int, ad: AdData.Data, onClick: AdLinkClickHandler) {
    AdRow(Modifier, ad, index + 1, true, onClick)
}
