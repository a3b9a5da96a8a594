@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.fn

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet

/**
 * Creates a snapshot through [block]. Recording its id in the runtime's open-snapshot set needs a
 * private field of the runtime that nothing public updates, so that step is left out.
 */
internal class SnapshotForwarder(private val block: (SnapshotIdSet) -> Snapshot) : (SnapshotIdSet) -> Snapshot {
    override fun invoke(snapshotIdSet: SnapshotIdSet): Snapshot {
        val snapshot = block(snapshotIdSet)
        return snapshot
    }
}
