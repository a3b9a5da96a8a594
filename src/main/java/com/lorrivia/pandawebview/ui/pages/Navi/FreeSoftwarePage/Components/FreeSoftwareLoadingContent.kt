/*
 * Draws a loading screen: a full-width header image with a share button in its top-right corner,
 * and a looping grey Lottie animation placed just below the middle of the screen. The share button
 * first calls the caller's onShareClick and then logs an analytics event through GAHelper. The
 * animation's size grows with the screen width, and the header's height follows from its width
 * through a fixed aspect ratio.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.tools.GAHelper

@Composable
fun FreeSoftwareLoadingContent(
    onShareClick: () -> Unit
) {
    // Screen width in dp, used to size the animation: on a 412 dp screen, 412 × 0.058252428 gives
    // a 24 dp animation.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie_anim_loading_grey.json"))
    // The composition repeats while the page loads; until the asset loads, composition is null
    // and nothing is drawn.
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)

    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // The animation is linked to the outer parent on all four sides and not to the header, so
        // it is placed against the whole screen and may overlap the header on short screens.
        val (imageRef, lottieRef) = createRefs()

        // Header: background image with the share button on top of it
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            val (backgroundRef, shareRef) = createRefs()

            // The aspect ratio sets the height from the full width: a 412 dp width gives 412 /
            // 3.21875 = 128 dp of height.
            Image(
                modifier = Modifier
                    .constrainAs(backgroundRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .aspectRatio(3.21875f),
                painter = painterResource(id = R.drawable.bg_free_software_page),
                contentDescription = null
            )
            // Modifier order matters here. The status bar padding comes before size, so the 40 dp
            // box sits below the status bar. The clip rounds both the white fill and the ripple.
            // The final 8 dp padding shrinks the icon to 24 dp while the whole 40 dp box stays
            // clickable.
            Icon(
                painter = painterResource(id = R.drawable.icon_share),
                contentDescription = null,
                modifier = Modifier
                    .statusBarsPadding()
                    .size(40.dp)
                    .constrainAs(shareRef) {
                        top.linkTo(parent.top, margin = 6.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                    }
                    .graphicsLayer(
                        shape = RoundedCornerShape(12.dp),
                        clip = true
                    )
                    .background(
                        color = Color.White,
                        shape = RectangleShape
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple()
                    ) {
                        // The callback runs before the event is logged, so if it throws, no event
                        // is recorded.
                        onShareClick()
                        GAHelper.logEvent("保存永久页","Header","分享按钮")
                    }
                    .padding(8.dp),
            )
        }

        LottieAnimation(
            modifier = Modifier
                .constrainAs(lottieRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // A bias of 0.55 places the animation a little below the vertical center of
                    // the screen.
                    verticalBias = .55f
                }
                .size((screenWidth * 0.058252428f).dp),
            composition = composition,
            progress = { progress })
    }
}
