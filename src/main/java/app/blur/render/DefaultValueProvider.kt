/*
 * Returns a value for a no-argument call by picking one of fixed branches on the caseId given at
 * construction. Some branches build fresh objects on each call: a HazeArea, LruCaches of 10 or 3
 * entries, a HazeStyle from Haze defaults, or an OkHttp client. Others hand back the descriptors
 * of the JSON element serializers, throw for a missing composition local, or write false into
 * AdManager flags and log through GAHelper. The only state it touches between calls is those
 * AdManager values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.blur.render

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.lifecycle.SavedStateViewModelFactory

import com.lorrivia.pandawebview.globalData.AdManager
import com.lorrivia.pandawebview.network.ApiRetryInterceptor
import com.lorrivia.pandawebview.tools.GAHelper

import dev.chrisbanes.haze.HazeArea
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import androidx.collection.LruCache

import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

import okhttp3.OkHttpClient

import network.NoOpAuthenticator

/** No-argument callback whose behaviour is selected by [caseId]. */
class DefaultValueProvider(@JvmField val caseId: Int) : () -> Any? {
    /**
     * Cases 12, 19, 20 and any id outside 0..20 return null; cases 13, 14 and 16 to 18 return
     * Unit.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> HazeArea()
        // The default LruCache sizeOf counts each entry as 1, so this holds at most 10 entries
        // before evicting the least recently used.
        1 -> LruCache<Any, Any>(10)
        2 -> {
            // Color.Unspecified fails isSpecified, so the tint below keeps Unspecified instead of
            // an alpha-scaled copy.
            val backgroundColor = Color.Unspecified
            // Tint is the background colour at 70% of its alpha, when the colour is specified
            val tint = HazeTint(
                if (backgroundColor.isSpecified) backgroundColor.copy(alpha = backgroundColor.alpha * HazeDefaults.tintAlpha) else backgroundColor,
                HazeTint.DefaultBlendMode,
                null
            )
            HazeStyle(backgroundColor, listOf(tint), HazeDefaults.blurRadius, HazeDefaults.noiseFactor, HazeTint.Unspecified)
        }
        3 -> LruCache<Any, Any>(3)
        4 -> JsonPrimitiveSerializer.descriptor
        5 -> JsonNullSerializer.descriptor
        6 -> JsonObjectSerializer.descriptor
        7 -> JsonArraySerializer.descriptor
        8 -> SavedStateViewModelFactory()
        // error() throws IllegalStateException, so this case never returns a value.
        9 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
        10 -> {
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // Connect, read and write timeouts are each 30 seconds.
            builder.connectTimeout(30, unit)
            builder.readTimeout(30, unit)
            builder.writeTimeout(30, unit)
            builder.addInterceptor(ApiRetryInterceptor())
            // OkHttp calls the authenticator only when a response challenges for credentials,
            // after the interceptor chain.
            builder.authenticator(NoOpAuthenticator())
            builder.build()
        }
        11 -> error("CompositionLocal LocalLifecycleOwner not present")
        12 -> null
        13 -> {
            // Logs one event with three fixed escaped strings and returns Unit.
            GAHelper.logEvent("\u4fdd\u5b58\u6c38\u4e45\u9875", "\u5206\u4eab\u7a97", "\u4fdd\u5b58\u5230\u76f8\u518c")
            Unit
        }
        14 -> Unit
        15 -> {
            // composeRuntimeError throws, so case 15 never returns.
            androidx.compose.runtime.composeRuntimeError("Unexpected call to default provider")
        }
        16 -> {
            // The flag is cleared before logging, so it stays false even if logging throws.
            AdManager.showNineGrid.value = false
            GAHelper.logEvent("\u5176\u4ed6", "\u9996\u9875", "\u5173\u95ed\u4e5d\u5bab\u683c")
            Unit
        }
        17 -> {
            AdManager.showAdPopup.value = false
            Unit
        }
        18 -> {
            AdManager.showAdOverlay.value = false
            Unit
        }
        19 -> null
        20 -> null
        else -> null
    }
}
