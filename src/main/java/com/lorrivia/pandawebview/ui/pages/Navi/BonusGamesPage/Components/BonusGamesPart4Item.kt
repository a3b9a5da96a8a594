/*
 * Builds the content lambda for a lazy-list item that lays out ads three per row. The row index
 * picks a slice of items, and each ad in the slice gets equal width. Spacers fill the empty slots
 * so a partial row keeps the grid. rowCount must match the caller's row count, because it decides
 * which row gets the larger bottom gap.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components

import brimevio.AdLinkClickHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.components.AdItem

// Lazy-list item content: the row at rowIndex shows up to three ads from items.
internal fun bonusGamesPart4Item(
    items: List<AdData.Data>,
    rowCount: Int,
    onAdClick: AdLinkClickHandler
): @Composable LazyItemScope.(Int) -> Unit = { rowIndex ->
        val startIdx = rowIndex * 3
        val endIdx = (startIdx + 3).coerceAtMost(items.size)
        val rowItems = items.subList(startIdx, endIdx)

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example with 7 items and rowIndex 2: startIdx is 6 and endIdx is min(9, 7) = 7, so
            // one ad is shown. A startIdx beyond items.size makes subList throw.
            rowItems.forEach { item ->
                AdItem(
                    modifier = Modifier.weight(1f),
                    adData = item,
                    onClick = { onAdClick(item) }
                )
            }

            // 填充空白占位三列
            repeat(3 - rowItems.size) {
                // With one ad, two weighted spacers keep it at one third of the row width instead
                // of stretching it across the row.
                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // 行间距
        if (rowIndex != rowCount - 1) {
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            // Only the final row (rowCount - 1) gets the larger 24.dp gap.
            Spacer(modifier = Modifier.height(24.dp))
        }

}
