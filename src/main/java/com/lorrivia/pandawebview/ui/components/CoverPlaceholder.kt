package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A grey block standing in for a picture that is still loading. */
@Composable
fun CoverPlaceholder(modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(Color(0xFFE8E8E8)))
}
