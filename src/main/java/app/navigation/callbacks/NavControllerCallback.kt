package app.navigation.callbacks

import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import kotlin.jvm.internal.FunctionReferenceImpl

class NavControllerCallback(val controller: NavController, val mode: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {

                with(controller) {
                    // Enabled only when g holds and a() is above one. For example, a() of 1
                    // disables it.
                    f.a = g && a() > 1

                    // Tell the back callback that its enabled state changed
                    val enabledChanged: FunctionReferenceImpl? = f.c
                    // The listener is called only when one is set, after a has been updated.
                    if (enabledChanged != null) {
                        (enabledChanged as Function0<*>).invoke()
                    }
                }
                Unit

            }
            else -> {
                with(controller) {
                    val navigatorProvider: NavigatorProvider = b.s

                    NavInflater()
                }
            }
        }
    }
}
