/*
 * Shows a full-screen ad image on black, with a corner label that reads 广告 until a countdown ends
 * and 关闭 after it. On entry a LaunchedEffect clears AdManager.interstitialReady, waits for the
 * delay from SecondsProvider(COUNTDOWN_SECONDS) and then sets closable. A tap on the label goes to
 * ActionFunction(6, controller, closable), which receives the flag along with the controller. A
 * tap on the image goes to AdClickHandler with the current interstitial ad.
 */
package com.lorrivia.pandawebview.ui.pages.InterstitialAdPage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.support.ActionFunction
import app.update.ui.AdClickHandler
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.globalData.AdManager
import com.lorrivia.pandawebview.ui.components.CustomGlide
import kotlinx.coroutines.delay
import telmevan.SecondsProvider

/** The full-screen interstitial (满版灯箱): its close works once the countdown has run out. */
@Composable
fun InterstitialAdPage(controller: AppNavController) {
    val context = LocalContext.current
    // remember keeps the flag across recompositions; both the label text and the close handler
    // read it.
    val closable = remember { mutableStateOf(false) }
    // Keyed on Unit, so the clear and the countdown run once each time the page enters the
    // composition, not on recomposition.
    LaunchedEffect(Unit) {
        // Shown once: going back to the landing page leads on to the next page.
        AdManager.interstitialReady.value = false
        // The provider's result is cast to Int and widened to Long for delay; any other type
        // throws ClassCastException.
        delay((SecondsProvider(COUNTDOWN_SECONDS).invoke() as Int).toLong())
        closable.value = true
    }
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // ContentScale.Fit keeps the whole picture visible, letterboxed on the black background,
        // and the empty loading slot draws nothing while the image loads.
        CustomGlide(
            modifier = Modifier.fillMaxSize().clickable { AdClickHandler(AdManager.interstitialAd, context, 1).invoke() },
            url = AdManager.interstitialAd.value?.image.orEmpty(),
            loading = {},
            contentScale = ContentScale.Fit,
        )
        // Drawn after the image so it sits on top of it. The padding placed after clickable falls
        // inside the tap area, so the whole chip responds to a tap.
        Text(
            text = if (closable.value) "关闭" else "广告",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0x80000000))
                .clickable { ActionFunction(6, controller, closable).invoke() }
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = Color.White,
        )
    }
}

/**
 * Read only through SecondsProvider; the actual wait is whatever that call returns.
 */
private const val COUNTDOWN_SECONDS = 3
