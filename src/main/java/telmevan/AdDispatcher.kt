/*
 * Routes an ad click to a delegate handler chosen by type, or forwards it unchanged to a callback.
 */
package telmevan

import brimevio.AdLinkClickHandler
import app.ui.content.NavAdClickHandler
import com.lorrivia.pandawebview.model.AdData

class AdDispatcher(private val delegate: (AdData.Data) -> Unit,private val type: Int): (AdData.Data) -> Unit {
    override fun invoke(data: AdData.Data) {
        // Type 0 requires the delegate to be an AdLinkClickHandler and any other type a
        // NavAdClickHandler; a mismatch throws ClassCastException before any link opens.
        when(type) {
            0 -> {
                (delegate as AdLinkClickHandler).invoke(data)
            }
            else -> {
                (delegate as NavAdClickHandler).invoke(data)
            }
        }
    }
}

/**
 * Passes a clicked ad on to [onClick].
 */
class AdClickForwarder(private val onClick: (AdData.Data) -> Unit): (AdData.Data) -> Unit {
    override fun invoke(data: AdData.Data) {
        onClick(data)
    }
}
