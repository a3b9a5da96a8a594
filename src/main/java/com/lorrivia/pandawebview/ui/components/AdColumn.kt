/*
 * Renders one ad as a clickable column: a 16:9 picture with rounded corners loaded through
 * CustomGlide, with a placeholder while it loads. When showDetails is set, a one-line title and a
 * two-line description follow. Null ad fields show as empty strings. A tap anywhere in the column
 * passes the ad back to onAdClick.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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

/** A big ad: its wide picture and, when [showDetails], its title and description below. */
@Composable
fun AdColumn(
    modifier: Modifier,
    adData: AdData.Data,
    showDetails: Boolean = true,
    onAdClick: (AdData.Data) -> Unit
) {
    // clickable comes after the caller's modifier and fillMaxWidth, so the whole full-width
    // column, text included, is the tap area.
    Column(modifier = modifier.fillMaxWidth().clickable { onAdClick(adData) }) {
        // The height follows from the width: 320 dp wide gives 180 dp tall. clip comes after
        // sizing, so the cropped picture gets rounded corners.
        CustomGlide(
            modifier = Modifier.fillMaxWidth().aspectRatio(16 / 9f).clip(RoundedCornerShape(12.dp)),
            url = adData.image.orEmpty(),
            loading = { CoverPlaceholder(Modifier.fillMaxSize()) },
            contentScale = ContentScale.Crop
        )
        // When false, only the picture is drawn and the column is exactly as tall as the picture.
        if (showDetails) {
            Text(
                text = adData.title.orEmpty(),
                modifier = Modifier.padding(top = 8.dp),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(color = colorResource(R.color.N800), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            )
            // The description has no top padding, so it sits directly under the title. Longer text
            // is cut with an ellipsis after two lines.
            Text(
                text = adData.description.orEmpty(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(color = colorResource(R.color.N600), fontSize = 12.sp)
            )
        }
    }
}
