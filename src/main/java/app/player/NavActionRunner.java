package app.player;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.internal.NavControllerImpl;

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

/**
 * A zero-argument action whose meaning depends on mode and on what the three Object slots hold.
 * Each branch casts the slots, so a slot of the wrong type throws ClassCastException only when
 * invoked.
 */
public final class NavActionRunner implements Function0 {

    public final int mode;

    public NavActionRunner(Object primary, Object secondary, Object tertiary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Mode 3 constructor. The activity goes into secondary and the context into tertiary, which
     * are the slots the default branch reads.
     */
    public NavActionRunner(MutableLongState mutableLongState, Context context, Activity activity) {
        this.mode = 3;
        this.primary = mutableLongState;
        this.tertiary = context;
        this.secondary = activity;
    }

    public NavActionRunner(ComposerImpl composerImpl, ChangeList changeList, SlotReader slotReader, MovableContentStateReference movableContentStateReference) {
        this.mode = 1;
        this.primary = composerImpl;
        this.secondary = changeList;
        this.tertiary = slotReader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                // primary is a BottomNavItem, secondary a NavController and tertiary a Context. An
                // item with ad data opens its link and never reaches the route call.
                BottomNavItem bottomNavItem = (BottomNavItem) primary;
                if (bottomNavItem.getAdData() != null) {
                    AdData.Data adData = bottomNavItem.getAdData();
                    // getAdData() is read a second time, so the result is checked again before
                    // use.
                    if (adData != null) {
                        AdRepository adRepository = LinkFactory.adRepository;
                        LinkFactory.openLink((Context) tertiary, adData, "Tab\u5e7f\u544a", null, null);
                    }
                } else {
                    // Only the three known routes log an event. Any other route logs nothing but
                    // still reaches the route call below.
                    BottomNavItem mainItem = BottomNavItem.Main.INSTANCE;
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
                    // The route call goes through NavController's field b. The getClass calls
                    // throw NullPointerException if the controller or that field is null.
                    MultiCaseInvoker multiCaseInvoker = new MultiCaseInvoker(16, (NavController) this.secondary);
                    ((NavController) this.secondary).getClass();
                    NavControllerImpl navControllerImpl = ((NavController) this.secondary).b;
                    navControllerImpl.getClass();
                    navControllerImpl.l(route, NavOptionsBuilderKt.a(multiCaseInvoker));
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                ComposerImpl composerImpl = (ComposerImpl) primary;
                ChangeList changeList = (ChangeList) secondary;
                SlotReader slotReader = (SlotReader) tertiary;
                ComposerChangeListWriter composerChangeListWriter = composerImpl.M;
                ChangeList savedChangeList = composerChangeListWriter.b;
                try {
                    composerChangeListWriter.b = changeList;
                    SlotReader savedReader = composerImpl.G;
                    int[] savedArray = composerImpl.o;
                    MutableIntObjectMap mutableIntObjectMap = composerImpl.v;
                    composerImpl.o = null;
                    composerImpl.v = null;
                    try {
                        composerImpl.G = slotReader;
                        boolean savedFlag = composerChangeListWriter.e;
                        try {
                            composerChangeListWriter.e = false;
                            throw null;
                        } finally {
                            composerChangeListWriter.e = savedFlag;
                        }
                    } catch (Throwable error) {
                        composerImpl.G = savedReader;
                        composerImpl.o = savedArray;
                        composerImpl.v = mutableIntObjectMap;
                        throw error;
                    }
                } catch (Throwable outerError) {
                    composerChangeListWriter.b = savedChangeList;
                    throw outerError;
                }
            }
            case 2 -> {
                // primary may be null. In that case the slot writer is not moved before the frames
                // are collected.
                SlotWriter slotWriter = (SlotWriter) secondary;
                Anchor anchor = (Anchor) primary;
                if (anchor != null) {
                    slotWriter.a(slotWriter.c(anchor) - slotWriter.t);
                }
                List frames = ComposeStackTraceBuilderKt.a(slotWriter, null, slotWriter.t, null);
                ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) CollectionsKt.E(frames);
                // frameKey stays null when CollectionsKt.E yields no frame. errorFrames is then
                // used exactly as returned.
                Integer frameKey = composeStackTraceFrame != null ? composeStackTraceFrame.a : null;
                List errorFrames = ((OperationErrorContext) tertiary).a(frameKey);
                if (frameKey != null && !errorFrames.isEmpty()) {
                    ComposeStackTraceFrame firstFrame = (ComposeStackTraceFrame) CollectionsKt.t(errorFrames);
                    List remainingFrames = CollectionsKt.p(errorFrames);
                    firstFrame.getClass();
                    errorFrames = CollectionsKt.N(CollectionsKt.F(new ComposeStackTraceFrame(null, frameKey)), remainingFrames);
                }
                // Unlike the other modes, this one returns a list rather than Unit.
                return CollectionsKt.N(frames, errorFrames);
            }
            default -> {
                // Default branch, covering mode 3 and any unlisted mode. primary must be a
                // SnapshotMutableLongStateImpl, or the cast throws.
                long currentTimeMillis = System.currentTimeMillis();
                SnapshotMutableLongStateImpl mutableLongState = (SnapshotMutableLongStateImpl) (MutableLongState) primary;
                // The comparison is strictly greater than 2000 ms. With h() at 10000, a press at
                // 12000 finishes the activity, while a press at 12001 stores the new time and
                // shows a short toast.
                if (currentTimeMillis - mutableLongState.h() > 2000) {
                    mutableLongState.i(currentTimeMillis);
                    Toast.makeText((Context) tertiary, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", 0).show();
                } else {
                    Activity activity = (Activity) secondary;
                    // A null activity makes the second press do nothing.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

}
