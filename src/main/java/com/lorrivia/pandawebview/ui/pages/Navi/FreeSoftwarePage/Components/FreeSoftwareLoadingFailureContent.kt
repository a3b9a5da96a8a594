/*
 * Builds the error state for the free software tab. FreeSoftwareLoadingFailureContent pins the
 * page header to the top of a ConstraintLayout and places LoadingFailureCard below it, inset 31 dp
 * on each side and set slightly above the centre of the remaining space. The card is a fixed
 * column: a title, a picture sized from the screen width, a checklist, and a retry button that
 * calls onRetry directly. The card is internal, so other screens in the module can use it.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lorrivia.pandawebview.R

/** The free software page when none of its slots loaded: its header, and the network card. */
@Composable
fun FreeSoftwareLoadingFailureContent(onShare: () -> Unit, onRetry: () -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (topCl, errorCl) = createRefs()
        // Wrapping the header in a Column gives constrainAs a single node to attach to the top.
        Column(modifier = Modifier.constrainAs(topCl) { top.linkTo(parent.top) }) {
            FreeSoftwareTopSection(onShare)
        }
        LoadingFailureCard(
            modifier = Modifier.constrainAs(errorCl) {
                // The top links to the header's bottom and the bottom to the parent's, so the card
                // sits in the space below the header.
                top.linkTo(topCl.bottom)
                start.linkTo(parent.start, margin = 31.dp)
                end.linkTo(parent.end, margin = 31.dp)
                bottom.linkTo(parent.bottom)
                // fillToConstraints stretches the width between the two 31 dp margins instead of
                // using the card's own measured width.
                width = Dimension.fillToConstraints
                // 0.4 places the card 40% of the way down the free vertical space, a little above
                // centre; 0.5 would centre it.
                verticalBias = 0.4f
            },
            onRetry = onRetry
        )
    }
}

/** The card of BonusGamesLoadingFailureContent: what to check, and 刷新网络, which calls [onRetry]. */
@Composable
internal fun LoadingFailureCard(modifier: Modifier, onRetry: () -> Unit) {
    // Screen width in dp from the current configuration, so the picture scales with the screen.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "网络连线不稳定",
            style = TextStyle(color = colorResource(R.color.N800), fontSize = 20.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The height is 0.3398058 of the screen width, so a 360 dp screen gives about 122 dp.
        // aspectRatio(1f) makes the picture square, and Crop fills that square.
        Image(
            painter = painterResource(id = R.drawable.img_network_unstable),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.height((screenWidth * 0.3398058f).dp).aspectRatio(1f)
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The 22.4 sp line height is 1.6 times the 14 sp font size.
        Text(
            text = "请检查情况：\n．在设置中是否已经开启网络权限\n．当前是否处于弱网环境\n．是否开启了飞行模式",
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            style = TextStyle(color = colorResource(R.color.N600), fontSize = 14.sp, lineHeight = 22.4f.sp)
        )
        Spacer(modifier = Modifier.size(16.dp))
        // The button is a clickable Text. Clip comes before background and clickable, so both the
        // fill and the ripple are rounded, and the padding after clickable stays inside the tap
        // area.
        Text(
            text = "刷新网络",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.P500))
                .clickable(onClick = onRetry)
                .padding(vertical = 9.dp),
            style = TextStyle(color = colorResource(R.color.N00), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        )
    }
}
