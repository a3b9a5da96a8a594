/*
 * Lays ads out as one sideways-scrolling row of equal-width cards, each card handing its ad to the
 * caller's click callback.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.components.AdColumn

/** Big pictures side by side, scrolled sideways. */
@Composable
fun HomeCarouselAds(modifier: Modifier, items: List<AdData.Data>, onClick: (AdData.Data) -> Unit) {
    // Only the cards scrolled into view are composed; the content padding keeps 16 dp between the
    // screen edge and the first and last cards, and the cards sit 12 dp apart.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The fixed 280 dp width gives every card the same size, whatever the ad.
        items(items) { AdColumn(modifier = Modifier.width(280.dp), adData = it, onAdClick = onClick) }
    }
}
