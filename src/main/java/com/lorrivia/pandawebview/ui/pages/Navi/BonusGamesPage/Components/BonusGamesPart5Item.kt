/*
 * Builds the content lambda for a lazy-list item that shows one ad column per index, followed by a
 * vertical gap. An index outside items renders nothing instead of failing.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components

import brimevio.AdLinkClickHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.components.AdColumn

// Lazy-list item content: one ad column per index, nothing for an index out of range.
internal fun bonusGamesPart5Item(
    items: List<AdData.Data>,
    onAdClick: AdLinkClickHandler
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        items.getOrNull(index)?.let { data ->
            AdColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                adData = data,
                onAdClick = { onAdClick(data) }
            )

            // 区块间距
            if (index != items.size - 1) {
                Spacer(modifier = Modifier.height(16.dp))
            } else {
                // Only the last index (items.size - 1) gets the larger 24.dp gap. With 4 items
                // that is index 3.
                Spacer(modifier = Modifier.height(24.dp))
            }

        }


}
