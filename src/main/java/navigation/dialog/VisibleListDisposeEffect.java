package navigation.dialog;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

/**
 * Effect body that ties an entry's lifecycle to the visible list while the effect stays in
 * composition.
 */
public final class VisibleListDisposeEffect implements Function1 {

    public final NavBackStackEntry navBackStackEntry;
    public final boolean forceVisible;
    public final SnapshotStateList visibleEntries;

    public VisibleListDisposeEffect(SnapshotStateList visibleEntries, NavBackStackEntry navBackStackEntry, boolean forceVisible) {
        this.navBackStackEntry = navBackStackEntry;
        this.forceVisible = forceVisible;
        this.visibleEntries = visibleEntries;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object effectScope) {
        NavBackStackEntry navBackStackEntry = this.navBackStackEntry;
        // A fresh observer is made on each run. The same instance goes into the returned dispose
        // result, which therefore holds exactly the observer registered here and removes it, as
        // navigation-compose's own onDispose object does (Java cannot name that class).
        BackStackLifecycleObserver backStackLifecycleObserver = new BackStackLifecycleObserver(this.visibleEntries, navBackStackEntry, this.forceVisible);
        navBackStackEntry.getLifecycle().addObserver(backStackLifecycleObserver);
        return (DisposableEffectResult) () -> navBackStackEntry.getLifecycle().removeObserver(backStackLifecycleObserver);
    }
}
