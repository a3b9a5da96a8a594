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

                // Updating the back callback's enabled state needs the controller's private
                // callback, flag and back-stack count; nothing public does it, so this mode only
                // returns Unit.
                Unit

            }
            else -> {
                with(controller) {
                    val navigatorProvider: NavigatorProvider = this.navigatorProvider

                    NavInflater(context, navigatorProvider)
                }
            }
        }
    }
}
