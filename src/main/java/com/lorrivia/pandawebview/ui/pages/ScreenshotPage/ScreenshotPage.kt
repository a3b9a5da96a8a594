/*
 * Shows an overlay that animates in and out with `visible`, on a dark background. It shows the
 * site address from the landing view model's app config, a button that passes that address to
 * ShareActionTask, and a close text. Closing only calls onClose, so the caller owns the
 * visibility.
 */
package com.lorrivia.pandawebview.ui.pages.ScreenshotPage

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.share.ShareActionTask
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.ui.pages.LandingPage.LandingVM

/** Shown after a screenshot: the site's permanent address to share, and a close button. */
@Composable
fun ScreenshotPage(modifier: Modifier, visible: Boolean, onClose: () -> Unit) {
    // The context is needed both as the view-model owner and for ShareActionTask.
    val context = LocalContext.current
    // The cast requires this to compose inside a ComponentActivity; any other context throws
    // ClassCastException. With the activity as owner, this is the LandingVM instance the
    // activity's other screens get. A null config or site gives an empty address.
    val site = viewModel<LandingVM>(context as ComponentActivity).appConfig.value?.officialSite.orEmpty()
    AnimatedVisibility(visible = visible, modifier = modifier.background(colorResource(R.color.N800))) {
        // spacedBy with CenterVertically keeps the texts 16 dp apart and centres the whole group
        // vertically.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("截图分享给好友，永久保存本站", color = Color.White, fontSize = 18.sp)
            Text(site, color = colorResource(R.color.P500))
            // Clip comes before background so the fill gets round corners. Clickable comes before
            // padding so the whole padded pill takes taps.
            Text(
                text = "复制链接",
                modifier = Modifier.clip(RoundedCornerShape(20.dp)).background(colorResource(R.color.P500))
                    .clickable(onClick = ShareActionTask(1, context, site, "")).padding(horizontal = 32.dp, vertical = 10.dp),
                color = Color.White,
            )
            // Padding after clickable widens the tap area by 8 dp around the text.
            Text("关闭", color = Color.White, modifier = Modifier.clickable(onClick = onClose).padding(8.dp))
        }
    }
}
