/*
 * Switches the free software tab between loading, failure and content according to
 * FreeSoftwareVM's loadingState, with a scroll-to-top button over every state. The list state and
 * coroutine scope live here, so the button and the content share one scroll position. The video
 * player view model is obtained here and handed down to the content.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.ui.KindSupplier
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.network.LoadingState
import com.lorrivia.pandawebview.ui.components.ScrollToTopButton
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.FreeSoftwareContent
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.FreeSoftwareLoadingContent
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components.FreeSoftwareLoadingFailureContent
import kotlinx.coroutines.launch

/** The free software tab: loading, failure or content by [vm]'s state, as HomePage. */
@Composable
fun FreeSoftwarePage(controller: AppNavController, vm: FreeSoftwareVM, openYesDrawer: () -> Unit) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the player
    // survives recomposition and is released only when that owner clears it.
    val videoVM = viewModel<VideoPlayerVM>()
    val state = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val loadingState by vm.loadingState.collectAsState()
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // Any state other than FINISHED or FAILED, including IDLE and LOADING, shows the
        // placeholder.
        when (loadingState) {
            LoadingState.FINISHED -> FreeSoftwareContent(state, controller, videoVM, vm, openYesDrawer)
            // The retry goes through KindSupplier(17, vm).
            LoadingState.FAILED -> FreeSoftwareLoadingFailureContent(openYesDrawer) { KindSupplier(17, vm).invoke() }
            else -> FreeSoftwareLoadingContent(openYesDrawer)
        }
        // Drawn last in the Box, so it sits above each state's content at the bottom end.
        ScrollToTopButton(
            modifier = Modifier.align(Alignment.BottomEnd),
            onClick = { scope.launch { state.scrollToItem(0) } }
        )
    }
}
