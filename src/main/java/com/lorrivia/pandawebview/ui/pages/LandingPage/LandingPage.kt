/*
 * Renders the startup screen from LandingVM's state: the app name, a progress bar animated toward
 * loadProgress, and the percentage text. When the state is FINISHED with no update, it moves on
 * through StartupNavAction. When FINISHED with an update, it shows AppUpdateDialog instead and
 * stays. When FAILED, it shows NetworkUnstableDialog, whose action goes through KindSupplier(14,
 * vm). Taps on the name go to ActionFunction(7, ...) together with a remembered counter.
 */
package com.lorrivia.pandawebview.ui.pages.LandingPage

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.support.ActionFunction
import app.compose.ui.KindSupplier
import app.compose.ui.StartupNavAction
import app.update.ui.AnimatedFloatGetter
import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.network.LoadingState
import com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog.AppUpdateDialog
import com.lorrivia.pandawebview.ui.composeDialog.NetworkUnstableDialog

/**
 * The start page: the check's progress, the network dialog (retry) when it fails, the update
 * dialog when a newer version exists, and on to the next page once done. Five taps on the app's
 * name switch the environment.
 */
@Composable
fun LandingPage(vm: LandingVM, controller: AppNavController) {
    val context = LocalContext.current
    val taps = remember { mutableIntStateOf(0) }
    // Reading .value here subscribes the composable, so any change in the view model recomposes
    // the page and re-keys the effect below.
    val state = vm.loadingState.value
    val hasUpdate = vm.hasUpdate.value
    // Keyed on both values, so it reruns whenever either changes. For example, a retry that goes
    // FAILED, then LOADING, then FINISHED navigates on at FINISHED when hasUpdate is false.
    LaunchedEffect(state, hasUpdate) {
        if (state == LoadingState.FINISHED && !hasUpdate) StartupNavAction(controller, 1).invoke()
    }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clickable gets its own interaction source and a null indication, so taps on the name
        // show no ripple.
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.clickable(remember { MutableInteractionSource() }, null) {
                // ActionFunction receives the context and the counter; the counter survives
                // recomposition but starts again at 0 when the page leaves the composition.
                ActionFunction(7, context, taps).invoke()
            },
            color = colorResource(R.color.N800),
            fontSize = 24.sp,
        )
        // Remembered so the bar keeps its current value across recompositions; it starts at 0 and
        // moves only through animateTo.
        val bar = remember { Animatable(0f) }
        // Keyed on the target, so each progress step (0.5, then 1.0 on the first check) starts a
        // new animation from wherever the bar is. A new key cancels the running animation.
        LaunchedEffect(vm.loadProgress.value) { bar.animateTo(vm.loadProgress.value) }
        // The lambda form reads the animated value at draw time through AnimatedFloatGetter(bar,
        // 1), cast to Float.
        LinearProgressIndicator(
            progress = { AnimatedFloatGetter(bar, 1).invoke() as Float },
            modifier = Modifier.padding(top = 24.dp).width(200.dp),
            color = colorResource(R.color.P500),
        )
        // currentProgress is an Int set in 50-point steps, so the first check shows 0%, 50%, then
        // 100%.
        Text("${vm.currentProgress}%", color = colorResource(R.color.N600), modifier = Modifier.padding(top = 8.dp))
    }
    // The dialog stays on screen for as long as the state is FAILED.
    if (state == LoadingState.FAILED) NetworkUnstableDialog { KindSupplier(14, vm).invoke() }
    // Always composed, with the flag alone deciding whether it shows. The flag is true only when
    // loading finished and the config's version code is greater than the installed one.
    AppUpdateDialog(state == LoadingState.FINISHED && hasUpdate)
}
