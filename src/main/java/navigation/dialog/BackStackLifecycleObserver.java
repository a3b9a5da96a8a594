/*
 * Tracks whether one back stack entry is in a shared snapshot list of visible entries by reacting
 * to that entry's lifecycle events. The three checks in onStateChanged run in a fixed order: the
 * forced add, then the ON_START add, then the ON_STOP removal.
 */
package navigation.dialog;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

/* Keeps the entry in the list while it is started, or on every event when forceVisible is set. */
public final class BackStackLifecycleObserver implements LifecycleEventObserver {

    public final boolean forceVisible;
    public final SnapshotStateList visibleEntries;
    public final NavBackStackEntry navBackStackEntry;

    public BackStackLifecycleObserver(SnapshotStateList visibleEntries, NavBackStackEntry navBackStackEntry, boolean forceVisible) {
        this.forceVisible = forceVisible;
        this.visibleEntries = visibleEntries;
        this.navBackStackEntry = navBackStackEntry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        NavBackStackEntry navBackStackEntry = this.navBackStackEntry;
        // The contains guard stops a second copy from being added, so one remove on ON_STOP is
        // enough to take the entry out.
        if (this.forceVisible && !this.visibleEntries.contains(navBackStackEntry)) {
            this.visibleEntries.add(navBackStackEntry);
        }
        if (event == Lifecycle.Event.ON_START && !this.visibleEntries.contains(navBackStackEntry)) {
            this.visibleEntries.add(navBackStackEntry);
        }
        // This runs after the forced add, so even with forceVisible set an ON_STOP event ends with
        // the entry out of the list.
        if (event == Lifecycle.Event.ON_STOP) {
            this.visibleEntries.remove(navBackStackEntry);
        }
    }
}
