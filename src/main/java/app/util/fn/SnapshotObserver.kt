package app.util.fn

import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.StringOpsKt

/**
 * The cast throws ClassCastException for any argument that is not a SnapshotIdSet.
 */
internal val SnapshotObserver: (Any) -> Unit = {
    val snapshotIdSet = it as SnapshotIdSet
    SnapshotKt.a
}

/**
 * Renders one JSON object entry as its quoted key, a colon and the value.
 */
internal val JsonEntryFormatter: (Map.Entry<String, JsonElement>) -> String = { (key, value) ->
    val builder = StringBuilder()
    StringOpsKt.a(key, builder)
    builder.append(':').append(value).toString()
}
