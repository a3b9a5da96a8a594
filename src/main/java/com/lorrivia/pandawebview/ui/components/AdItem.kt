/*
 * Draws one ad as a vertical tile for grids and thumbnail rows, with optional parts stacked under
 * a square picture. The whole column is one tap target that hands the same AdData.Data back to
 * onClick, so the caller decides what a tap does.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.model.AdData

/**
 * A small ad: its square picture (with [rank] on it when above 0), then its title, its description
 * and a download label, each when asked for.
 */
@Composable
fun AdItem(
    modifier: Modifier,
    adData: AdData.Data,
    showTitle: Boolean = true,
    showDescription: Boolean = false,
    rank: Int = 0,
    showDownload: Boolean = false,
    onClick: (AdData.Data) -> Unit
) {
    // The clickable sits on the outer column, so a tap on the picture, the text or the download
    // label all reach onClick with this ad.
    Column(
        modifier = modifier.clickable { onClick(adData) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            // aspectRatio(1f) after fillMaxWidth makes the height equal the width the caller
            // gives, e.g. a 100dp wide cell gets a 100dp square picture; a null image becomes an
            // empty url.
            CustomGlide(
                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(12.dp)),
                url = adData.image.orEmpty(),
                loading = { CoverPlaceholder(Modifier.fillMaxSize()) },
                contentScale = ContentScale.Crop
            )
            // A rank of zero or below draws no badge; the Box lays the badge over the picture's
            // top-left corner, and the badge's 12dp top-start rounding matches the picture's 12dp
            // corners.
            if (rank > 0) RankingLabel(Modifier.align(Alignment.TopStart), rank)
        }
        // Title and description are each held to one line ending in an ellipsis, so long text
        // cannot make the tile taller.
        if (showTitle) {
            Text(
                text = adData.title.orEmpty(),
                modifier = Modifier.padding(top = 4.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(color = colorResource(R.color.N800), fontSize = 14.sp)
            )
        }
        if (showDescription) {
            Text(
                text = adData.description.orEmpty(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(color = colorResource(R.color.N600), fontSize = 12.sp)
            )
        }
        if (showDownload) DownloadLabel(Modifier.padding(top = 4.dp))
    }
}
