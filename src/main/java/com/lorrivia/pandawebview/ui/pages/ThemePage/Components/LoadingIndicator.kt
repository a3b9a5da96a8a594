/*
 * Draws a small spinner beside a text, centred as a pair across the row. It serves as the footer
 * of a paged list while a page loads.
 */
package com.lorrivia.pandawebview.ui.pages.ThemePage.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrivia.pandawebview.R

/** A spinner and [text], shown while a page of ads loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, text: String = "加载中...") {
    // The caller's modifier sets the width. With fillMaxWidth, the centred arrangement puts the
    // pair in the middle of the screen; with no width set, the row wraps the pair.
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No progress value is given, so the spinner turns without end. Its 20 dp size and 2 dp
        // stroke sit beside 14 sp text.
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = colorResource(R.color.P500), strokeWidth = 2.dp)
        Text(text = text, style = TextStyle(color = colorResource(R.color.N600), fontSize = 14.sp))
    }
}
