/*
 * Turns FreeSoftwareVM's eight content strings into ad lists and lays them out in one LazyColumn.
 * Each flow is collected, and each non-null string is parsed by Moshi as a JSON list of
 * AdData.Data. The parsed lists are remembered until a string changes. The sections then read
 * fixed indexes: 0 for the video theme card, 1 to 3 for the free software rows and grid, and 4 to
 * 7 for the hot recommendation part, each with its own click handler.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.Components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.ui.ActionDispatcher
import app.ui.content.NavAdClickHandler
import brimevio.AdLinkClickHandler
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.network.ApiServiceManager
import com.lorrivia.pandawebview.ui.components.AdColumn
import com.lorrivia.pandawebview.ui.components.AdRow
import com.lorrivia.pandawebview.ui.components.SectionTitle
import com.lorrivia.pandawebview.ui.components.ThemePart
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.FreeSoftwareVM
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/** The free software page's sections, each from the items in its slot's content string. */
@Composable
fun FreeSoftwareContent(
    state: LazyListState,
    controller: AppNavController,
    videoVM: VideoPlayerVM,
    vm: FreeSoftwareVM,
    openYesDrawer: () -> Unit
) {
    val context = LocalContext.current
    // The order fixes the indexes used below: four free slots at 0 to 3, then four hot
    // recommendation slots at 4 to 7.
    val contents = listOf(
        vm.tabFreePartAd1, vm.tabFreePartAd2, vm.tabFreePartAd3, vm.tabFreePartAd4,
        vm.tabHotRecommendPartAd1, vm.tabHotRecommendPartAd2, vm.tabHotRecommendPartAd3, vm.tabHotRecommendPartAd4
    ).map { it.collectAsState().value }
    // The key is a list, which compares by content, so parsing reruns only when one of the eight
    // strings changes.
    val ads = remember(contents) {
        val adapter: JsonAdapter<List<AdData.Data>> =
            ApiServiceManager.moshi.adapter(Types.newParameterizedType(List::class.java, AdData.Data::class.java))
        // A null string or a null parse result gives an empty list; malformed JSON makes fromJson
        // throw.
        contents.map { content -> content?.let { adapter.fromJson(it) }.orEmpty() }
    }
    // The straight list opens its ads with the label of the picture card's slot.
    val straight = ActionDispatcher(0, "baidu-tab-free-first", context)
    LazyColumn(state = state, modifier = Modifier.fillMaxSize()) {
        item { FreeSoftwareTopSection(openYesDrawer) }
        item { SectionTitle("免费软件") }
        // The theme card appears only when slot 0 has at least one ad. The first ad becomes the
        // card and the rest go to ThemePart as its list.
        ads[0].firstOrNull()?.let { card ->
            item {
                // One handler serves both of ThemePart's click callbacks.
                val open = NavAdClickHandler(context, controller, 0)
                // The 16:9 ratio sizes the media area from the full width. videoVM is the player
                // handed down from FreeSoftwarePage.
                ThemePart(Modifier.padding(horizontal = 16.dp), Modifier.fillMaxWidth().aspectRatio(16 / 9f), videoVM, card, ads[0].drop(1), open, open)
            }
        }
        // Unlike the other sections, these rows send taps to the straight dispatcher rather than
        // to an AdLinkClickHandler.
        items(ads[1]) { AdRow(modifier = Modifier, data = it, onClick = { ad -> straight(ad) }) }
        item { FreeSoftwareSection1(ads[2], AdLinkClickHandler(context, 6)) }
        // Same row layout as slot 1, but with showDownload on and handler 7.
        items(ads[3]) { AdRow(modifier = Modifier, data = it, showDownload = true, onClick = AdLinkClickHandler(context, 7)) }
        item { SectionTitle("热搜推荐") }
        // Each of the three small-picture slots has its own numbered label, 8 to 10.
        for (slot in 4..6) {
            // Each loop pass adds one lazy item holding a three-wide grid for that slot.
            item { HotRecommendSection(ads[slot], AdLinkClickHandler(context, slot + 4)) }
        }
        // All ads of the last slot share handler 11.
        items(ads[7]) { AdColumn(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), it, false, AdLinkClickHandler(context, 11)) }
    }
}
