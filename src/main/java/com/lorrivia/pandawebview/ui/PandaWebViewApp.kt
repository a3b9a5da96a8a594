/*
 * Builds the app's root composable around a NavHost that starts on the landing page, with an
 * AppNavController wrapping the nav controller for the pages. Whether a tab is shown is derived
 * from the current route: it is a tab when the route starts with "home/". Only then are the
 * floating ads, the bottom bar and the ad dialogs composed. Screenshot detection runs for the
 * composable's lifetime and sends a tab to the screenshot page, which clears the flag. enter and
 * exit cast NavLambdaFunction instances to the transition lambdas the NavHost and the tab
 * destinations take.
 */
package com.lorrivia.pandawebview.ui

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.blur.render.DefaultValueProvider
import app.compose.ui.ActionDispatcher
import app.compose.ui.StartupNavAction
import app.navigation.callbacks.NavLambdaFunction
import app.player.DpStateFactory
import app.player.NavActionRunner
import app.player.PointerResizeHandler
import app.update.ui.AdClickHandler
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.globalData.AdManager
import com.lorrivia.pandawebview.globalData.ScreenshotManager
import com.lorrivia.pandawebview.tools.ScreenShotDetector
import com.lorrivia.pandawebview.ui.bottomsheet.ShareBottomSheet
import com.lorrivia.pandawebview.ui.components.BottomNavItem
import com.lorrivia.pandawebview.ui.components.FloatingBall
import com.lorrivia.pandawebview.ui.components.FloatingBanner
import com.lorrivia.pandawebview.ui.components.NavigationBarItem
import com.lorrivia.pandawebview.ui.composeDialog.AdDialog
import com.lorrivia.pandawebview.ui.pages.InterstitialAdPage.InterstitialAdPage
import com.lorrivia.pandawebview.ui.pages.LandingPage.LandingPage
import com.lorrivia.pandawebview.ui.pages.Navi.BonusGamesPage.BonusGamesPage
import com.lorrivia.pandawebview.ui.pages.Navi.FreeSoftwarePage.FreeSoftwarePage
import com.lorrivia.pandawebview.ui.pages.Navi.HomePage.HomePage
import com.lorrivia.pandawebview.ui.pages.ScreenshotPage.ScreenshotPage
import com.lorrivia.pandawebview.ui.pages.ThemePage.Components.ThemeContent

/**
 * The app's root: the pages' NavHost, the bottom bar on the three tabs, and around them the
 * floating ads, the ad dialogs, the share sheet and the screenshot detection.
 */
@Composable
fun PandaWebViewApp() {
    val context = LocalContext.current
    val navController = rememberNavController()
    val controller = remember(navController) { AppNavController(navController) }
    // Reading the back stack as state recomposes this function on every navigation. The route is
    // null before the graph has a destination, which makes onTab false.
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    val onTab = route?.startsWith("home/") == true
    var showShare by remember { mutableStateOf(false) }
    // Passed to the three tab pages. It only sets showShare, so the share sheet appears on the
    // next recomposition.
    val openYesDrawer = { showShare = true }

    // Screenshots are watched while the app is shown; one taken on a tab opens the screenshot page
    // (the landing and interstitial pages look at it themselves when they finish).
    val detector = remember { ScreenShotDetector(context) }
    val detectorEnabled = remember { mutableStateOf(true) }
    // Keyed on the detector, which is remembered once, so the effect runs when the composable
    // enters and its result is disposed when it leaves. The cast is needed because a
    // DisposableEffect block must return a DisposableEffectResult.
    DisposableEffect(detector) { ActionDispatcher(21, detector, detectorEnabled).invoke(this) as DisposableEffectResult }
    // Keyed on both the flag and onTab, so a flag set while off a tab navigates as soon as a tab
    // route becomes current. The screenshot destination resets the flag, which keeps this from
    // firing again.
    LaunchedEffect(ScreenshotManager.isScreenshot, onTab) {
        if (ScreenshotManager.isScreenshot && onTab) navController.navigate("screenshot")
    }

    // The weighted Box takes all the height the bottom bar leaves, so the bar keeps its own height
    // below the pages.
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f)) {
            // These transitions apply to destinations that set none of their own. The three tab
            // destinations override them with modes 24 to 27.
            NavHost(
                navController = navController,
                startDestination = AppNavController.LANDING,
                enterTransition = enter(16),
                exitTransition = exit(17),
                popEnterTransition = enter(18),
                popExitTransition = exit(19),
            ) {
                composable(AppNavController.LANDING) {
                    // The view model is scoped to the activity rather than to the nav entry, so it
                    // outlives this destination. Any other lookup against the activity, such as
                    // ShareBottomSheet's, gets the same instance.
                    LandingPage(viewModel(context as ComponentActivity), controller)
                }
                composable(BottomNavItem.Main.route, enterTransition = enter(24), exitTransition = exit(25), popEnterTransition = enter(26), popExitTransition = exit(27)) {
                    HomePage(controller, viewModel(), openYesDrawer)
                }
                composable(BottomNavItem.FreeSoftware.route, enterTransition = enter(24), exitTransition = exit(25), popEnterTransition = enter(26), popExitTransition = exit(27)) {
                    FreeSoftwarePage(controller, viewModel(), openYesDrawer)
                }
                composable(BottomNavItem.BonusGames.route, enterTransition = enter(24), exitTransition = exit(25), popEnterTransition = enter(26), popExitTransition = exit(27)) {
                    BonusGamesPage(viewModel(), openYesDrawer)
                }
                // LaunchedEffect(Unit) runs once each time this destination enters composition and
                // clears the screenshot flag.
                composable("screenshot") {
                    LaunchedEffect(Unit) { ScreenshotManager.isScreenshot = false }
                    ScreenshotPage(Modifier.fillMaxSize(), true) { StartupNavAction(controller, 2).invoke() }
                }
                composable("interstitial_ad") {
                    InterstitialAdPage(controller)
                }
                // The key comes from the "theme/{key}" pattern. A missing argument becomes an
                // empty string.
                composable(AppNavController.THEME) { entry ->
                    ThemeContent(controller, entry.arguments?.getString("key").orEmpty(), viewModel(), viewModel())
                }
            }
            // Composed after the NavHost inside the same Box, so the floating ads are drawn over
            // the page.
            if (onTab) FloatingAds()
        }
        if (onTab) BottomBar(navController, route)
    }

    // The nine-grid dialog takes precedence. The popup dialog shows only when the nine-grid one is
    // not shown, so at most one ad dialog is up at a time.
    if (onTab && AdManager.showNineGrid.value) {
        AdDialog(AdManager.nineGridAds.value) { DefaultValueProvider(16).invoke() }
    } else if (onTab && AdManager.showAdPopup.value) {
        AdDialog(AdManager.popupAds.value) { DefaultValueProvider(17).invoke() }
    }
    // Not limited to tabs, so the sheet stays up on any route until it is dismissed, which resets
    // showShare.
    if (showShare) ShareBottomSheet { showShare = false }
}

/**
 * The cast is unchecked because the generic receiver type is erased at runtime. mode selects which
 * NavLambdaFunction is used.
 */
@Suppress("UNCHECKED_CAST")
private fun enter(mode: Int) = NavLambdaFunction(mode) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition

@Suppress("UNCHECKED_CAST")
private fun exit(mode: Int) = NavLambdaFunction(mode) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

@Composable
private fun BottomBar(navController: NavHostController, route: String?) {
    val context = LocalContext.current
    // The three fixed tabs come first, then one item per tab ad, all equally weighted. For
    // example, two tab ads give five items of one fifth width each.
    val items = listOf(BottomNavItem.Main, BottomNavItem.FreeSoftware, BottomNavItem.BonusGames) +
        AdManager.tabAds.value.map { BottomNavItem.Ad(it) }
    Row(modifier = Modifier.fillMaxWidth().background(Color.White).navigationBarsPadding()) {
        items.forEach { item ->
            NavigationBarItem(Modifier.weight(1f), item, item.route == route) {
                NavActionRunner(item, navController, context, 0).invoke()
            }
        }
    }
}

/** The floating ball (draggable) and the bottom banner; closing either hides both. */
@Composable
private fun FloatingAds() {
    // Returning early skips the BoxWithConstraints entirely when neither ad exists.
    if (!AdManager.showAdOverlay.value) return
    val context = LocalContext.current
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The ball starts 68 dp from the right edge and at 60% of the height. For example, a 360
        // by 800 dp box gives x 292 dp and y 480 dp. remember has no keys, so later size changes
        // don't move the ball.
        val x = remember { DpStateFactory(0, maxWidth.value - 68f).invoke() as MutableState<Dp> }
        val y = remember { DpStateFactory(1, maxHeight.value * 0.6f).invoke() as MutableState<Dp> }
        AdManager.floatingBallAd.value?.let { ad ->
            FloatingBall(
                modifier = Modifier.offset(x.value, y.value).pointerInput(Unit) {
                    // The drag handler receives the box's bounds, 60f and both offset states, so a
                    // drag updates x and y and the offset follows.
                    detectDragGestures(onDrag = PointerResizeHandler(this, maxWidth.value, maxHeight.value, 60f, x, y))
                },
                label = ad.title.orEmpty(),
                onClick = { AdClickHandler(AdManager.floatingBallAd, context, 3).invoke() },
                onClose = { DefaultValueProvider(18).invoke() },
            )
        }
        AdManager.bottomBannerAd.value?.let { ad ->
            FloatingBanner(
                modifier = Modifier.align(Alignment.BottomCenter),
                label = ad.title.orEmpty(),
                onClick = { AdClickHandler(AdManager.bottomBannerAd, context, 2).invoke() },
                onClose = { DefaultValueProvider(18).invoke() },
            )
        }
    }
}
