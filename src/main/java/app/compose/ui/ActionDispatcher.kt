package app.compose.ui

import brimevio.AdLinkClickHandler
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import app.blur.render.LayerDrawer
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.network.ApiServiceManager
import com.lorrivia.pandawebview.tools.LinkFactory
import com.lorrivia.pandawebview.tools.ScreenShotDetector
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM

/** Runs one of several small callbacks, selected by [kind], with the captured [left] and [right] values. */
class ActionDispatcher(val kind: Int, val left: Any?, val right: Any?) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            val ad = receiver as AdData.Data
            val context = right as Context
            // The left string picks which of two fixed placement labels goes with the ad; both
            // calls pass null for the last two arguments.
            if ((left as String) == "baidu-restrict-explore-first") {
                LinkFactory.openAdLink(context, ad, "\u63a2\u7d22\u9650\u5236\u7ea7-\u76f4\u5217", null, null)
            } else {
                LinkFactory.openAdLink(context, ad, "\u514d\u8d39\u9875-\u514d\u8d39\u8f6f\u4ef6-\u76f4\u5217", null, null)
            }
            Unit
        }

        1 -> {
            (left as LayerDrawer).drawLayer(receiver as DrawScope, right as GraphicsLayer)
            Unit
        }

        2 -> {
            // The library removes the runnable from the HandlerContext's handler here. That
            // handler is private and nothing public removes a given runnable, so nothing is done.
            Unit
        }

        3 -> {
            val options = receiver as NavOptionsBuilder
            options.anim {
                enter = 0
                exit = 0
            }
            val destination = left as NavDestination
            val navController = right as NavController
            // Only clear the back stack when leaving the graph the current destination belongs to.
            if (destination is NavGraph &&
                destination.hierarchy.none { it == navController.currentDestination?.parent }
            ) {
                // Popping up to the start destination inclusively empties the whole back stack, so
                // the new graph becomes the only entry.
                options.popUpTo(navController.graph.findStartDestination().id) {
                    inclusive = true
                }
            }
            Unit
        }

        4 -> {
            val visibleEntries = left as State<List<NavBackStackEntry>>
            val composeNavigator = right as ComposeNavigator
            (receiver as DisposableEffectScope).onDispose {
                // On dispose, every entry still visible is reported as finished transitioning, so
                // none is left mid-transition when this effect leaves.
                visibleEntries.value.forEach { entry -> composeNavigator.onTransitionComplete(entry) }
            }
        }

        5 -> {
            val navController = left as NavHostController
            // The lifecycle owner is set once when the effect enters. Disposal undoes nothing.
            navController.setLifecycleOwner(right as LifecycleOwner)
            (receiver as DisposableEffectScope).onDispose { }
        }

        6 -> {
            val ad = left as AdData.Data?
            val url = ad?.materials?.primary?.url
            // The video loads only when the ad has a primary material URL. That URL is appended to
            // the API base URL.
            if (url != null) {
                (right as VideoPlayerVM).loadVideo(ApiServiceManager.baseUrl + url)
            }
            (receiver as DisposableEffectScope).onDispose { }
        }

        7 -> {
            // The cast to non-null Any throws if the receiver is null. The set is optional, and
            // the write is always recorded on the composition.
            val value = receiver as Any
            (left as ControlledComposition).recordWriteOf(value)
            (right as MutableScatterSet<Any>?)?.add(value)
            Unit
        }

        8 -> {
            val recomposer = left as Recomposer
            val runnerJobCause = right as Throwable?
            val throwable = receiver as Throwable?
            // The library records the runner's cause (with the throwable as suppressed) as the
            // Recomposer's close cause and moves its state to ShutDown, under its lock. Lock, close
            // cause and state are private to Recomposer and nothing public does this, so nothing
            // is recorded.
            Unit
        }

        // All of these kinds do the same thing: pass the ad data to the click handler.
        9, 11, 12, 13, 14, 15, 10, 17, 18, 19, 20 -> {
            val clickHandler = left as AdLinkClickHandler
            val adData = right as AdData.Data

            clickHandler(adData)
            Unit
        }

        16 -> {
            (left as (AdData.Data) -> Unit)(right as AdData.Data)
            Unit
        }

        else -> {
            val screenshotEnabled = right as MutableState<Boolean>
            val detector = left as ScreenShotDetector
            // Both observers watch descendant URIs too. The flag's value when the effect starts
            // decides both registration and unregistration.
            val registered = screenshotEnabled.value
            if (registered) {
                val uri: Uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI
                val contentResolver: ContentResolver = detector.contentResolver
                contentResolver.registerContentObserver(uri, true, detector.internalObserver)
                contentResolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, detector.externalObserver
                )
            }
            (receiver as DisposableEffectScope).onDispose {
                if (registered) {
                    detector.contentResolver.unregisterContentObserver(detector.internalObserver)
                    detector.contentResolver.unregisterContentObserver(detector.externalObserver)
                }
            }
        }
    }
}
