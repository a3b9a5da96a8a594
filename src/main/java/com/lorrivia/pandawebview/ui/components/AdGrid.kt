/*
 * Lays out ads in a grid with a fixed number of columns and draws section headings. AdGrid splits
 * the items into rows with chunked and gives every cell the same weight. A short last row is
 * filled out with spacers, so its cells stay the same width as those above.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.model.AdData

/** [items] in rows of [columns]; a short last row keeps each item's width. */
@Composable
fun AdGrid(items: List<AdData.Data>, columns: Int, item: @Composable (Modifier, AdData.Data) -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Seven items in three columns give rows of 3, 3 and 1. columns must be positive, because
        // chunked throws for zero or a negative size. An empty list draws no rows.
        items.chunked(columns).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { item(Modifier.weight(1f), it) }
                // Each missing cell gets a spacer of the same weight. In a last row of 1 out of 3,
                // two spacers keep the item one third wide instead of full width.
                repeat(columns - row.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}

/** The heading of a page section. */
@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        style = TextStyle(color = colorResource(R.color.N800), fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    )
}
