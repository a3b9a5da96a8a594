package com.lorrivia.pandawebview.repository

import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.network.ApiServiceManager
import com.skydoves.sandwich.ApiResponse

class AdRepository {
    /** Loads one ad slot: [size] items of page [page], or all of them when [size] is 0. */
    suspend fun loadAd(slot: String, size: Int, page: Int): ApiResponse<AdData> =
        ApiServiceManager.apiService.getAd(slot, size, page)
}
