package com.lorrivia.pandawebview.ui.pages.LandingPage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blur.render.MultiCaseInvoker
import com.lorrivia.pandawebview.App
import com.lorrivia.pandawebview.globalData.AdManager
import com.lorrivia.pandawebview.model.AppConfigData
import com.lorrivia.pandawebview.model.SystemConfig
import com.lorrivia.pandawebview.network.ApiServiceManager
import com.lorrivia.pandawebview.network.LoadingState
import com.lorrivia.pandawebview.tools.LinkFactory
import kotlinx.coroutines.launch

/**
 * The start check: loads the system config and the app-wide ads, counting progress in two steps,
 * and tells whether the config names a newer version than the app's.
 */
class LandingVM : ViewModel() {
    /** null before a check, then LOADING, FINISHED or FAILED. */
    val loadingState = mutableStateOf<LoadingState?>(null)
    val loadProgress = mutableStateOf(0f)
    var currentProgress by mutableIntStateOf(0)
    /** How many of the two loads are done. */
    var loadsDone = 0
    val appConfig = mutableStateOf<AppConfigData?>(null)
    val hasUpdate = mutableStateOf(false)

    init {
        startCheck()
    }

    fun startCheck() {
        loadingState.value = LoadingState.LOADING
        viewModelScope.launch {
            try {
                val body = ApiServiceManager.apiService.getSystemConfig()
                val config = MultiCaseInvoker(15, ApiServiceManager.moshi.adapter(SystemConfig::class.java)).invoke(body) as SystemConfig
                appConfig.value = config.appConfig
                step()
                AdManager.loadAds(LinkFactory.adRepository)
                step()
                val app = App.instance
                val versionCode = PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
                hasUpdate.value = config.appConfig.versionCode > versionCode
                loadingState.value = LoadingState.FINISHED
            } catch (e: Exception) {
                loadingState.value = LoadingState.FAILED
            }
        }
    }

    private fun step() {
        loadsDone++
        currentProgress = loadsDone * 50
        loadProgress.value = currentProgress / 100f
    }
}
