/*
 * Shows one ad slot as a page: a back text, then a lazy list of a video for the first loaded ad, a
 * row for every loaded ad, and a loading footer. The ads come from a Pager built per key and
 * cached in the view model's scope. They are collected as lazy paging items, so reading rows near
 * the end makes Paging fetch the next page.
 */
package com.lorrivia.pandawebview.ui.pages.ThemePage.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.support.ActionFunction
import app.compose.ui.ActionDispatcher
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.ui.components.AdRow
import com.lorrivia.pandawebview.ui.components.VideoPlayerView
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM
import com.lorrivia.pandawebview.ui.pages.ThemePage.ThemePagingSource
import com.lorrivia.pandawebview.ui.pages.ThemePage.ThemeVM

/**
 * The theme page of slot [key]: the first ad's video, then all the slot's ads as a straight
 * list, loaded page by page as it scrolls.
 */
@Composable
fun ThemeContent(controller: AppNavController, key: String, videoVM: VideoPlayerVM, themeVM: ThemeVM) {
    // The context is needed by the click dispatcher.
    val context = LocalContext.current
    // remember(key) keeps one Pager per key across recompositions; a new key builds a new one,
    // starting from page 1.
    val ads = remember(key) {
        // Five ads a page, as FreeSoftwareVM asks for its paged slot.
        Pager(PagingConfig(pageSize = 5, initialLoadSize = 5)) {
            // Paging calls this factory for a fresh source on each refresh. The cast means any
            // other result throws ClassCastException.
            ActionFunction(0, themeVM, key).invoke() as ThemePagingSource
        }.flow.cachedIn(themeVM.viewModelScope)
    }.collectAsLazyPagingItems()
    // One dispatcher handles clicks on the video and on every row.
    val open = ActionDispatcher(0, key, context)
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        Text(
            text = "〈 返回",
            modifier = Modifier.clickable { controller.back() }.padding(16.dp),
            style = TextStyle(color = colorResource(R.color.N800), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        )
        LazyColumn {
            // itemSnapshotList reads what has loaded without asking for more. Before the first
            // page it is empty, so no video item is added, and the first ad later shows both as
            // the video and as the first row.
            ads.itemSnapshotList.firstOrNull()?.let { first ->
                item { VideoPlayerView(Modifier.fillMaxWidth().aspectRatio(16 / 9f), first, false, { open(it) }, videoVM) }
            }
            // Reading ads[index] tells Paging how far the list has reached, which starts the next
            // append. A null item draws nothing.
            items(ads.itemCount) { index ->
                ads[index]?.let { AdRow(modifier = Modifier, data = it, onClick = { ad -> open(ad) }) }
            }
            // The footer shows during the first load and during appends only; a failed load shows
            // neither rows nor footer.
            if (ads.loadState.refresh is LoadState.Loading || ads.loadState.append is LoadState.Loading) {
                item { LoadingIndicator(Modifier.fillMaxWidth()) }
            }
        }
    }
}
