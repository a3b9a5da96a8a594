package com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.network.LoadingState
import com.lorrivia.pandawebview.repository.AdRepository
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Loads the bonus games page's five slots once, in parallel, as HomeVM does. */
class BonusGamesVM : ViewModel() {
    private val adRepository = AdRepository()
    private val _loadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingState: StateFlow<LoadingState> = _loadingState

    /** The payload node of each slot, in the order of [slots]; null until it loads. */
    private val _ads = MutableStateFlow<List<AdData?>>(List(5) { null })
    val ads: StateFlow<List<AdData?>> = _ads
    private val slots = listOf("first", "second", "third", "fourth", "fifth").map { "baidu-tab-bonus-$it" }

    init {
        loadData()
    }

    fun loadData() {
        // A FAILED load can be retried; a FINISHED one is never fetched again.
        if (_loadingState.value == LoadingState.LOADING || _loadingState.value == LoadingState.FINISHED) {
            return
        }
        viewModelScope.launch {
            _loadingState.value = LoadingState.LOADING
            val responses = slots.map { async { adRepository.loadAd(it, 0, 0) } }.awaitAll()
            // A failed slot keeps its previous value.
            _ads.value = responses.mapIndexed { i, response -> if (response is ApiResponse.Success) response.data.data else _ads.value[i] }
            _loadingState.value = if (responses.all { it is ApiResponse.Failure }) LoadingState.FAILED else LoadingState.FINISHED
        }
    }
}
