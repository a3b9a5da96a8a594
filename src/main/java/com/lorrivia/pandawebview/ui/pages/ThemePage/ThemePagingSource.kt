/*
 * Feeds Paging one slot's ads from the repository, one numbered page per load. The page size is
 * the load size Paging asks for.
 */
package com.lorrivia.pandawebview.ui.pages.ThemePage

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.repository.AdRepository
import com.skydoves.sandwich.ApiResponse
import java.io.IOException

/** The ads of slot [key], page by page (1-based); a short page is the last. */
class ThemePagingSource(private val repo: AdRepository, private val key: String) : PagingSource<Int, AdData.Data>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AdData.Data> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1
        return when (val response = repo.loadAd(key, params.loadSize, page)) {
            is ApiResponse.Success -> {
                val items = response.data.data?.list.orEmpty()
                // No previous key on page 1. A short page ends paging: with a load size of 5, page
                // 2 returning 5 ads gives keys 1 and 3, and returning 3 gives keys 1 and null.
                LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < params.loadSize) null else page + 1)
            }
            else -> LoadResult.Error(IOException(response.toString()))
        }
    }

    /**
     * No refresh key, so a refresh always restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AdData.Data>): Int? = null
}
