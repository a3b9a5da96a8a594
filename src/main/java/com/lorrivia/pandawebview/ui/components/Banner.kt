/*
 * Shows a swipeable strip of ad pictures, one page per ad, each page 2.5 times as wide as it is
 * tall; a tap passes that page's ad to onClick.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.lorrivia.pandawebview.model.AdData

/** The ads' pictures, one page each; a tap opens the ad shown. */
@Composable
fun Banner(modifier: Modifier, items: List<AdData.Data>, onClick: (AdData.Data) -> Unit) {
    // The page count is read through a lambda, so the pager follows when items grows or shrinks;
    // an empty list gives no pages.
    val pagerState = rememberPagerState { items.size }
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        CustomGlide(
            modifier = Modifier.fillMaxWidth().aspectRatio(2.5f).clickable { onClick(items[page]) },
            url = items[page].image.orEmpty(),
            loading = { CoverPlaceholder(Modifier.fillMaxSize()) },
            contentScale = ContentScale.Crop
        )
    }
}
