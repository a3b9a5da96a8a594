/*
 * Bundles four no-argument actions behind one Function0, picked by mode and fed by three untyped
 * fields whose meaning changes per branch. Mode 0 handles a bottom-bar tap: it either opens the
 * tab's ad, or logs the tab and navigates to its route. Mode 1 swaps the reader of a GapComposer
 * and restores it. Mode 2 moves a SlotWriter to an anchor and joins two Compose stack traces.
 * Every other mode, as set by the three-argument constructor, runs a press-twice-to-exit check.
 * Each branch casts the fields it needs, so fields of the wrong type fail with ClassCastException
 * on invoke.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.composer.gapbuffer.GapAnchor;
import androidx.compose.runtime.composer.gapbuffer.SlotReader;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList;
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;

import app.blur.render.MultiCaseInvoker;

import com.lorrivia.pandawebview.model.AdData;
import com.lorrivia.pandawebview.repository.AdRepository;
import com.lorrivia.pandawebview.tools.GAHelper;
import com.lorrivia.pandawebview.tools.LinkFactory;
import com.lorrivia.pandawebview.ui.components.BottomNavItem;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavActionRunner implements Function0 {

    /**
     * 0, 1 and 2 have their own branches; any other value runs the exit check.
     */
    public final int mode;

    /**
     * The generic form fits modes 0 and 2. Mode 0 expects a BottomNavItem, a NavController and a
     * Context, and mode 2 a GapAnchor or null, a SlotWriter and an OperationErrorContext, in
     * primary, secondary, tertiary order.
     */
    public NavActionRunner(Object primary, Object secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Fixes mode 3, which falls to the default branch. The activity goes to secondary and the
     * context to tertiary, the reverse of the parameter order.
     */
    public NavActionRunner(MutableLongState mutableLongState, Context context, Activity activity) {
        this.mode = 3;
        this.primary = mutableLongState;
        this.tertiary = context;
        this.secondary = activity;
    }

    /**
     * Fixes mode 1 and stores the composer, the change list and the reader in primary, secondary
     * and tertiary.
     */
    public NavActionRunner(GapComposer composerImpl, ChangeList changeList, SlotReader slotReader, MovableContentStateReference movableContentStateReference) {
        this.mode = 1;
        this.primary = composerImpl;
        this.secondary = changeList;
        this.tertiary = slotReader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                BottomNavItem bottomNavItem = (BottomNavItem) primary;
                // An item carrying ad data is treated as an ad tab: it opens the ad through
                // LinkFactory and neither logs a tab switch nor navigates.
                if (bottomNavItem.getAdData() != null) {
                    AdData.Data adData = bottomNavItem.getAdData();
                    if (adData != null) {
                        AdRepository adRepository = LinkFactory.adRepository;
                        // The Context comes from tertiary, and the two trailing arguments are
                        // passed as null.
                        LinkFactory.openAdLink((Context) tertiary, adData, "Tab\u5e7f\u544a", null, null);
                    }
                } else {
                    BottomNavItem mainItem = BottomNavItem.Main.INSTANCE;
                    // Routes are compared by string equality against three fixed values. A route
                    // matching none of them skips the analytics event but still navigates.
                    String route = bottomNavItem.route;
                    if (route.equals("home/main")) {
                        GAHelper.logEvent("Tab\u5207\u6362", "Tab", "\u7cbe\u9009\u5e94\u7528");
                    } else {
                        BottomNavItem freeSoftwareItem = BottomNavItem.FreeSoftware.INSTANCE;
                        if (route.equals("home/freeSoftware")) {
                            GAHelper.logEvent("Tab\u5207\u6362", "Tab", "\u514d\u8d39\u8f6f\u4ef6");
                        } else {
                            BottomNavItem bonusGamesItem = BottomNavItem.BonusGames.INSTANCE;
                            if (route.equals("home/bonusGames")) {
                                GAHelper.logEvent("Tab\u5207\u6362", "Tab", "\u798f\u5229\u9ec4\u6cb9");
                            }
                        }
                    }
                    // The route call goes through NavController.navigate, which hands it to the
                    // controller's private impl. The getClass call throws NullPointerException if
                    // the controller is null.
                    MultiCaseInvoker multiCaseInvoker = new MultiCaseInvoker(16, (NavController) this.secondary);
                    ((NavController) this.secondary).getClass();
                    ((NavController) this.secondary).navigate(route, NavOptionsBuilderKt.navOptions((Function1) multiCaseInvoker));
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                // Compose's own copy swaps in the change list, the reader and the node-count and
                // provider overrides, then runs the movable content. Only the reader has a
                // reachable accessor; the change-list writer, the overrides and the content call
                // are private to GapComposer, so they are left out and the swap has nothing
                // between its two ends.
                GapComposer composerImpl = (GapComposer) primary;
                SlotReader slotReader = (SlotReader) tertiary;
                // The current reader is saved before the swap so the finally block can put it
                // back.
                SlotReader savedReader = composerImpl.getReader$runtime();
                try {
                    composerImpl.setReader$runtime(slotReader);
                } finally {
                    // finally restores the saved reader even if setting the new one throws, so the
                    // composer never keeps the temporary reader.
                    composerImpl.setReader$runtime(savedReader);
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                SlotWriter slotWriter = (SlotWriter) secondary;
                GapAnchor anchor = (GapAnchor) primary;
                if (anchor != null) {
                    // Moves the writer forward by the gap between the anchor's index and the
                    // current group. With the anchor at 12 and the current group at 5 it advances
                    // by 7, leaving the writer on the anchored group. A null anchor leaves the
                    // writer where it is.
                    slotWriter.advanceBy(slotWriter.anchorIndex(anchor) - slotWriter.getCurrentGroup());
                }
                // The trace is built from the writer's current group, so the move above decides
                // where it starts; its last frame supplies the group offset.
                List frames = ComposeStackTraceBuilderKt.buildTrace(slotWriter, null, slotWriter.getCurrentGroup(), null);
                ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) CollectionsKt.lastOrNull(frames);
                // frameKey stays null when lastOrNull yields no frame. errorFrames is then used
                // exactly as returned.
                Integer frameKey = composeStackTraceFrame != null ? composeStackTraceFrame.getGroupOffset() : null;
                List errorFrames = ((OperationErrorContext) tertiary).buildStackTrace(frameKey);
                // When a key exists and the error trace has frames, the first frame is rebuilt
                // with the same group key and source info but with frameKey as its third value,
                // and the remaining frames follow in order.
                if (frameKey != null && !errorFrames.isEmpty()) {
                    ComposeStackTraceFrame firstFrame = (ComposeStackTraceFrame) CollectionsKt.first(errorFrames);
                    List remainingFrames = CollectionsKt.drop(errorFrames, 1);
                    firstFrame.getClass();
                    errorFrames = CollectionsKt.plus(CollectionsKt.listOf(new ComposeStackTraceFrame(firstFrame.getGroupKey(), firstFrame.getSourceInfo(), frameKey)), remainingFrames);
                }
                // Returns a new list with the writer's frames first, followed by the error frames.
                return CollectionsKt.plus(frames, errorFrames);
            }
            default -> {
                // The clock is read once, so the comparison and the stored value use the same
                // instant.
                long currentTimeMillis = System.currentTimeMillis();
                SnapshotMutableLongStateImpl mutableLongState = (SnapshotMutableLongStateImpl) primary;
                // The comparison is strictly greater than 2000 ms. With the stored time at 10000, a
                // press at 12000 finishes the activity, while a press at 12001 stores the new time
                // and shows a short toast.
                if (currentTimeMillis - mutableLongState.getLongValue() > 2000) {
                    mutableLongState.setLongValue(currentTimeMillis);
                    Toast.makeText((Context) tertiary, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
                } else {
                    // On this path the stored time is left as it is, and a null activity makes the
                    // press do nothing.
                    Activity activity = (Activity) secondary;
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The three fields are untyped because each mode stores different objects in them; the
     * constructors show which type goes where.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

}
