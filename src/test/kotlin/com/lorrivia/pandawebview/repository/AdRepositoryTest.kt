/*
 * Checks the content API's ad slots end to end against the local ContentServer: the envelope
 * decodes, its content string holds the same items as data.list, size and page pick a page, and an
 * unknown slot fails.
 */
package com.lorrivia.pandawebview.repository

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.network.ApiServiceManager
import com.skydoves.sandwich.ApiResponse
import com.squareup.moshi.Types
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ContentServer

@RunWith(AndroidJUnit4::class)
class AdRepositoryTest {
    @Test
    fun decodesTheEnvelopeItsItemsAndPages() = runBlocking {
        // The image check below expects this port in the served picture URLs.
        ContentServer.startOnce(8910)
        val repository = AdRepository()
        val envelope = (repository.loadAd("baidu-restrict-explore-first", 0, 0) as ApiResponse.Success).data
        val items = envelope.data!!.list
        assertEquals(4, items.size)
        assertEquals("video/1", items[0].materials?.primary?.url)
        assertTrue(items[0].image!!.startsWith("http://127.0.0.1:8910/img/"))
        val listAdapter = ApiServiceManager.moshi.adapter<List<AdData.Data>>(
            Types.newParameterizedType(List::class.java, AdData.Data::class.java)
        )
        // Data-class equality compares every field, so the JSON string and the payload node must
        // hold identical items in the same order.
        assertEquals(items, listAdapter.fromJson(envelope.content!!))

        // Pages count from 1: page 2 of size 3 skips items 1 to 3, and only the ids ending 4 and 5
        // come back, so the slot ends at its fifth item.
        val page2 = (repository.loadAd("baidu-restrict-explore-second", 3, 2) as ApiResponse.Success).data.data!!.list
        assertEquals(listOf("baidu-restrict-explore-second-4", "baidu-restrict-explore-second-5"), page2.map { it.id })
        // Sandwich gives Failure.Error for a non-success HTTP answer, as opposed to
        // Failure.Exception for a thrown error.
        assertTrue(repository.loadAd("baidu-no-such-slot", 0, 0) is ApiResponse.Failure.Error)
    }
}
