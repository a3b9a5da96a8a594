/*
 * Shows a modal notice with an image, a message and one button, all leading to the single
 * onDismiss callback the caller passes.
 */
package com.lorrivia.pandawebview.ui.composeDialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.lorrivia.pandawebview.R

/** Tells that the network failed; its button (and dismissing it) runs [onDismiss], the retry. */
@Composable
fun NetworkUnstableDialog(onDismiss: () -> Unit) {
    // Back presses and outside taps call onDismiss too, so every way out of the dialog runs the
    // same retry.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(Color.White).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The picture is decorative, so it has no content description for screen readers.
            Image(painterResource(R.drawable.img_network_unstable), contentDescription = null, modifier = Modifier.size(120.dp))
            Text("网络不稳定，请稍后再试", color = colorResource(R.color.N800), modifier = Modifier.padding(vertical = 16.dp))
            // The only button calls onDismiss; clip comes before background and clickable, so the
            // fill and the ripple both follow the 20dp rounded shape.
            Text(
                text = "刷新网络",
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(colorResource(R.color.P500))
                    .clickable(onClick = onDismiss)
                    .padding(horizontal = 32.dp, vertical = 10.dp),
                color = colorResource(R.color.N00),
            )
        }
    }
}
