/*
 * Builds the home page as one scrolling list fed by the home view model's ad slots. Each slot's
 * flow is collected as state, so a new value from any slot recomposes the page. The list places,
 * in a fixed order, the banner with the share button over it and four titled groups. Each group
 * draws its slots as a grid, carousel, picture card or rows, with its own click handler.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.HomePage.Components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.ui.ActionDispatcher
import app.ui.content.NavAdClickHandler
import brimevio.AdLinkClickHandler
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.ui.components.AdRow
import com.lorrivia.pandawebview.ui.components.Banner
import com.lorrivia.pandawebview.ui.components.SectionTitle
import com.lorrivia.pandawebview.ui.components.ShareTooltips
import com.lorrivia.pandawebview.ui.components.ThemePart
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.HomeVM

/** The home page's sections, each from its own slot of [homeVM], in one list. */
@Composable
fun HomeContent(
    listState: LazyListState,
    controller: AppNavController,
    videoVM: VideoPlayerVM,
    homeVM: HomeVM,
    openYesDrawer: () -> Unit
) {
    // The context is needed to build every click handler below.
    val context = LocalContext.current
    // collectAsState with no initial value starts from the flow's current value.
    // `?.list.orEmpty()` turns a null response or list into an empty list, so a slot that has not
    // loaded yet draws no ads.
    val banner = homeVM.bannerAdFlow.collectAsState().value?.list.orEmpty()
    val download1 = homeVM.everyDownloadPart1AdFlow.collectAsState().value?.list.orEmpty()
    val download2 = homeVM.everyDownloadPart2AdFlow.collectAsState().value?.list.orEmpty()
    val explore1 = homeVM.restrictExplorePart1AdFlow.collectAsState().value?.list.orEmpty()
    val explore2 = homeVM.restrictExplorePart2AdFlow.collectAsState().value?.list.orEmpty()
    val explore3 = homeVM.restrictExplorePart3AdFlow.collectAsState().value?.list.orEmpty()
    val hotGame1 = homeVM.hotGamePart1AdFlow.collectAsState().value?.list.orEmpty()
    val hotGame2 = homeVM.hotGamePart2AdFlow.collectAsState().value?.list.orEmpty()
    val hotGame3 = homeVM.hotGamePart3AdFlow.collectAsState().value?.list.orEmpty()
    val privateBaidu1 = homeVM.privateBaiduPart1AdFlow.collectAsState().value?.list.orEmpty()
    val privateBaidu2 = homeVM.privateBaiduPart2AdFlow.collectAsState().value?.list.orEmpty()
    // The straight list opens its ads with the label of the picture card's slot.
    val straight = ActionDispatcher(0, "baidu-restrict-explore-first", context)
    // The caller owns the list state, so it can read or move the scroll position; the home test's
    // "↑" scroll to the top relies on this.
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        item {
            // Box stacks the share button on the banner; TopEnd with status-bar padding keeps the
            // button below the status bar.
            Box {
                Banner(Modifier.fillMaxWidth(), banner, AdLinkClickHandler(context, 21))
                ShareTooltips(Modifier.align(Alignment.TopEnd).statusBarsPadding(), openYesDrawer)
            }
        }
        // Each title is its own list item, so it scrolls and is disposed like any row.
        item { SectionTitle("大家都在载") }
        item { EveryoneDownloadSection(download1, AdLinkClickHandler(context, 14)) }
        item { EveryoneDownloadSectionPart2(download2, AdLinkClickHandler(context, 15)) }
        item { SectionTitle("探索限制级") }
        // The first ad of the first explore slot becomes the picture card, and the rest go below
        // it. For a slot of 4 ads, ad 0 is the card and the other 3 are passed on. An empty slot
        // adds no item at all.
        explore1.firstOrNull()?.let { card ->
            item {
                // One handler is built when this item composes and is passed twice, for both of
                // ThemePart's click callbacks.
                val open = NavAdClickHandler(context, controller, 1)
                // The 16:9 ratio sets the picture's height from its width: 320 dp wide gives 180
                // dp high.
                ThemePart(Modifier.padding(horizontal = 16.dp), Modifier.fillMaxWidth().aspectRatio(16 / 9f), videoVM, card, explore1.drop(1), open, open)
            }
        }
        // Each ad of the second explore slot is its own list item, and every row's click goes to
        // the shared `straight` dispatcher.
        items(explore2) { AdRow(modifier = Modifier, data = it, onClick = { ad -> straight(ad) }) }
        // itemsIndexed gives a 0-based index, which RestrictExploreSection shows as a rank counted
        // from 1.
        itemsIndexed(explore3) { index, ad -> RestrictExploreSection(index, ad, AdLinkClickHandler(context, 17)) }
        item { SectionTitle("热门游戏") }
        // Each section gets a handler with its own number, built afresh whenever its item
        // composes.
        item { HomeCarouselAds(Modifier, hotGame1, AdLinkClickHandler(context, 18)) }
        item { HotGameSection(hotGame2, AdLinkClickHandler(context, 19)) }
        // Hot-game rows show the download label, unlike the explore rows above.
        items(hotGame3) { AdRow(modifier = Modifier, data = it, showDownload = true, onClick = AdLinkClickHandler(context, 20)) }
        item { SectionTitle("百督私藏") }
        item { PrivateBaiduSectionPart1(privateBaidu1, AdLinkClickHandler(context, 12)) }
        item { PrivateBaiduSectionPart2(privateBaidu2, AdLinkClickHandler(context, 13)) }
    }
}
