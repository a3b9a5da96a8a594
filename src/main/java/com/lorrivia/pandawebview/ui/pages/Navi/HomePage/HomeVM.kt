/*
 * Fetches eleven ad slots in parallel when the ViewModel is created and exposes each slot, plus an
 * overall loading state, as read-only StateFlows for the home screen to collect. loadData starts
 * all requests on viewModelScope, waits for every one, then publishes each successful result to
 * its own flow. Failed slots are left untouched. The shared loading state both reports progress
 * and decides whether a later loadData call may run again.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.HomePage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.network.LoadingState
import com.lorrivia.pandawebview.repository.AdRepository
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeVM : ViewModel() {
    /**
     * A new repository is created for each HomeVM, and every slot request in loadData goes through
     * this one instance.
     */
    val adRepository = AdRepository()

    /**
     * Besides being shown to the UI, this value gates loadData: only LOADING and FINISHED block a
     * new run.
     */
    private val loadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingStateFlow: StateFlow<LoadingState> = loadingState

    /**
     * Every ad flow starts as null and keeps its previous value whenever its request fails, so
     * collectors must handle null as "no ad".
     */
    private val everyDownloadPart1Ad = MutableStateFlow<AdData?>(null)
    val everyDownloadPart1AdFlow: StateFlow<AdData?> = everyDownloadPart1Ad
    private val everyDownloadPart2Ad = MutableStateFlow<AdData?>(null)
    val everyDownloadPart2AdFlow: StateFlow<AdData?> = everyDownloadPart2Ad

    private val restrictExplorePart1Ad = MutableStateFlow<AdData?>(null)
    val restrictExplorePart1AdFlow: StateFlow<AdData?> = restrictExplorePart1Ad
    private val restrictExplorePart2Ad = MutableStateFlow<AdData?>(null)
    val restrictExplorePart2AdFlow: StateFlow<AdData?> = restrictExplorePart2Ad
    private val restrictExplorePart3Ad = MutableStateFlow<AdData?>(null)
    val restrictExplorePart3AdFlow: StateFlow<AdData?> = restrictExplorePart3Ad

    private val hotGamePart1Ad = MutableStateFlow<AdData?>(null)
    val hotGamePart1AdFlow: StateFlow<AdData?> = hotGamePart1Ad
    private val hotGamePart2Ad = MutableStateFlow<AdData?>(null)
    val hotGamePart2AdFlow: StateFlow<AdData?> = hotGamePart2Ad
    private val hotGamePart3Ad = MutableStateFlow<AdData?>(null)
    val hotGamePart3AdFlow: StateFlow<AdData?> = hotGamePart3Ad

    private val privateBaiduPart1Ad = MutableStateFlow<AdData?>(null)
    val privateBaiduPart1AdFlow: StateFlow<AdData?> = privateBaiduPart1Ad
    private val privateBaiduPart2Ad = MutableStateFlow<AdData?>(null)
    val privateBaiduPart2AdFlow: StateFlow<AdData?> = privateBaiduPart2Ad

    private val bannerAd = MutableStateFlow<AdData?>(null)
    val bannerAdFlow: StateFlow<AdData?> = bannerAd


    /**
     * Loading starts as soon as the ViewModel is built, so the screen only needs to call loadData
     * again to retry.
     */
    init {
        loadData()
    }

    fun loadData() {
        // After a FAILED run the call goes ahead, so this acts as a retry. A second call made
        // while loading, or after any partial success, does nothing.
        if (loadingState.value != LoadingState.LOADING && loadingState.value != LoadingState.FINISHED) {
            viewModelScope.launch {
                loadingState.value = LoadingState.LOADING
                // The slot keys are passed as they stand. Only the second restrict-explore request
                // passes non-zero values for the two numeric arguments.
                val ba = async { adRepository.loadAd("baidu-banner", 0,0) }
                val edp1 = async { adRepository.loadAd("baidu-everyone-download-first", 0, 0) }
                val edp2 = async { adRepository.loadAd("baidu-everyone-download-second", 0, 0) }
                val rep1 = async { adRepository.loadAd("baidu-restrict-explore-first", 0, 0) }
                val rep2 = async { adRepository.loadAd("baidu-restrict-explore-second", 3, 1) }
                val rep3 = async { adRepository.loadAd("baidu-restrict-explore-third", 0, 0) }
                val hgp1 = async { adRepository.loadAd("baidu-hot-game-first", 0, 0) }
                val hgp2 = async { adRepository.loadAd("baidu-hot-game-second", 0, 0) }
                val hgp3 = async { adRepository.loadAd("baidu-hot-game-third", 0, 0) }
                val pbadp1 = async { adRepository.loadAd("baidu-private-baidu-first", 0, 0) }
                val pbadp2 = async { adRepository.loadAd("baidu-private-baidu-second", 0, 0) }
                // Every async was started before the first await, so the requests overlap. The
                // total wait is roughly the slowest single request, not the sum of all eleven.
                val b = ba.await()
                val e1 = edp1.await()
                val e2 = edp2.await()
                val r1 = rep1.await()
                val r2 = rep2.await()
                val r3 = rep3.await()
                val h1 = hgp1.await()
                val h2 = hgp2.await()
                val h3 = hgp3.await()
                val p1 = pbadp1.await()
                val p2 = pbadp2.await()
                // Flows are written only after all eleven results are in, so ads appear together
                // rather than one by one. b.data.data takes the ad out of the response body.
                if (b is ApiResponse.Success) {
                    bannerAd.value = b.data.data
                }
                if (e1 is ApiResponse.Success) {
                    everyDownloadPart1Ad.value = e1.data.data
                }
                if (e2 is ApiResponse.Success) {
                    everyDownloadPart2Ad.value = e2.data.data
                }
                if (r1 is ApiResponse.Success) {
                    restrictExplorePart1Ad.value = r1.data.data
                }
                if (r2 is ApiResponse.Success) {
                    restrictExplorePart2Ad.value = r2.data.data
                }
                if (r3 is ApiResponse.Success) {
                    restrictExplorePart3Ad.value = r3.data.data
                }
                if (h1 is ApiResponse.Success) {
                    hotGamePart1Ad.value = h1.data.data
                }
                if (h2 is ApiResponse.Success) {
                    hotGamePart2Ad.value = h2.data.data
                }
                if (h3 is ApiResponse.Success) {
                    hotGamePart3Ad.value = h3.data.data
                }
                if (p1 is ApiResponse.Success) {
                    privateBaiduPart1Ad.value = p1.data.data
                }
                if (p2 is ApiResponse.Success) {
                    privateBaiduPart2Ad.value = p2.data.data
                }
                // FAILED is set only when all eleven requests fail. If ten fail and one succeeds,
                // the state becomes FINISHED, and later loadData calls will not retry the ten
                // failed slots.
                loadingState.value = if (b is ApiResponse.Failure && e1 is ApiResponse.Failure
                    && e2 is ApiResponse.Failure
                    && r1 is ApiResponse.Failure
                    && r2 is ApiResponse.Failure
                    && r3 is ApiResponse.Failure
                    && h1 is ApiResponse.Failure
                    && h2 is ApiResponse.Failure
                    && h3 is ApiResponse.Failure
                    && p1 is ApiResponse.Failure
                    && p2 is ApiResponse.Failure
                ) {
                    LoadingState.FAILED
                } else {
                    LoadingState.FINISHED
                }
            }
        }
    }

}
