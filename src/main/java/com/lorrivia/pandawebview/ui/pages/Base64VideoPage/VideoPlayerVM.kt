/*
 * Holds one ExoPlayer for the life of the view model and feeds it videos fetched over HTTP.
 * loadVideo downloads on the IO dispatcher, writes the bytes to a cache file and then plays that
 * file. onCleared releases the player and sets it to null, so any later load skips playing.
 */
package com.lorrivia.pandawebview.ui.pages.Base64VideoPage

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.navigation.callbacks.NavLambdaFunction
import com.lorrivia.pandawebview.App
import com.lorrivia.pandawebview.network.ApiServiceManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Plays the video ads, muted and looping, in one player. */
class VideoPlayerVM : ViewModel() {
    /**
     * Built once per view model from the App instance, so it outlives any single composition. The
     * private setter leaves onCleared as the only place that replaces it.
     */
    var player: Player? = ExoPlayer.Builder(App.instance).build().apply {
        volume = 0f
        repeatMode = Player.REPEAT_MODE_ALL
    }
        private set

    /** Fetches the Base64 video body at [url], keeps the video in the cache and plays it. */
    fun loadVideo(url: String) {
        viewModelScope.launch {
            // A failure in the request, a NavLambdaFunction(15) result that is not a ByteArray, or
            // a failed file write ends the coroutine here. The player is left untouched, so
            // whatever it was playing stays.
            val file = runCatching {
                withContext(Dispatchers.IO) {
                    ApiServiceManager.client.newCall(Request.Builder().url(url).build()).execute().use {
                        val bytes = NavLambdaFunction(15).invoke(it.body) as ByteArray
                        // The name depends only on url.hashCode(), so loading the same url again
                        // overwrites the same file; a hash of 42 gives video_42.mp4.
                        File(App.instance.cacheDir, "video_${url.hashCode()}.mp4").apply { writeBytes(bytes) }
                    }
                }
            }.getOrNull() ?: return@launch
            // setMediaItem replaces the current item, so each successful load switches the player
            // to the new file.
            player?.run {
                setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
                prepare()
                play()
            }
        }
    }

    override fun onCleared() {
        player?.release()
        player = null
    }
}
