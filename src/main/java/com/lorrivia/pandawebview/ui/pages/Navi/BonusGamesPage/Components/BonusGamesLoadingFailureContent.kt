/*
 * Shows a full-screen failure state for the bonus games page: a header image with a share button,
 * then a white card with a message, an illustration, a checklist and a retry button. The outer
 * ConstraintLayout stacks the card below the header. Clicks are not handled here; they go up
 * through the two callbacks. The share click also logs an analytics event through GAHelper.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.lorrivia.pandawebview.tools.GAHelper

/**
 * Holds no state of its own, so it is safe to recompose freely; the two lambdas are the only way
 * the caller learns of user actions.
 */
@Composable
fun BonusGamesLoadingFailureContent(
    onShareButtonClick: () -> Unit,
    onRetryClick: () -> Unit
){
    // Read from the current configuration, so a rotation or resize recomposes with the new width,
    // and the illustration size below follows it.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (topCl, errorCl) = createRefs()

        // Only start, top and end are linked, so the header's height wraps its content, which is
        // set by the background image's aspect ratio.
        ConstraintLayout(modifier = Modifier
            .constrainAs(topCl) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        ) {
            val (bgIv, shareIv) = createRefs()
            // Width is taken from the start/end links and height from the aspect ratio; for a
            // 360dp-wide screen the height is 360 / 3.21875 ≈ 111.8dp.
            Image(
                modifier = Modifier
                    .constrainAs(bgIv) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .aspectRatio(3.21875f),
                painter = painterResource(id = R.drawable.bg_bonus_games_page),
                contentDescription = null
            )

            // Modifier order matters here. The status bar padding comes before size, so the inset
            // is added outside the 40dp box. Clip comes before background and clickable, so the
            // white fill and the ripple are both rounded. The final 8dp padding leaves the icon
            // 24dp inside the box.
            Icon(
                modifier = Modifier
                    .statusBarsPadding()
                    .size(40.dp)
                    .constrainAs(shareIv) {
                        top.linkTo(parent.top, margin = 6.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                    }
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = {
                            onShareButtonClick()
                            GAHelper.logEvent(
                                "保存永久页",
                                "Header",
                                "分享按钮",
                            )
                        }
                    )
                    .padding(8.dp),
                painter = painterResource(id = R.drawable.icon_share),
                contentDescription = null
            )


        }

        // The card is linked between the header's bottom and the parent's bottom with a vertical
        // bias of 0.4. Any free space is therefore split 40% above the card and 60% below it. Its
        // width is the parent width minus 31dp on each side.
        Column(
            modifier = Modifier
                .constrainAs(errorCl) {
                    top.linkTo(topCl.bottom)
                    start.linkTo(parent.start, margin = 31.dp)
                    end.linkTo(parent.end, margin = 31.dp)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    verticalBias = 0.4f
                }
                .clip(RoundedCornerShape(24.dp))
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "网络连线不稳定",
                style = TextStyle(
                    color = colorResource(R.color.N800),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )
            // Spacing between items comes from explicit Spacers, because the column uses
            // Arrangement.Top with no gap of its own.
            Spacer(modifier = Modifier.size(8.dp))
            Image(
                painter = painterResource(id = R.drawable.img_network_unstable),
                contentDescription = "image description",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .height((screenWidth * 0.3398058f).dp)
                    .aspectRatio(1f)
            )
            Spacer(modifier = Modifier.size(16.dp))
            // A single string joined with "\n" separators, so each check shows on its own line;
            // 22.4sp is 1.6 × the 14sp font size.
            Text(
                text = "请检查情况：" +
                        "\n．在设置中是否已经开启网络权限" +
                        "\n．当前是否处于弱网环境" +
                        "\n．是否开启了飞行模式",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                style = TextStyle(
                    color = colorResource(R.color.N600),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 22.4f.sp,
                )
            )
            Spacer(modifier = Modifier.size(16.dp))
            // Acts as the retry button: clip, then background, then clickable, so the ripple stays
            // inside the rounded shape. onRetryClick is passed through directly, and unlike the
            // share button no event is logged.
            Text(
                text = "刷新网络",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.P500))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onRetryClick
                    )
                    .padding(vertical = 9.dp),
                style = TextStyle(
                    color = colorResource(R.color.N00),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
            )
        }

    }
}
