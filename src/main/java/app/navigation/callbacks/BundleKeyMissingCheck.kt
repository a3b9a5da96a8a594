package app.navigation.callbacks

import android.os.Bundle

/**
 * Both modes return true when argName is missing from the bundle, so mode does not change the
 * result.
 */
class BundleKeyMissingCheck(val mode: Int, val bundle: Bundle) : Function1<String, Any?> {
    override fun invoke(argName: String): Any? = with(bundle) {
        when (mode) {
            0 -> {
                // True when the deep link argument is missing from the bundle
                !containsKey(argName)
            }

            else -> {
                !containsKey(argName)
            }
        }
    }
}
