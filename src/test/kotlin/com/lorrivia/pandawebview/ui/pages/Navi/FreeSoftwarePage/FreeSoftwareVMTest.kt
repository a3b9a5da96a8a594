package com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrivia.pandawebview.idleMainUntil
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.network.ApiServiceManager
import com.lorrivia.pandawebview.network.LoadingState
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ContentServer

@RunWith(AndroidJUnit4::class)
class FreeSoftwareVMTest {
    @Test
    fun loadsEachOfItsEightSlotsAsContent() {
        ContentServer.startOnce(8910)
        val vm = FreeSoftwareVM()
        idleMainUntil { vm.loadingState.value == LoadingState.FINISHED }
        val listAdapter = ApiServiceManager.moshi.adapter<List<AdData.Data>>(
            Types.newParameterizedType(List::class.java, AdData.Data::class.java)
        )
        mapOf(
            vm.tabFreePartAd1 to "baidu-tab-free-first",
            vm.tabFreePartAd2 to "baidu-tab-free-second",
            vm.tabFreePartAd3 to "baidu-tab-free-third",
            vm.tabFreePartAd4 to "baidu-tab-free-fourth",
            vm.tabHotRecommendPartAd1 to "baidu-tab-hot-recommend-first",
            vm.tabHotRecommendPartAd2 to "baidu-tab-hot-recommend-second",
            vm.tabHotRecommendPartAd3 to "baidu-tab-hot-recommend-third",
            vm.tabHotRecommendPartAd4 to "baidu-tab-hot-recommend-fourth",
        ).forEach { (flow, slot) ->
            assertEquals(slot, listAdapter.fromJson(flow.value!!)!!.map { it.id!!.substringBeforeLast('-') }.distinct().single())
        }
        // The second slot asks for the first page of five.
        assertEquals(5, listAdapter.fromJson(vm.tabFreePartAd2.value!!)!!.size)
    }
}
