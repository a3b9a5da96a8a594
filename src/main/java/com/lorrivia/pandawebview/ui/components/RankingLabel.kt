/*
 * Draws a rank number as a small coloured tag.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrivia.pandawebview.R

/** The rank of an ad in a ranking, drawn over the corner of its picture. */
@Composable
fun RankingLabel(modifier: Modifier, rank: Int) {
    // Only the top-start and bottom-end corners are rounded, 12dp each, so the tag fits a
    // 12dp-rounded picture corner; the rank is printed as is, e.g. 3 becomes "3".
    Text(
        text = rank.toString(),
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp))
            .background(colorResource(R.color.P500))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = TextStyle(color = colorResource(R.color.N00), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    )
}
