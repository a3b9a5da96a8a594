package com.lorrivia.pandawebview.ui.pages.Navi.HomePage

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrivia.pandawebview.idleMainUntil
import com.lorrivia.pandawebview.network.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ContentServer

@RunWith(AndroidJUnit4::class)
class HomeVMTest {
    @Test
    fun failsWithoutTheApiThenARetryLoadsEachSlotIntoItsOwnFlow() {
        ContentServer.stop(8910)
        val vm = HomeVM()
        idleMainUntil { vm.loadingStateFlow.value == LoadingState.FAILED }
        assertNull(vm.bannerAdFlow.value)

        ContentServer.startOnce(8910)
        vm.loadData()
        idleMainUntil { vm.loadingStateFlow.value == LoadingState.FINISHED }
        mapOf(
            vm.bannerAdFlow to "baidu-banner",
            vm.everyDownloadPart1AdFlow to "baidu-everyone-download-first",
            vm.everyDownloadPart2AdFlow to "baidu-everyone-download-second",
            vm.restrictExplorePart1AdFlow to "baidu-restrict-explore-first",
            vm.restrictExplorePart2AdFlow to "baidu-restrict-explore-second",
            vm.restrictExplorePart3AdFlow to "baidu-restrict-explore-third",
            vm.hotGamePart1AdFlow to "baidu-hot-game-first",
            vm.hotGamePart2AdFlow to "baidu-hot-game-second",
            vm.hotGamePart3AdFlow to "baidu-hot-game-third",
            vm.privateBaiduPart1AdFlow to "baidu-private-baidu-first",
            vm.privateBaiduPart2AdFlow to "baidu-private-baidu-second",
        ).forEach { (flow, slot) ->
            assertEquals(slot, flow.value!!.list.map { it.id!!.substringBeforeLast('-') }.distinct().single())
        }
        // The second restrict-explore section asks for the first page of three.
        assertEquals(3, vm.restrictExplorePart2AdFlow.value!!.list.size)
    }
}
