package com.lorrivia.pandawebview.tools

import android.content.Context
import com.lorrivia.pandawebview.App
import com.lorrivia.pandawebview.R

/** The app's system settings, kept in SharedPreferences. */
object SystemSP {
    private val sp get() = App.instance.getSharedPreferences("system_sp", Context.MODE_PRIVATE)

    /** Whether the hidden environment switch counts taps; its default is res/values/config.xml's. */
    val isEnvironmentSwitchEnabled: Boolean
        get() = sp.getBoolean("environment_switch_enabled", App.instance.resources.getBoolean(R.bool.environment_switch_enabled))

    /** Whether the app talks to the test API instead of the production one. */
    var isTestEnvironment: Boolean
        get() = sp.getBoolean("test_environment", false)
        set(value) = sp.edit().putBoolean("test_environment", value).apply()
}
