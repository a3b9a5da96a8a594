/*
 * Runs one of many small callbacks through a single Function1 whose mode, fixed at construction,
 * picks the branch. Each branch casts its argument to the type it expects, and a value of another
 * type throws ClassCastException. The branches cover several jobs: stepping through context
 * wrappers, walking up and down the navigation graph, creating view models, handling errors,
 * decoding a response body, and supplying Compose transitions and Dp values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.callbacks

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Base64
import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.dp
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.lorrivia.pandawebview.App
import com.lorrivia.pandawebview.ui.components.VideoPlayerViewOnDispose
import java.io.IOException
import kotlin.text.Regex
import okhttp3.ResponseBody

/**
 * The caller must pair a mode with the argument type and result type that branch uses, because
 * nothing checks that they match.
 */
class NavLambdaFunction(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (mode) {
            0 -> {
                // The cast is non-null, so a null argument throws. A context that is not a
                // ContextWrapper gives null rather than itself. Modes 1 and 3 behave the same way.
                val context: Context? = it as Context
                (context as? ContextWrapper)?.baseContext
            }
            1 -> {
                val context: Context? = it as Context
                (context as? ContextWrapper)?.baseContext
            }
            2 -> {
                NavControllerViewModel()
            }

            3 -> {
                val context: Context? = it as Context
                (context as? ContextWrapper)?.baseContext
            }

            4 -> {
                val context: Context? = it as Context
                // Gives the context itself only when it is an Activity, and null otherwise.
                context as? Activity
            }

            5 -> {
                val destination = it as NavDestination
                val parent = destination.parent
                // A root graph has no parent, so null marks the top of the hierarchy.
                parent
            }

            6 -> {
                val destination = it as NavDestination
                // For a graph, looks up its start destination inside it. Any other destination
                // gives null.
                if (destination is NavGraph) {
                    // If the start destination is itself a nested graph, that graph is returned
                    // and not its own start, so each call goes down one level.
                    destination.findNode(destination.startDestinationId)
                } else {
                    null
                }
            }

            7 -> {
                val extras = it as CreationExtras
                // createSavedStateHandle throws IllegalArgumentException when the extras lack the
                // saved-state registry owner or the view model store owner.
                BackStackEntryIdViewModel(extras.createSavedStateHandle())
            }

            8 -> {
                val entry: NavBackStackEntry = it as NavBackStackEntry
                // The id is a String that differs for each back stack entry, even when two entries
                // share a destination.
                val id = entry.id
                id
            }

            9 -> {
                val transition = it as AnimatedContentTransitionScopeImpl<*>
                val current = transition.targetState as NavBackStackEntry
                val destination = current.destination as ComposeNavigator.Destination

                // No destination in the hierarchy supplies a transition of its own
                for (node in destination.hierarchy) {
                    if (node is ComposeNavigator.Destination) {
                        continue
                    }
                    if (node is ComposeNavGraphNavigator.ComposeNavGraph) {
                        continue
                    }
                }
                null
            }

            10 -> {
                val destination = it as NavDestination
                val parent = destination.parent
                // Returns the parent only when the parent's start destination is this destination.
                // A destination without a parent gives null.
                if (parent != null && parent.startDestinationId == destination.id) {
                    parent
                } else {
                    null
                }

            }

            11 -> {
                val destination = it as NavDestination
                val parent = destination.parent
                if (parent != null && parent.startDestinationId == destination.id) {
                    parent
                } else {
                    null
                }

            }

            12 -> {
                val destination = it as NavDestination
                destination.id
            }

            13 -> {
                val exception = it as CorruptionException
                // A corrupt session-config store is logged and replaced by
                // SessionConfigsSerializer's default value, so the read does not fail.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
                SessionConfigsSerializer.defaultValue
            }

            14 -> {
                val e: Throwable? = it as Throwable?
                App.instance
                val crashlytics = FirebaseCrashlytics.getInstance()
                if (e == null) {
                    // A null throwable is only logged, and nothing is sent to Crashlytics.
                    Logger.getLogger().w("A null value was passed to recordException. Ignoring.", null)
                } else {
                    crashlytics.recordException(e)
                }
                // Every non-null throwable is recorded first. Only these five types are also
                // printed locally, and a null e fails every check, so the cast that follows cannot
                // throw.
                if (e is IllegalStateException || e is IllegalArgumentException || e is java.lang.NullPointerException || e is InterruptedException || e is IOException) {
                    val exception = e as Exception
                    exception.printStackTrace()
                    Log.e("Rx Error", exception.message.toString())
                }
                Unit
            }

            15 -> {
                val responseBody = it as ResponseBody
                // string() reads the whole body and closes it, so the body cannot be read a second
                // time.
                val bodyText = responseBody.string()
                // Bodies not starting with "/" have their first "a" removed before decoding
                val encoded = if (bodyText.startsWith("/")) {
                    bodyText
                } else {
                    Regex("a").replaceFirst(bodyText, "")
                }
                // Malformed Base64 makes decode throw IllegalArgumentException, and no branch
                // catches it.
                Base64.decode(encoded, Base64.DEFAULT)
            }

            // Modes 16 and 17 slide the content toward Start over 400 ms, and modes 18 and 19
            // toward End. The argument must be the transition scope.
            16 -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(400)
            )
            17 -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                tween(400)
            )
            18 -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(400)
            )
            19 -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                tween(400)
            )
            // Only a boxed Float is accepted here, so an Int argument throws.
            20 -> (it as Float).dp
            21 -> {}
            // A new instance is created on each call.
            22 -> VideoPlayerViewOnDispose()

            23 -> Unit

            // Modes 24 to 27 turn the enter and exit animations off.
            24 -> {
                EnterTransition.None
            }
            25 -> {
                ExitTransition.None
            }

            26 -> {
                EnterTransition.None
            }

            27 -> {
                ExitTransition.None
            }

            // Returns the argument unchanged, with no cast.
            28 -> it

            else -> {
                // The library passes the written state to every global write observer here. That
                // observer list is private to the snapshot system and nothing public calls its
                // observers, so nothing is passed on.
                Unit
            }
        }
    }
}
