package com.lorrivia.pandawebview.ui.components

import com.lorrivia.pandawebview.model.AdData

/** A tab of the bottom bar: one of the three pages, or an ad (whose tap opens the ad). */
sealed class BottomNavItem(@JvmField val route: String, val title: String, val adData: AdData.Data? = null) {
    object Main : BottomNavItem("home/main", "精选应用")
    object FreeSoftware : BottomNavItem("home/freeSoftware", "免费软件")
    object BonusGames : BottomNavItem("home/bonusGames", "福利黄油")
    class Ad(ad: AdData.Data) : BottomNavItem("ad/${ad.id}", ad.title.orEmpty(), ad)
}
