package com.lorrivia.pandawebview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Not a test (surefire runs *Test classes only): tools/run-app.sh runs it. It launches MainActivity
 * under Robolectric against the content API stand-in, clicks the texts of -Dlaunch.clicks in turn
 * (waiting up to 20 s of app time for each) and writes target/app-<n>.png after each step.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        val clicks = System.getProperty("launch.clicks").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        settle()
        shot(0)
        clicks.forEachIndexed { i, text ->
            println("=== click \"$text\"")
            waitFor(text)
            rule.onAllNodesWithText(text)[0].performClick()
            settle()
            shot(i + 1)
        }
        println(rule.onAllNodes(isRoot()).printToString())
    }

    private fun waitFor(text: String) {
        repeat(200) {
            if (rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
        error("no \"$text\" on screen")
    }

    /** Lets the network answer and a second of app time pass. */
    private fun settle() = repeat(10) {
        rule.mainClock.advanceTimeBy(100)
        Thread.sleep(100)
    }

    /** Draws the activity's window and the dialogs' windows over it into target/app-<n>.png. */
    private fun shot(n: Int) {
        val wm = WindowManagerGlobal.getInstance()
        val roots = wm.viewRootNames.map { wm.getRootView(it) }
        val main = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(main.width, main.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        main.draw(canvas)
        // Robolectric does not place the dialogs' windows: they are drawn centred.
        (roots - main).forEach { view ->
            canvas.save()
            canvas.translate((main.width - view.width) / 2f, (main.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val out = File("target/app-$n.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${out.absolutePath}")
    }
}

object LaunchApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
