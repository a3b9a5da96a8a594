package com.lorrivia.pandawebview.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.ui.ActionDispatcher
import app.navigation.callbacks.NavLambdaFunction
import app.player.PlayerViewFactory
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM

/**
 * The ad's video, muted and without controls, over its picture. [fixedWidth] keeps the video's width
 * fixed to the view's. A tap goes to [onEvent].
 */
@Composable
fun VideoPlayerView(
    modifier: Modifier,
    data: AdData.Data,
    fixedWidth: Boolean = true,
    onEvent: (AdData.Data) -> Unit,
    vm: VideoPlayerVM
) {
    // Loads the ad's video into the view model's player when the ad is shown.
    DisposableEffect(data) { ActionDispatcher(6, data, vm).invoke(this) as DisposableEffectResult }
    DisposableEffect(vm) { NavLambdaFunction(22).invoke(this) as DisposableEffectResult }
    Box(modifier = modifier.clickable { onEvent(data) }) {
        CustomGlide(
            modifier = Modifier.matchParentSize(),
            url = data.image.orEmpty(),
            loading = { CoverPlaceholder(Modifier.fillMaxSize()) },
            contentScale = ContentScale.Crop
        )
        AndroidView(factory = PlayerViewFactory(vm, if (fixedWidth) 0 else 1), modifier = Modifier.matchParentSize())
    }
}

/** The player stays with its view model, which releases it, so leaving the view undoes nothing. */
class VideoPlayerViewOnDispose : DisposableEffectResult {
    override fun dispose() {}
}
