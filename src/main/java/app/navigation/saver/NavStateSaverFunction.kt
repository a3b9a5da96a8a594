@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.saver

import android.os.Bundle
import androidx.compose.runtime.Composable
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
     * Only this constructor stores the given mode. The one-argument constructor always uses mode 4.
     */
    constructor(mode: Int, tag: Byte) {
        this.mode = mode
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
            // data, so a controller with nothing to save returns null. The sections live in the
            // controller's private state, so its public saveState(), which writes them, is called.
            3 -> {
                val controller: NavController = argument as NavHostController
                controller.saveState()
            }

            4 -> {
                // Restarts the app's root composable with the given Composer, through the root
                // lambda's JVM form (Composer, Int) -> Unit.
                val root: @Composable () -> Unit = { PandaWebViewApp() }
                (root as (Composer, Int) -> Unit)(receiver as Composer, updateChangedFlags(1))
                Unit
            }

            // Unwraps a Dp into its Float value.
            5 -> (argument as Dp).value

            else -> argument
        }
    }
}
