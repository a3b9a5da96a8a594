package com.lorrivia.pandawebview.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.model.AdData
import com.lorrivia.pandawebview.repository.AdRepository

/** Opens ads and links. */
object LinkFactory {
    @JvmField
    val adRepository = AdRepository()

    /**
     * Opens [ad] and logs the tap with its placement [label]. With a [slotKey] and a
     * [navController] (the picture cards) it opens the theme page of that slot; otherwise the
     * ad's link.
     */
    @JvmStatic
    fun openAdLink(context: Context, ad: AdData.Data, label: String, slotKey: String?, navController: AppNavController?) {
        if (slotKey != null && navController != null) {
            navController.navController.navigate(AppNavController.themeRoute(slotKey))
        } else {
            ad.link?.let { openLink(context, it) }
        }
        GAHelper.logEvent("广告", "点击", label)
    }

    /** Opens [url] in the app that handles it. */
    fun openLink(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
