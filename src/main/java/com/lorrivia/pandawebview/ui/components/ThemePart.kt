/*
 * Combines VideoPlayerView and AdItem into one vertical block with 8dp between its parts; the
 * VideoPlayerVM it is given goes straight to the player.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM

/**
 * A picture card: [adData]'s video (sized by [contentModifier]) and title, a tap on them going to
 * [onAction], then up to four of [items] as thumbnails, a tap going to [onSelect].
 */
@Composable
fun ThemePart(
    modifier: Modifier,
    contentModifier: Modifier,
    vm: VideoPlayerVM,
    adData: AdData.Data,
    items: List<AdData.Data>,
    onSelect: (AdData.Data) -> Unit,
    onAction: (AdData.Data) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // contentModifier sizes only the video while modifier sizes the whole block, so the caller
        // can fix the video's size apart from the column.
        VideoPlayerView(modifier = contentModifier, data = adData, onEvent = onAction, vm = vm)
        Text(
            text = adData.title.orEmpty(),
            modifier = Modifier.clickable { onAction(adData) },
            style = TextStyle(color = colorResource(R.color.N800), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // take(4) shows at most four, and each tile gets weight(1f), so with three items each
            // takes a third of the row; no empty slots are kept for missing items.
            items.take(4).forEach { AdItem(Modifier.weight(1f), it, showTitle = false, onClick = onSelect) }
        }
    }
}
