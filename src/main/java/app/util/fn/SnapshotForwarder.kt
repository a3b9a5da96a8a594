package app.util.fn

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt

/**
 * Creates a snapshot through [block] and records its id in the shared set under the lock.
 */
internal class SnapshotForwarder(private val block: (SnapshotIdSet) -> Snapshot) : (SnapshotIdSet) -> Snapshot {
    /**
     * The lock covers only the update of d, not the call to block.
     */
    override fun invoke(snapshotIdSet: SnapshotIdSet): Snapshot {
        SnapshotKt.a
        val snapshot = block(snapshotIdSet)
        // The update of d is a read and then a write. Holding the lock on c stops two concurrent
        // calls from each adding to the same old set and losing one id.
        synchronized(SnapshotKt.c) {
            SnapshotKt.d = SnapshotKt.d.i(snapshot.g())
        }
        return snapshot
    }
}
