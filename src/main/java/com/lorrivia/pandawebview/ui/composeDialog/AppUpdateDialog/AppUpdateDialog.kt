/*
 * Runs the app-update dialog. AppUpdateDialog reads LandingVM's config, starts downloads through
 * AppUpdateDialogVM and picks the body for the current step; AppUpdateDialogContent draws the
 * frame and buttons shared by all steps; AppUpdateDialogButton gives every button one look. The
 * step is AppUpdateDialogVM.event, and the finished download is kept in a remembered File state
 * that a LaunchedEffect watches.
 */
package com.lorrivia.pandawebview.ui.composeDialog.AppUpdateDialog

import androidx.activity.ComponentActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.blur.render.MultiCaseInvoker
import app.share.ShareActionTask
import app.update.ui.AdClickHandler
import app.update.ui.AnimatedFloatGetter
import app.update.ui.DownloadLinkCallback
import app.update.ui.DownloadSiteSelector
import com.lorrivia.pandawebview.R
import com.lorrivia.pandawebview.model.AppConfigData
import com.lorrivia.pandawebview.ui.pages.LandingPage.LandingVM
import java.io.File

/** The update dialog for the newer version LandingVM found: choose a site, download, install. */
@Composable
fun AppUpdateDialog(show: Boolean) {
    // While hidden, this returns before any view model is fetched or created.
    if (!show) return
    val context = LocalContext.current
    // Taken from the activity's store, so this is the same LandingVM, with the same appConfig and
    // hasUpdate, as the rest of the activity; the cast requires the context to be a
    // ComponentActivity.
    val landingVM = viewModel<LandingVM>(context as ComponentActivity)
    // Without a loaded config there is nothing to offer, so the dialog draws nothing until
    // appConfig is set.
    val config = landingVM.appConfig.value ?: return
    // With no owner given, this view model comes from the nearest ViewModelStoreOwner, so its step
    // and progress outlive recompositions.
    val vm = viewModel<AppUpdateDialogVM>()
    // Null until a download finishes; it is passed into the completion handler built below.
    val file = remember { mutableStateOf<File?>(null) }
    // The downloaded file moves the dialog on to its install step.
    LaunchedEffect(file.value) {
        if (file.value != null) DownloadSiteSelector(vm, 1).invoke()
    }
    // Every site writes to the same update.apk in the cache directory, so a later download
    // overwrites an earlier one; the site's index is ignored here.
    val onSite: (Int, String) -> Unit = { _, url ->
        vm.download(url, File(context.cacheDir, "update.apk"), MultiCaseInvoker(18, vm), MultiCaseInvoker(19, file))
    }
    AppUpdateDialogContent(
        downloadPackageLinks = config.downloadPackageLinks,
        event = vm.event.value,
        elevation = 8f,
        onDismiss = { landingVM.hasUpdate.value = false },
        onConfirm = ShareActionTask(2, context, config.officialSite.orEmpty(), ""),
        content = {
            when (vm.event.value) {
                // One button per download link; each click passes onSite, the link's index and the
                // link to DownloadLinkCallback.
                AppUpdateEvent.SelectDownloadSite -> config.downloadPackageLinks.forEachIndexed { index, link ->
                    AppUpdateDialogButton(text = link.name.orEmpty(), onClick = { DownloadLinkCallback(onSite, index, link).invoke() })
                }
                AppUpdateEvent.DownloadProgress, AppUpdateEvent.InstallUpdate -> {
                    // Both steps share this branch, so the remembered bar keeps its value when the
                    // step moves from DownloadProgress to InstallUpdate.
                    val bar = remember { Animatable(0f) }
                    // Each new progress value restarts the effect and cancels any animation still
                    // running, so the bar always heads for the latest fraction; e.g. 0.2 then 0.5
                    // ends at 0.5.
                    LaunchedEffect(vm.downloadProgress.value) { bar.animateTo(vm.downloadProgress.value) }
                    LinearProgressIndicator(
                        progress = { AnimatedFloatGetter(bar, 0).invoke() as Float },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        color = colorResource(R.color.P500),
                    )
                }
                else -> Text("发现新版本 ${config.versionName.orEmpty()}", color = colorResource(R.color.N600))
            }
        },
        onSelectSite = { DownloadSiteSelector(vm, 0).invoke() },
        onInstall = { AdClickHandler(file, context, 0).invoke() },
    )
}

/**
 * Draws the frame shared by all steps: title, the caller's content, at most one step button, then
 * the official-site and later buttons side by side. It holds no state; the step button depends
 * only on event and on whether any download links exist.
 */
@Composable
fun AppUpdateDialogContent(
    downloadPackageLinks: List<AppConfigData.DownloadPackageLink>,
    event: AppUpdateEvent,
    elevation: Float,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable () -> Unit,
    onSelectSite: () -> Unit,
    onInstall: () -> Unit,
) {
    // Back presses and outside taps run the same onDismiss as the later button.
    Dialog(onDismissRequest = onDismiss) {
        Card(
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(elevation.dp)
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text("版本更新", fontSize = 18.sp, color = colorResource(R.color.N800))
                content()
                when (event) {
                    // Without a download site only the official site is left.
                    AppUpdateEvent.NewVersion -> if (downloadPackageLinks.isNotEmpty()) AppUpdateDialogButton(text = "更新版本", onClick = onSelectSite)
                    AppUpdateEvent.InstallUpdate -> AppUpdateDialogButton(text = "立即安装", onClick = onInstall)
                    else -> {}
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    AppUpdateDialogButton(Modifier.weight(1f), "前往官网", onConfirm)
                    AppUpdateDialogButton(Modifier.weight(1f), "下次再说", onDismiss)
                }
            }
        }
    }
}

/**
 * fillMaxWidth comes after the caller's modifier, so after weight(1f) in a Row it fills its share,
 * and in the column it spans the full width.
 */
@Composable
fun AppUpdateDialogButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(colorResource(R.color.P500))
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        color = Color.White,
        textAlign = TextAlign.Center,
    )
}
