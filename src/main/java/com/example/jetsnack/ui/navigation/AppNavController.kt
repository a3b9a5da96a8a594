package com.example.jetsnack.ui.navigation

import androidx.navigation.NavHostController

/** The app's navigation over one NavHostController. */
class AppNavController(@JvmField val navController: NavHostController) {
    /** Goes to the home tab, leaving nothing behind it. */
    fun navigateToHome() {
        navController.navigate(HOME) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }

    fun back() {
        navController.popBackStack()
    }

    companion object {
        const val LANDING = "landing"
        const val HOME = "home/main"
        const val THEME = "theme/{key}"
        fun themeRoute(key: String) = "theme/$key"
    }
}
