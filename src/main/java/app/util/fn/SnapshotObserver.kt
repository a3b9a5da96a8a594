@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.fn

import androidx.compose.runtime.snapshots.SnapshotIdSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted

/**
 * The cast throws ClassCastException for any argument that is not a SnapshotIdSet.
 */
internal val SnapshotObserver: (Any) -> Unit = {
    val snapshotIdSet = it as SnapshotIdSet
}

/**
 * Renders one JSON object entry as its quoted key, a colon and the value.
 */
internal val JsonEntryFormatter: (Map.Entry<String, JsonElement>) -> String = { (key, value) ->
    val builder = StringBuilder()
    builder.printQuoted(key)
    builder.append(':').append(value).toString()
}
