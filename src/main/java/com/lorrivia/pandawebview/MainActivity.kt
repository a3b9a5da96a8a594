package com.lorrivia.pandawebview

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import app.player.NavActionRunner
import com.lorrivia.pandawebview.ui.PandaWebViewApp

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Back on a page without one under it: the first press warns, a second within two
            // seconds leaves. The NavHost's own back handling, added later, goes first.
            val lastPress = remember { mutableLongStateOf(0L) }
            BackHandler { NavActionRunner(lastPress, this, this).invoke() }
            PandaWebViewApp()
        }
    }
}
