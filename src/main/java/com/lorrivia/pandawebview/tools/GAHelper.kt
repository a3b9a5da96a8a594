/*
 * Sends each analytics event with a category, action and label. It logs the three values first,
 * then sends them to Firebase Analytics as one event named ga_event.
 */
package com.lorrivia.pandawebview.tools

import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorrivia.pandawebview.App

/** Analytics events as category, action and label, sent through Firebase Analytics. */
object GAHelper {
    private const val TAG = "GAHelper"

    @JvmStatic
    fun logEvent(category: String, action: String, label: String) {
        Log.i(TAG, "$category/$action/$label")
        FirebaseAnalytics.getInstance(App.instance).logEvent(
            "ga_event", bundleOf("category" to category, "action" to action, "label" to label)
        )
    }
}
