/*
 * Draws a full-width 56dp bar with a centred label; a tap on the bar calls onClick and a tap on
 * the corner mark calls onClose.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrivia.pandawebview.R

/** The floating banner ad at the bottom (底部悬浮), with its close mark. */
@Composable
fun FloatingBanner(
    modifier: Modifier,
    label: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The whole bar is clickable; the close mark inside has its own clickable and, as the later
    // and topmost child, handles taps on itself before the bar does.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(R.color.N800))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // One line only; with no overflow set, a longer label is clipped at the bar's edge.
        Text(label, color = Color.White, fontSize = 14.sp, maxLines = 1)
        Text(
            text = "✕",
            modifier = Modifier.align(Alignment.TopEnd).clickable(onClick = onClose).padding(8.dp),
            color = Color.White,
            fontSize = 12.sp,
        )
    }
}
