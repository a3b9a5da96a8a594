/*
 * Holds the app-wide ad state in Compose MutableState fields, so any composable that reads them
 * recomposes when loadAds fills them. loadAds requests six slots at once, then writes each slot's
 * items and the visibility flags that depend on them, slot by slot. A slot whose response is not a
 * Success ends up null or as an empty list.
 */
package com.lorrivia.pandawebview.globalData

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.repository.AdRepository
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** The app-wide ads: interstitial, floating ball and banner, tab ads, and the ad dialogs. */
object AdManager {
    /**
     * True exactly when the last load produced an interstitial ad, because it is set right after
     * interstitialAd.
     */
    @JvmField val interstitialReady: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val interstitialAd: MutableState<AdData.Data?> = mutableStateOf(null)
    @JvmField val bottomBannerAd: MutableState<AdData.Data?> = mutableStateOf(null)
    @JvmField val floatingBallAd: MutableState<AdData.Data?> = mutableStateOf(null)
    /**
     * BottomBar appends one extra bottom tab for each item here, after the three fixed tabs.
     */
    val tabAds: MutableState<List<AdData.Data>> = mutableStateOf(emptyList())
    val nineGridAds: MutableState<List<AdData.Data>> = mutableStateOf(emptyList())
    val popupAds: MutableState<List<AdData.Data>> = mutableStateOf(emptyList())
    val showNineGrid: MutableState<Boolean> = mutableStateOf(false)
    val showAdPopup: MutableState<Boolean> = mutableStateOf(false)
    val showAdOverlay: MutableState<Boolean> = mutableStateOf(false)

    /** Loads every app-wide slot; a failed slot stays empty. */
    suspend fun loadAds(repository: AdRepository) = coroutineScope {
        // Size 0 and page 0 ask for all of the slot's items. Any response other than
        // ApiResponse.Success fails the safe cast, so a failed slot becomes an empty list.
        suspend fun items(slot: String) =
            (repository.loadAd(slot, 0, 0) as? ApiResponse.Success)?.data?.data?.list.orEmpty()
        // All six requests start before the first await, so they run concurrently. coroutineScope
        // does not return until every one has finished.
        val interstitial = async { items("baidu-interstitial") }
        val banner = async { items("baidu-bottom-banner") }
        val ball = async { items("baidu-floating-ball") }
        val tab = async { items("baidu-tab") }
        val nineGrid = async { items("baidu-nine-grid") }
        val popup = async { items("baidu-popup") }
        // Single-ad slots keep only the first item. For example, three interstitial items leave
        // just the first, and an empty list leaves null.
        interstitialAd.value = interstitial.await().firstOrNull()
        interstitialReady.value = interstitialAd.value != null
        bottomBannerAd.value = banner.await().firstOrNull()
        floatingBallAd.value = ball.await().firstOrNull()
        // True if either ad is present. With a banner and no ball, FloatingAds still runs and
        // draws only the banner.
        showAdOverlay.value = bottomBannerAd.value != null || floatingBallAd.value != null
        tabAds.value = tab.await()
        nineGridAds.value = nineGrid.await()
        // Each dialog flag is derived after its list is stored, so a load never leaves a flag true
        // over an empty list.
        showNineGrid.value = nineGridAds.value.isNotEmpty()
        popupAds.value = popup.await()
        showAdPopup.value = popupAds.value.isNotEmpty()
    }
}
