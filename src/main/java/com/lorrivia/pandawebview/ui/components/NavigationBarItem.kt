/*
 * Draws one bottom-bar tab as plain text taken from a BottomNavItem.
 */
package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrivia.pandawebview.R

/**
 * selectable reports the selected flag to accessibility services; the caller owns which tab is
 * selected and passes it in, so a tap only calls onClick and never changes the colour by itself.
 */
@Composable
fun NavigationBarItem(
    modifier: Modifier,
    item: BottomNavItem,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The selected tab is drawn in the accent colour, the others in grey.
    Text(
        text = item.title,
        modifier = modifier.selectable(selected = selected, onClick = onClick).padding(vertical = 14.dp),
        color = colorResource(if (selected) R.color.P500 else R.color.N600),
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}
