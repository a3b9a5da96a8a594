/*
 * Draws a round ad button with two separate tap targets: the circle calls onClick and the small
 * corner mark calls onClose.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrivia.pandawebview.R

/** The 60dp floating ad ball (悬浮球); the caller places and drags it through [modifier]. */
@Composable
fun FloatingBall(
    modifier: Modifier,
    label: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
) {
    Box(modifier = modifier.size(60.dp)) {
        // Clip comes before background and clickable so the fill and the ripple are both round;
        // padding last keeps 6dp between the edge and the label.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(colorResource(R.color.P500))
                .clickable(onClick = onClick)
                .padding(6.dp),
            contentAlignment = Alignment.Center
        ) {
            // The label has 48dp of width (60dp less 6dp of padding on each side), and text past
            // two lines is cut off.
            Text(label, color = Color.White, fontSize = 10.sp, maxLines = 2, textAlign = TextAlign.Center)
        }
        // Drawn after the circle, the close mark lies on top and takes taps in the top-right
        // corner before the circle does.
        Text(
            text = "✕",
            modifier = Modifier.align(Alignment.TopEnd).clip(CircleShape).background(Color.Black).clickable(onClick = onClose).padding(horizontal = 4.dp),
            color = Color.White,
            fontSize = 10.sp,
        )
    }
}
