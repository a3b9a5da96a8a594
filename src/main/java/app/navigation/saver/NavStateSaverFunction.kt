package app.navigation.saver

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.SavedStateWriter
import com.lorrivia.pandawebview.ui.PandaWebViewApp
import kotlin.collections.ArrayDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Each instance runs the single branch picked by mode, and any mode above 5 returns the argument
 * unchanged.
 */
class NavStateSaverFunction : Function2<Any?, Any?, Any?> {
    val mode: Int

    // This constructor always selects the composable restart branch
    constructor(i: Int) {
        mode = 4
    }

    /**
     * Only this constructor stores i as mode. The one-argument constructor always uses mode 4.
     */
    constructor(i: Int, tag: Byte) {
        mode = i
    }

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (mode) {
            0 -> (receiver as Int) + 1

            // This is a fold step over context elements. A receiver that is not an Int counts as
            // 1, and a count of 0 returns the element itself. For example, receiver 2 with a
            // ThreadContextElement gives 3.
            1 -> {
                val element = argument as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = (receiver as? Int) ?: 1
                    if (count == 0) element else count + 1
                } else {
                    receiver
                }
            }

            2 -> {
                // The first ThreadContextElement found is kept, and later elements never replace
                // it.
                val found = receiver as ThreadContextElement<*>?
                found ?: ((argument as CoroutineContext.Element) as? ThreadContextElement<*>)
            }

            // Builds the controller's saved-state Bundle. Each section is written only when it has
            // data, so a controller with nothing to save returns null.
            3 -> {
                val controller: NavController = argument as NavHostController
                val impl: NavControllerImpl = controller.b
                val navigatorNames = ArrayList<String>()
                val navigatorState: Bundle = bundleOf()
                // navigatorNames stays empty, so the navigatorState block below is skipped.
                for ((_, navigator) in impl.s.a.toMap()) {
                    // Navigators here keep no state of their own, so no name is added
                    navigator as Navigator<*>
                }
                // Whichever section first has data creates savedState, and later sections reuse
                // it.
                var savedState: Bundle? = null
                if (navigatorNames.isNotEmpty()) {
                    savedState = bundleOf()
                    SavedStateWriter.d(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    SavedStateWriter.c(savedState, "android-support-nav:controller:navigatorState", navigatorState)
                }
                val backQueue = impl.f as ArrayDeque<NavBackStackEntry>
                if (backQueue.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    val backStack = ArrayList<Bundle>()
                    for (entry in backQueue) {
                        backStack.add(NavBackStackEntryState(entry).b())
                    }
                    savedState.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }
                val backStackMap = impl.l
                if (backStackMap.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    // Both lists are filled in the same loop, so index i of one pairs with index i
                    // of the other. A null id is replaced so the lengths stay equal.
                    val backStackDestIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for ((destId, id) in backStackMap) {
                        backStackDestIds[index++] = (destId as Number).toInt()
                        backStackIds.add(id as String? ?: "")
                    }
                    savedState.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                    SavedStateWriter.d(savedState, "android-support-nav:controller:backStackIds", backStackIds)
                }
                val backStackStates = impl.m
                if (backStackStates.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    val backStackStateIds = ArrayList<String>()
                    for ((id, states) in backStackStates) {
                        backStackStateIds.add(id as String)
                        val stateBundles = ArrayList<Bundle>()
                        for (state in states as ArrayDeque<NavBackStackEntryState>) {
                            stateBundles.add(state.b())
                        }
                        // Each id gets its own key, so id "x" is stored under
                        // "...backStackStates:x". The id list written afterwards lets a reader
                        // find these keys.
                        savedState.putParcelableArrayList("android-support-nav:controller:backStackStates:$id", stateBundles)
                    }
                    SavedStateWriter.d(savedState, "android-support-nav:controller:backStackStates", backStackStateIds)
                }
                // The flag is written only when it is true, so a missing key reads as false.
                if (controller.e) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    savedState.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e)
                }
                savedState
            }

            4 -> {
                // Restarts the app's root composable
                PandaWebViewApp(updateChangedFlags(1), receiver as Composer)
                Unit
            }

            // Unwraps a Dp into its Float value.
            5 -> (argument as Dp).value

            else -> argument
        }
    }
}
