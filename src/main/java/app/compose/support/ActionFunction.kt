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
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotTableKt
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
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

import callback.CallbackFunction
import strings.StringConcat

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.JsonNamesMapKt

// Function0 whose [kind] selects which of several captured actions [invoke] runs.
class ActionFunction(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : () -> Any? {

    // saveState is accepted but not used.
    constructor(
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

        // Drops every back stack entry from popUpTo onwards.
        1 -> {
            with(target as NavController.NavControllerNavigatorState) {
                synchronized(a) {
                    // takeWhile keeps the entries before the first one equal to payload, dropping
                    // it and all later ones. If payload is absent, nothing is dropped.
                    b.value = b.value.takeWhile { it != payload as NavBackStackEntry }
                }
            }
            Unit
        }

        // Maps every alternative JSON name to its element index, rejecting duplicates.
        2 -> {
            with(target as SerialDescriptor) {
                val json = payload as Json
                val builder = mutableMapOf<String, Int>()
                JsonNamesMapKt.a(this, json)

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
            with(target as DialogNavigator) { e(payload as NavBackStackEntry, false) }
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
                saveBitmapToGallery(payload as Context, bitmap, CallbackFunction(13))
            }
            Unit
        }

        5 -> {
            (target as MutableScatterSet<Any>).forEach {
                (payload as CompositionImpl).A(it)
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
                            StringConcat.concat("已切換至", if (SystemSP.isTestEnvironment) "測試" else "正式", "環境，請重開 APP。"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            Unit
        }

        // Builds the stack trace of the group that holds the payload object.
        else -> {
            val composer = (target as CompositionErrorContextImpl).a
            var frames: List<Any?> = emptyList()
            if (composer.C) {
                val table = composer.c
                val reader = table.openReader()
                val location: ObjectLocation? = try {
                    var found: ObjectLocation? = null
                    var index = 0
                    // The scan runs in group order and stops at the first match, checking a
                    // group's node before its slots.
                    search@ while (index < table.groupsSize) {
                        if (reader.l(index)) {
                            val node = reader.n(index)
                            // The match is by identity, so an equal but distinct object does not
                            // count. A RememberObserverHolder also matches when its a is the
                            // payload.
                            if (node === payload || (node as? RememberObserverHolder)?.a === payload) {
                                // A null slot offset records that the match was on the group's
                                // node, not in its slots.
                                found = ObjectLocation(index, null)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val start = SlotTableKt.c(groups, index)
                        val next = index + 1
                        // The last group's slots run to reader.slotsSize. For example, start 10
                        // and end 13 give slot offsets 0, 1 and 2.
                        val end = if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize
                        for (slot in 0 until end - start) {
                            val value = reader.h(index, slot)
                            if (value === payload || (value as? RememberObserverHolder)?.a === payload) {
                                found = ObjectLocation(index, slot)
                                break@search
                            }
                        }
                        index++
                    }
                    found
                } finally {
                    // The reader is closed even if the search throws.
                    reader.close()
                }

                if (location != null) {
                    val groupIndex = location.a
                    val dataOffset = location.b
                    // Frames are only built while composer.C still holds; otherwise only
                    // composer.D() ends up in the result.
                    if (composer.C) {
                        val traceReader = table.openReader()
                        try {
                            frames = ComposeStackTraceBuilderKt.c(traceReader, groupIndex, dataOffset)
                        } finally {
                            traceReader.close()
                        }
                    }
                    // When no location is found, or composer.C is false, the result stays an empty
                    // list.
                    frames = frames + composer.D()
                }
            }
            frames
        }
    }
}
