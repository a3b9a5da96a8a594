/*
 * Picks what the home screen shows from the loading state collected from `homeVM`: the home list
 * when finished, a failure view with retry when failed, and a loading view otherwise. A
 * scroll-to-top button sits over the content at the bottom end. The list state is created here and
 * passed to `HomeContent`, so the button scrolls that same list. Retry calls `homeVM.loadData()`.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.HomePage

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.network.LoadingState
import com.lorrivia.pandawebview.ui.components.ScrollToTopButton
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.HomeContent
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.HomeLoadingContent
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components.HomeLoadingFailureContent
import kotlinx.coroutines.launch

@Composable
fun HomePage(
    controller: AppNavController,
    homeVM: HomeVM,
    openYesDrawer: () -> Unit,
) {
    // Obtained with `viewModel()`, so it is scoped to the nearest ViewModelStoreOwner rather than
    // created on each recomposition; only `HomeContent` uses it.
    val videoVM = viewModel<VideoPlayerVM>()
    // Remembered so the scroll position survives recomposition and stays shared between the list
    // and the button.
    val state = rememberLazyListState()
    // Needed because `scrollToItem` is a suspend function and cannot be called directly from the
    // click lambda.
    val scope = rememberCoroutineScope()
    // 从HomeVM获取加载状态
    val loadingState by homeVM.loadingStateFlow.collectAsState()
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.LightGray, RectangleShape)
    ) {
        // 根据状态显示不同内容
        when (loadingState) {
            LoadingState.FINISHED -> {
                HomeContent(
                    listState = state,
                    controller = controller,
                    videoVM = videoVM,
                    homeVM=homeVM,
                    openYesDrawer = openYesDrawer
                )
            }
            
            LoadingState.FAILED -> {
                HomeLoadingFailureContent(
                    openYesDrawer = openYesDrawer,
                    onRetry = { homeVM.loadData() }
                )
            }

            // 前两种状态都显示加载中
            else -> {
                HomeLoadingContent(openYesDrawer)
            }
            
        }
        //返回顶部按钮
        ScrollToTopButton(
            modifier = Modifier.align(Alignment.BottomEnd),
            onClick = {
                scope.launch {
                    // Jumps to the first item at once, without animation.
                    state.scrollToItem(0)
                }
            }
        )
    }
}
