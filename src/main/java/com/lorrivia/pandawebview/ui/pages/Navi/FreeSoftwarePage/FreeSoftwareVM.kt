/*
 * Fetches eight ad slots for a free-software screen and exposes each slot's content, plus an
 * overall loading state, as read-only StateFlows for the UI to collect. Creating the ViewModel
 * triggers loadData. It fires all eight repository requests concurrently in viewModelScope, waits
 * for every one, then copies each successful result's content into its slot. The state moves from
 * IDLE to LOADING and ends as FINISHED or FAILED.
 */
package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage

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

class FreeSoftwareVM : ViewModel() {
    private val adRepository = AdRepository()
    // 使用MutableStateFlow私有化，确保状态只能在ViewModel内部修改
    private val _loadingState = MutableStateFlow(LoadingState.IDLE)
    // 对外暴露一个只读的StateFlow
    val loadingState: StateFlow<LoadingState> = _loadingState
    /**
     * Each slot starts as null and changes only when its own request succeeds, so a failed request
     * never clears a value set by an earlier load.
     */
    private val _tabFreePartAd2 = MutableStateFlow<String?>(null)
    val tabFreePartAd2: StateFlow<String?> = _tabFreePartAd2

    private val _tabFreePartAd3 = MutableStateFlow<String?>(null)
    val tabFreePartAd3: StateFlow<String?> = _tabFreePartAd3

    private val _tabFreePartAd4 = MutableStateFlow<String?>(null)
    val tabFreePartAd4: StateFlow<String?> = _tabFreePartAd4

    private val _tabHotRecommendPartAd1 = MutableStateFlow<String?>(null)
    val tabHotRecommendPartAd1: StateFlow<String?> = _tabHotRecommendPartAd1

    private val _tabHotRecommendPartAd2 = MutableStateFlow<String?>(null)
    val tabHotRecommendPartAd2: StateFlow<String?> = _tabHotRecommendPartAd2

    private val _tabHotRecommendPartAd3 = MutableStateFlow<String?>(null)
    val tabHotRecommendPartAd3: StateFlow<String?> = _tabHotRecommendPartAd3

    private val _tabHotRecommendPartAd4 = MutableStateFlow<String?>(null)
    val tabHotRecommendPartAd4: StateFlow<String?> = _tabHotRecommendPartAd4
    private val _tabFreePartAd1 = MutableStateFlow<String?>(null)
    val tabFreePartAd1: StateFlow<String?> = _tabFreePartAd1
    /**
     * Loading begins as soon as the ViewModel is created, so the screen does not need to call
     * loadData first.
     */
    init {
        loadData()
    }


    /**
     * Only the IDLE and FAILED states get past the guard below, so a failed load can be retried by
     * calling this again, while a finished one never reloads.
     */
    fun loadData() {
        // 如果正在加载或已经加载完成，则不执行任何操作
        if (_loadingState.value == LoadingState.LOADING || _loadingState.value == LoadingState.FINISHED) {
            return
        }
        // The requests belong to viewModelScope, so they are cancelled if the ViewModel is cleared
        // before they complete.
        viewModelScope.launch {
            _loadingState.value = LoadingState.LOADING
            // 1. 并发请求
            val ad1 = async{ adRepository.loadAd("baidu-tab-free-first",0,0) }
            // Every async starts at once, so the awaits below take about as long as the slowest
            // request. This slot alone passes 5 and 1 where the others pass 0 and 0.
            val ad2 = async { adRepository.loadAd("baidu-tab-free-second",5,1) }
            val ad3 = async { adRepository.loadAd("baidu-tab-free-third",0,0) }
            val ad4 = async { adRepository.loadAd("baidu-tab-free-fourth",0,0) }

            val ad5 = async { adRepository.loadAd("baidu-tab-hot-recommend-first",0,0) }
            val ad6 = async { adRepository.loadAd("baidu-tab-hot-recommend-second",0,0) }
            val ad7 = async { adRepository.loadAd("baidu-tab-hot-recommend-third",0,0) }
            val ad8 = async { adRepository.loadAd("baidu-tab-hot-recommend-fourth",0,0) }

            // 等待所有并发请求都有结果
            val responses = listOf(ad1.await(), ad2.await(), ad3.await(), ad4.await(), ad5.await(), ad6.await(), ad7.await(), ad8.await())

            // 2. 处理结果收集池
            if (responses[0] is ApiResponse.Success) {
                // The list position decides which slot gets the result: index 0 feeds
                // tabFreePartAd1 and index 7 feeds tabHotRecommendPartAd4, so reordering the list
                // above would put ads in the wrong slots.
                _tabFreePartAd1.value= (responses[0] as ApiResponse.Success<AdData>).data.content
            }
            if (responses[1] is ApiResponse.Success) {
                _tabFreePartAd2.value = (responses[1] as ApiResponse.Success<AdData>).data.content
            }
            if (responses[2] is ApiResponse.Success) {
                _tabFreePartAd3.value= (responses[2] as ApiResponse.Success<AdData>).data.content
            }
            if (responses[3] is ApiResponse.Success) {
               _tabFreePartAd4.value= (responses[3] as ApiResponse.Success<AdData>).data.content
            }
            if (responses[4] is ApiResponse.Success) {
                _tabHotRecommendPartAd1.value= (responses[4] as ApiResponse.Success<AdData>).data.content
            }
            if (responses[5] is ApiResponse.Success) {
                _tabHotRecommendPartAd2.value= (responses[5] as ApiResponse.Success<AdData>).data.content
            }
            if (responses[6] is ApiResponse.Success) {
                _tabHotRecommendPartAd3.value= (responses[6] as ApiResponse.Success<AdData>).data.content
            }
            if (responses[7] is ApiResponse.Success) {
                _tabHotRecommendPartAd4.value= (responses[7] as ApiResponse.Success<AdData>).data.content
            }
            // 如果所有请求都失败了，则整体设为失败状态
            if (responses.all { it is ApiResponse.Failure }) {
                // This is reached only when all eight responses failed. For example, seven
                // failures and one success still end as FINISHED, and the seven failed slots keep
                // their previous values.
                _loadingState.value = LoadingState.FAILED
            } else {
                // FINISHED makes every later loadData call return early, so this content stays for
                // the ViewModel's lifetime.
                _loadingState.value = LoadingState.FINISHED
            }
        }
    }
}
