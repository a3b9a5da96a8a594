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
import com.lorrivia.pandawebview.R

/** The round "back to top" button (its callers hand it UnitFunction 7, which also logs 其他/全域/回顶部). */
@Composable
fun ScrollToTopButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .padding(16.dp)
            .size(44.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.N800))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text("↑", color = Color.White, fontSize = 20.sp)
    }
}
