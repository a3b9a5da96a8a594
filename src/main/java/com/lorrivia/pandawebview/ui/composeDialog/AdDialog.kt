/*
 * Shows ads as a text-only grid inside a dialog; rows come from splitting the list's indices, and
 * each cell passes its index, the whole list and the open function to DownloadLinkCallback.
 */
package com.lorrivia.pandawebview.ui.composeDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.update.ui.DownloadLinkCallback
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.tools.LinkFactory

/** The ads of a dialog slot (nine-grid or popup) three to a row; a tap opens the ad's link. */
@Composable
fun AdDialog(ads: List<AdData.Data>, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // open does nothing for an ad whose link is null.
    val open: (AdData.Data) -> Unit = { ad -> ad.link?.let { LinkFactory.openLink(context, it) } }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(Color.White).padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The indices are chunked rather than the ads, so each cell keeps its position in the
            // full list; e.g. seven ads give rows [0,1,2], [3,4,5] and [6], and an empty list
            // shows only the close text.
            ads.indices.chunked(3).forEach { row ->
                Row {
                    // Each cell is 88dp wide, so a full row is 264dp; a short last row is narrower
                    // and is centred by the column.
                    row.forEach { index ->
                        Text(
                            text = ads[index].title.orEmpty(),
                            modifier = Modifier.width(88.dp).clickable { DownloadLinkCallback(index, ads, open).invoke() }.padding(8.dp),
                            color = colorResource(R.color.N800),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                        )
                    }
                }
            }
            // The close text calls the same onDismiss as tapping outside or pressing back.
            Text("关闭", color = colorResource(R.color.N600), modifier = Modifier.clickable(onClick = onDismiss).padding(8.dp))
        }
    }
}
