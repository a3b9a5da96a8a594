/*
 * Draws a single rounded text chip whose only behaviour is passing taps to the caller's onClick.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrivia.pandawebview.R

/** The bubble that invites to share the site; a tap opens the share sheet. */
@Composable
fun ShareTooltips(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The order is clip, background, clickable, then padding: the ripple follows the 8dp corners
    // and the padding lies inside the tap area, so the whole chip responds.
    Text(
        text = "分享给好友，永久保存本站",
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.P500))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        color = Color.White,
        fontSize = 12.sp,
    )
}
