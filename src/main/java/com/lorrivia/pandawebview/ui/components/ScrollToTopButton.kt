/*
 * Draws a 44dp round arrow button; each click builds its handler from onClick at that moment.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.share.UnitFunction
import com.lorrivia.pandawebview.R

/**
 * The round "back to top" button; UnitFunction 7 runs [onClick] and logs 其他/全域/回顶部. It keeps
 * clear of the floating banner (56dp) at the bottom.
 */
@Composable
fun ScrollToTopButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Padding comes before size, so the 44dp circle sits inside the margins: 16dp on three sides
    // and 72dp below, which is 16dp more than the 56dp banner.
    Box(
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 72.dp)
            .size(44.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.N800))
            .clickable { UnitFunction(7, onClick).invoke() },
        contentAlignment = Alignment.Center
    ) {
        // A plain arrow character draws the icon, so no drawable resource is needed.
        Text("↑", color = Color.White, fontSize = 20.sp)
    }
}
