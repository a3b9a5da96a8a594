/*
 * Turns an ad click into a LinkFactory.openAdLink call, passing the context, the ad and the
 * navigation controller along with one of two fixed label pairs picked by type.
 */
package app.ui.content

import android.content.Context
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.tools.LinkFactory

class NavAdClickHandler(private val context: Context, private val navController: AppNavController, private val type:Int): (AdData.Data) -> Unit {
    override fun invoke(data: AdData.Data) {
        when(type) {
            // Only type 0 takes the first label and identifier pair; any other value, negative
            // ones included, takes the second.
            0 -> LinkFactory.openAdLink(
                context,
                data,
                "免费页-免费软件-图卡",
                "baidu-tab-free-first",
                navController
            )
            else -> LinkFactory.openAdLink(
                context,
                data,
                "探索限制级-图卡",
                "baidu-restrict-explore-first",
                navController
            )
        }
    }
}
