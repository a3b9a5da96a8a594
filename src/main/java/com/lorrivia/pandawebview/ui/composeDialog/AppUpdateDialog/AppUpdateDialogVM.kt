/*
 * Holds the update dialog's step and download progress as Compose state and downloads a file off
 * the main thread.
 */
package com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrivia.pandawebview.network.ApiServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

class AppUpdateDialogVM : ViewModel() {
    /**
     * Starts at NewVersion; the dialog reads it to pick its body and buttons.
     */
    @JvmField
    val event = mutableStateOf<AppUpdateEvent>(AppUpdateEvent.NewVersion)
    /**
     * Fraction of the download done, which the dialog's progress bar animates toward.
     */
    val downloadProgress = mutableStateOf(0f)

    /** Downloads [url] into [file], reporting the fraction done to [onProgress], then hands the file to [onDone]. */
    fun download(url: String, file: File, onProgress: (Float) -> Any?, onDone: (File) -> Any?) {
        // viewModelScope cancels the download when the view model is cleared; the blocking call
        // and the writes run on the IO dispatcher, and onDone runs only after withContext returns,
        // back on the scope's main dispatcher.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ApiServiceManager.client.newCall(Request.Builder().url(url).build()).execute().body!!.use { body ->
                    file.outputStream().use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var done = 0L
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            // Called after every chunk, on the IO thread; e.g. 1,000,000 of
                            // 4,000,000 bytes gives 0.25.
                            onProgress(done.toFloat() / body.contentLength())
                        }
                    }
                }
            }
            onDone(file)
        }
    }
}
