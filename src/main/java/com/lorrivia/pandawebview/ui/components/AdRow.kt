/*
 * Draws an ad as a full-width list row: a picture on the left, a text column in the middle and an
 * optional download pill at the end. DownloadLabel is also used by AdItem, so both ad layouts
 * share its look.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.model.AdData

/**
 * One ad of a straight list: picture, title and description; [rank] above 0 is drawn on its picture,
 * and [showDownload] adds the download label.
 */
@Composable
fun AdRow(
    modifier: Modifier,
    data: AdData.Data,
    rank: Int = 0,
    showDownload: Boolean = false,
    onClick: (AdData.Data) -> Unit
) {
    // clickable comes before padding, so the ripple and the tap area cover the whole row,
    // including its 16dp and 8dp margins.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(data) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            // Fixed at 64dp square and cropped, unlike AdItem, whose picture scales with the width
            // the caller gives it.
            CustomGlide(
                modifier = Modifier.size(64.dp).clip(RoundedCornerShape(12.dp)),
                url = data.image.orEmpty(),
                loading = { CoverPlaceholder(Modifier.fillMaxSize()) },
                contentScale = ContentScale.Crop
            )
            if (rank > 0) RankingLabel(Modifier.align(Alignment.TopStart), rank)
        }
        // weight(1f) gives the text column whatever width the picture and the optional pill leave,
        // so long text ellipsizes instead of pushing the pill off the row.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(
                text = data.title.orEmpty(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(color = colorResource(R.color.N800), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            )
            // The description may take two lines here, against one in AdItem.
            Text(
                text = data.description.orEmpty(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(color = colorResource(R.color.N600), fontSize = 12.sp)
            )
        }
        if (showDownload) DownloadLabel(Modifier)
    }
}

/** The orange "下载" pill of download sections. */
@Composable
internal fun DownloadLabel(modifier: Modifier) {
    // DownloadLabel draws only text and has no click handler of its own, so a tap on it falls
    // through to the surrounding row or tile.
    Text(
        text = "下载",
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.P500))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        style = TextStyle(color = colorResource(R.color.N00), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    )
}
