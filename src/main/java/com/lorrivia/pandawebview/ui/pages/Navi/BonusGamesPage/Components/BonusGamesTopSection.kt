/*
 * Draws the bonus games page header, a full-width background image with a share icon pinned near
 * its top-right corner that runs the given callback and logs an analytics event when tapped.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.tools.GAHelper

@Composable
fun BonusGamesTopSection(
    onShareClick: () -> Unit
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (imageRef, shareButton) = createRefs()
        // The height follows from the width through the aspect ratio, so a 360 dp wide screen
        // gives a header about 111.8 dp tall.
        Image(
            painter = painterResource(id = R.drawable.bg_bonus_games_page),
            contentDescription = null,
            modifier = Modifier.constrainAs(imageRef) {
                // With start and end both linked, the image spans the parent's width. Only the top
                // is linked, since the height comes from the aspect ratio.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }.aspectRatio(3.21875f)
        )

        // Modifier order matters here. The status bar inset is added outside the 40 dp box. The
        // clip makes the rectangular black background show with round corners. The padding after
        // clickable leaves the whole 40 dp tappable while the icon draws in the inner 24 dp.
        Icon(
            painter = painterResource(id = R.drawable.icon_share),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding() //添加状态栏的边距
                .size(40.dp)
                .constrainAs(shareButton) {
                    // The 6 dp margin is counted from the parent top, below the status bar inset
                    // added above.
                    top.linkTo(parent.top, 6.dp)
                    end.linkTo(parent.end, 16.dp)
                }
                .clip(RoundedCornerShape(12.dp)) // 裁剪成圆角矩形区域
                .background(Color.Black, shape = RectangleShape) //设置矩形背景
                .clickable(
                    indication = ripple(),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        onShareClick()
                        GAHelper.logEvent("保存永久页", "Header", "分享按钮")
                    }
                )
                .padding(8.dp),
        )
    }
}
