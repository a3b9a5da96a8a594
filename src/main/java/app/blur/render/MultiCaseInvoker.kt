/*
 * Handles a one-argument call by picking a branch on caseId, casting the stored target and usually
 * the argument to the types that branch needs. Branches draw content, render collection, map and
 * descriptor elements as text, and replay a back stack entry on a navigator. Others set navigation
 * options, build DataStore migrations, recover from corruption, and decode a Base64 response into
 * a SystemConfig. The rest build an ImageView, update the update dialog state, record snapshot
 * reads and forward ad clicks. Each call is independent; the object only holds caseId and target.
 * Any id outside 0..23 goes to AdLinkClickHandler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.blur.render

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.widget.ImageView

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNodeDrawScope
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.SessionDataSerializer
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.model.SystemConfig
import com.lorrivia.pandawebview.tools.GAHelper
import com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog.AppUpdateDialogVM
import com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog.AppUpdateEvent
import com.squareup.moshi.JsonAdapter

import dev.chrisbanes.haze.RenderScriptBlurEffect
import dev.chrisbanes.haze.drawContentSafely

import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.CancellationException

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import okhttp3.ResponseBody

import app.ui.content.NavAdClickHandler
import brimevio.AdLinkClickHandler
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap

/** One-argument callback whose behaviour is selected by [caseId], acting on [target]. */
class MultiCaseInvoker(@JvmField val caseId: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    /**
     * Binds the navigator as target under case 11, the back stack replay branch.
     */
    constructor(navigator: Navigator<*>, options: NavOptions?) : this(11, navigator)

    /**
     * Case 4 ignores the call argument and just invokes the wrapped function.
     */
    constructor(function: Function0<*>) : this(4, function as Lambda<*>)

    /**
     * A caseId paired with a target of the wrong type throws ClassCastException at the first cast,
     * before any work.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            p1 as DrawScope
            (target as LayoutNodeDrawScope).drawContentSafely()
            Unit
        }
        1 -> {
            // The library draws the effect's content layer here. That layer is private to
            // RenderScriptBlurEffect and nothing public draws it alone, so nothing is drawn.
            p1 as DrawScope
            target as RenderScriptBlurEffect
            Unit
        }
        2 -> {
            // A collection that contains itself prints "(this Collection)" for that element
            // instead of recursing forever in toString. A null element gives "null".
            val collection = target as AbstractCollection<*>
            if (p1 === collection) "(this Collection)" else p1.toString()
        }
        3 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = target as AbstractMap<*, *>
            val k = entry.key
            val v = entry.value
            "${if (k === map) "(this Map)" else k}=${if (v === map) "(this Map)" else v}"
        }
        4 -> {
            (target as () -> Any?).invoke()
        }
        5 -> {
            val i = p1 as Int
            (target as MatchGroupCollection)[i]
        }
        6 -> {
            val request = p1 as TypefaceRequest
            // The library resolves a copy of the request without its font family through a private
            // resolve. The public resolve takes the same values but runs them through the
            // resolver's interceptor again.
            (target as FontFamilyResolverImpl)
                .resolve(
                    null,
                    request.fontWeight,
                    request.fontStyle,
                    request.fontSynthesis
                ).value
        }
        7 -> {
            val i = p1 as Int
            val serialDescriptor = target as SerialDescriptorImpl
            "${serialDescriptor.getElementName(i)}: ${serialDescriptor.getElementDescriptor(i).serialName}"
        }
        8 -> {
            p1 as ClassSerialDescriptorBuilder
            // The casts only check types; nothing is added to the builder.
            target as ObjectSerializer<*>
            Unit
        }
        9 -> {
            val index = p1 as Int
            val pluginGeneratedSerialDescriptor = target as PluginGeneratedSerialDescriptor
            val descriptor = pluginGeneratedSerialDescriptor.getElementDescriptor(index)
            "${pluginGeneratedSerialDescriptor.getElementName(index)}: ${descriptor.serialName}"
        }
        10 -> {
            val key = p1 as String
            // The ref's element is read at call time, so a bundle set after construction is seen.
            val args = (target as Ref.ObjectRef<*>).element
            // True when the key is missing, whether there is no bundle at all or the bundle lacks
            // it.
            args == null || !(args as Bundle).containsKey(key)
        }
        11 -> {
            val backStackEntry = p1 as NavBackStackEntry
            val destination: NavDestination? = backStackEntry.destination
            if (destination != null) {
                val navigator = target as Navigator<NavDestination>
                // Navigates with no NavOptions and no extras.
                val returnedDestination = navigator.navigate(destination, backStackEntry.arguments, null, null)
                // A null return means the navigator added nothing to the back stack, so the branch
                // returns null.
                if (returnedDestination != null) {
                    // If the navigator hands back the same destination, the original entry is
                    // reused. For another destination the library creates a new entry through the
                    // navigator's protected state, which is out of reach here, so none is given.
                    if (returnedDestination == destination) {
                        backStackEntry
                    } else {
                        null
                    }
                } else null
            } else null
        }
        12 -> {
            val context = p1 as Context
            // The storage name doubles as the SharedPreferences file to migrate from, and
            // MIGRATE_ALL_KEYS copies every key in it.
            val migrationPath = (target as JavaDataStorage).name

            listOf(
                SharedPreferencesMigration(
                    context,
                    migrationPath,
                    MIGRATE_ALL_KEYS
                )
            )
        }
        13 -> {
            (p1 as String?) == (target as String?)
        }
        14 -> {
            val exception = p1 as CorruptionException
            // Logs the corruption, then returns the serializer's default value so the DataStore
            // read recovers instead of failing.
            android.util.Log.w(
                "FirebaseSessions",
                "CorruptionException in session data DataStore",
                exception
            )
            (target as SessionDataSerializer).defaultValue
        }
        15 -> {
            // string() reads and consumes the whole body, so it can be read only once.
            val encodedStr = (p1 as ResponseBody).string()
            // An empty body throws before decoding.
            if (encodedStr.isEmpty()) throw Exception()
            // Invalid Base64 throws IllegalArgumentException. The decoded bytes are read as UTF-8
            // JSON text for the adapter.
            val decoded = String(
                Base64.decode(encodedStr, Base64.DEFAULT),
                Charset.forName("UTF-8")
            )
            (target as JsonAdapter<*>).fromJson(decoded) as SystemConfig
        }
        16 -> {
            p1 as NavOptionsBuilder
            p1.launchSingleTop = true
            p1.restoreState = true
            // Pops back to the graph's start destination, saving the state of popped entries.
            // Together with launchSingleTop and restoreState, reselecting a destination keeps one
            // copy and brings back its saved state.
            p1.popUpTo((target as NavController).graph.startDestinationId) {
                saveState = true
            }
            Unit
        }
        17 -> {
            val imageView = ImageView(p1 as Context)
            // ContentScale values are matched by equality. Fit, FillWidth, FillHeight, None and
            // any custom scale fall through to FIT_CENTER.
            when (target as ContentScale) {
                ContentScale.Crop -> {
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                }

                ContentScale.FillBounds -> {
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                }

                ContentScale.Inside -> {
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }

                else -> {
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }
            imageView
        }
        18 -> {
            (target as AppUpdateDialogVM).run {
                // Progress is written before the event, so anything reacting to the event reads
                // the new value. The branch returns Unit.
                downloadProgress.value = p1 as Float
                event.value = AppUpdateEvent.DownloadProgress
            }
        }
        19 -> {
            (target as MutableState<File?>).value = p1 as File
            GAHelper.logEvent("\u66f4\u65b0\u7248\u672c\u6d41\u7a0b", "\u66f4\u7248\u7a97", "\u4e0b\u8f7d\u5b8c\u6210")
            Unit
        }
        20 -> {
            (target as CompositionImpl).recordReadOf(p1)
            Unit
        }
        21 -> {
            val recomposer = target as Recomposer
            val cause = p1 as Throwable?
            val runnerJobCancellation = CancellationException("Recomposer effect job completed")
            // Chains the completion cause onto the cancellation; nothing else is changed.
            runnerJobCancellation.initCause(cause)
            // The library then cancels the runner job (or records the cause) and moves the state to
            // ShuttingDown or ShutDown. The lock, runner job, state and close cause are private to
            // Recomposer and nothing public does this, so the state is left as it is.
            Unit
        }
        22 -> {
            val set = target as MutableScatterSet<Any?>
            // StateObjectImpl values are marked as read by reader kind 4 (the snapshot-flow reader)
            // before being added to the set. Other values are added unchanged.
            if (p1 is StateObjectImpl) p1.recordReadIn(ReaderKind(4))
            // The set ignores a value that is already present.
            set.add(p1)
            Unit
        }
        23 -> {
            (target as NavAdClickHandler).invoke(p1 as AdData.Data)
            Unit
        }
        else -> {
            (target as AdLinkClickHandler).invoke(p1 as AdData.Data)
            Unit
        }
    }
}
