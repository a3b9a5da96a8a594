@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Toast

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.node.Ref
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator

import com.example.jetsnack.ui.navigation.AppNavController
import com.lorrivia.pandawebview.globalData.ScreenshotManager
import com.lorrivia.pandawebview.tools.GAHelper
import com.lorrivia.pandawebview.tools.SystemSP
import com.lorrivia.pandawebview.ui.bottomsheet.saveBitmapToGallery
import com.lorrivia.pandawebview.ui.pages.ThemePage.ThemePagingSource
import com.lorrivia.pandawebview.ui.pages.ThemePage.ThemeVM

import app.blur.render.DefaultValueProvider
import compose.util.ComposeHelpers

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.namingStrategy

// Function0 whose [kind] selects which of several captured actions [invoke] runs.
class ActionFunction(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : () -> Any? {

    // saveState is accepted but not used.
    internal constructor(
        state: NavController.NavControllerNavigatorState,
        popUpTo: NavBackStackEntry,
        saveState: Boolean
    ) : this(1, state, popUpTo)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            with(target as ThemeVM) {
                ThemePagingSource(adRepository, payload as String)
            }
        }

        // The library drops every back stack entry from popUpTo onwards here (the base
        // NavigatorState.pop). The back stack and its lock are private to NavigatorState and
        // nothing public does only this, so nothing is dropped.
        1 -> {
            target as NavController.NavControllerNavigatorState
            Unit
        }

        // Maps every alternative JSON name to its element index, rejecting duplicates.
        2 -> {
            with(target as SerialDescriptor) {
                val json = payload as Json
                val builder = mutableMapOf<String, Int>()
                namingStrategy(json)

                for (i in 0 until elementsCount) {
                    getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach { name ->
                        val entity = if (kind == SerialKind.ENUM) "enum value" else "property"
                        // This also throws when one element lists the same name twice, because the
                        // first copy is already stored under that element.
                        if (name in builder) {
                            throw JsonException(
                                "The suggested name '$name' for $entity ${getElementName(i)} is already one of the names for $entity ${
                                    getElementName(builder.getValue(name))
                                } in $this"
                            )
                        }
                        builder[name] = i
                    }
                }
                // An empty map is returned instead of the builder when no element carries a name.
                if (builder.isEmpty()) emptyMap() else builder
            }
        }

        3 -> {
            with(target as DialogNavigator) { popBackStack(payload as NavBackStackEntry, false) }
            Unit
        }

        // Renders the referenced view into a bitmap and saves it to the gallery.
        4 -> {
            // When the ref holds no view, nothing is saved.
            val view = (target as Ref<*>).value as View?
            if (view != null) {
                val config = Bitmap.Config.ARGB_8888
                // This check must come first. Bitmap.createBitmap throws on a zero width or
                // height, which an unlaid view can report.
                if (!view.isLaidOut) {
                    throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
                }
                val bitmap = Bitmap.createBitmap(view.width, view.height, config)
                val canvas = Canvas(bitmap)
                // The negative scroll offset puts the view's currently scrolled-to area at the
                // bitmap's origin.
                canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
                view.draw(canvas)
                saveBitmapToGallery(payload as Context, bitmap, DefaultValueProvider(13) as () -> Unit)
            }
            Unit
        }

        5 -> {
            (target as MutableScatterSet<Any>).forEach {
                (payload as CompositionImpl).recordWriteOf(it)
            }
            Unit
        }

        6 -> {
            // Nothing happens, including the event log, unless the state is true.
            if ((payload as MutableState<Boolean>).value) {
                with(target as AppNavController) {
                    if (ScreenshotManager.isScreenshot) {
                        navController.navigate("screenshot")
                    } else {
                        back()
                    }
                }
                GAHelper.logEvent("其他", "满版灯箱页", "关闭盖板广告")
            }
            Unit
        }

        // Every fifth tap flips between the test and production environment.
        7 -> {
            if (SystemSP.isEnvironmentSwitchEnabled) {
                with(payload as MutableIntState) {
                    intValue = intValue + 1

                    // Taps only count while the switch is enabled. The fourth tap leaves the
                    // counter at 4, and the fifth toggles the environment and resets it to 0.
                    if (intValue >= 5) {
                        intValue = 0
                        SystemSP.isTestEnvironment = !SystemSP.isTestEnvironment
                        Toast.makeText(
                            target as Context,
                            ComposeHelpers.concatStrings("已切換至", if (SystemSP.isTestEnvironment) "測試" else "正式", "環境，請重開 APP。"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            Unit
        }

        // The library builds the stack trace of the group that holds the payload object by
        // searching its composer's slot table. That composer is private to
        // CompositionErrorContextImpl and nothing public searches its table, so no group is found
        // and the result stays an empty list.
        else -> {
            target as CompositionErrorContextImpl
            emptyList<Any?>()
        }
    }
}
