/*
 * Draws the bonus games tab from BonusGamesVM's two flows. While loading it shows a placeholder;
 * when every slot has failed it shows a card whose retry goes through KindSupplier(15, vm). Once
 * finished it shows a LazyColumn of header, banner, four-wide grid, ranked horizontal row, rows of
 * three, and one item per ad of the fifth slot, each section fed by one of the five slot lists. A
 * scroll-to-top button floats over all three states and uses the remembered list state.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.ui.KindSupplier
import brimevio.AdLinkClickHandler
import com.lorrivia.pandawebview.network.LoadingState
import com.lorrivia.pandawebview.ui.components.AdGrid
import com.lorrivia.pandawebview.ui.components.AdItem
import com.lorrivia.pandawebview.ui.components.ScrollToTopButton
import com.lorrivia.pandawebview.ui.components.SectionTitle
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.BonusGamesLoadingContent
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.BonusGamesLoadingFailureContent
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.BonusGamesSection1
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.BonusGamesTopSection
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.bonusGamesPart4Item
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.Components.bonusGamesPart5Item
import kotlinx.coroutines.launch

/** The bonus games tab (福利黄油): loading, failure or its five sections by [vm]'s state. */
@Composable
fun BonusGamesPage(vm: BonusGamesVM, openYesDrawer: () -> Unit) {
    val context = LocalContext.current
    val state = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // collectAsState recomposes the page on each emission from the view model.
    val loadingState by vm.loadingState.collectAsState()
    val ads by vm.ads.collectAsState()
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        when (loadingState) {
            LoadingState.FINISHED -> {
                // Null slots become empty lists, and the view model's list always holds five
                // entries, so indexes 0 to 4 all exist.
                val lists = ads.map { it?.list.orEmpty() }
                // Rounds up to whole rows of three: 7 ads give (7 + 2) / 3 = 3 rows, and 0 ads
                // give 0 rows.
                val rowCount = (lists[3].size + 2) / 3
                LazyColumn(state = state, modifier = Modifier.fillMaxSize()) {
                    item { BonusGamesTopSection(openYesDrawer) }
                    item { SectionTitle("福利黄油") }
                    // Each section gets its own AdLinkClickHandler, numbered 0 to 4 in slot order.
                    item { BonusGamesSection1(lists[0], AdLinkClickHandler(context, 0)) }
                    item { AdGrid(lists[1], 4) { modifier, ad -> AdItem(modifier, ad, onClick = AdLinkClickHandler(context, 1)) } }
                    item { SectionTitle("近期飙升") }
                    item {
                        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // rank is the 1-based position in the slot's list, so the first ad
                            // shows rank 1.
                            itemsIndexed(lists[2]) { i, ad ->
                                AdItem(Modifier.width(96.dp), ad, rank = i + 1, onClick = AdLinkClickHandler(context, 2))
                            }
                        }
                    }
                    item { SectionTitle("爽完清单") }
                    // bonusGamesPart4Item receives the whole fourth list and the row count, and
                    // returns the content for each row index.
                    items(rowCount, itemContent = bonusGamesPart4Item(lists[3], rowCount, AdLinkClickHandler(context, 3)))
                    // One lazy item per ad in the fifth slot.
                    items(lists[4].size, itemContent = bonusGamesPart5Item(lists[4], AdLinkClickHandler(context, 4)))
                }
            }
            // Reached only when all five slots failed. A partial failure still ends in FINISHED,
            // with each failed slot keeping its earlier value.
            LoadingState.FAILED -> BonusGamesLoadingFailureContent(openYesDrawer) { KindSupplier(15, vm).invoke() }
            else -> BonusGamesLoadingContent(openYesDrawer)
        }
        // scrollToItem is a suspend call, so it runs in the remembered scope and jumps to the top
        // without animating.
        ScrollToTopButton(
            modifier = Modifier.align(Alignment.BottomEnd),
            onClick = { scope.launch { state.scrollToItem(0) } }
        )
    }
}
