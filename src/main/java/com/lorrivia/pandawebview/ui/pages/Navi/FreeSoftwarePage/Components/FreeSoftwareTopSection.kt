/*
 * Draws the tab's header as a full-width image with a 40 dp share icon pinned to its top-right
 * corner. A tap on the icon calls the caller's callback first, then logs an event through
 * GAHelper.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.tools.GAHelper

/** The free software page's header picture with its share button. */
@Composable
fun FreeSoftwareTopSection(onShareClick: () -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (imageRef, shareButton) = createRefs()
        // The aspect ratio sets the height from the width: 360 dp wide gives about 112 dp tall.
        Image(
            painter = painterResource(id = R.drawable.bg_free_software_page),
            contentDescription = null,
            modifier = Modifier.constrainAs(imageRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }.aspectRatio(3.21875f)
        )
        // statusBarsPadding comes first in the chain, so the button is pushed below the status bar
        // in addition to its 6 dp top margin.
        Icon(
            painter = painterResource(id = R.drawable.icon_share),
            contentDescription = "分享",
            modifier = Modifier
                .statusBarsPadding()
                .size(40.dp)
                .constrainAs(shareButton) {
                    top.linkTo(parent.top, 6.dp)
                    end.linkTo(parent.end, 16.dp)
                }
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .clickable {
                    // The callback runs before the logging call, so a throw from it skips the
                    // event.
                    onShareClick()
                    GAHelper.logEvent("保存永久页", "Header", "分享按钮")
                }
                .padding(8.dp),
        )
    }
}
