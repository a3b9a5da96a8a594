/*
 * Replays a VideoPlayerView call from stored arguments each time it is invoked with a Composer.
 * invoke forces bit 0 of changed and runs it through updateChangedFlags. It then calls
 * VideoPlayerView with the modifier, data, fixedWidth, onEvent and the view model, followed by the
 * composer and both ints, and returns Unit.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lorrivia.pandawebview.model.AdData;
import com.lorrivia.pandawebview.ui.components.VideoPlayerViewKt;
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for VideoPlayerView, capturing the data, the fixed-width flag, the event callback and the
 * view model.
 */
public final class VideoPlayerComposable implements Function2 {
    public final AdData.Data data;

    /**
     * Stores all seven values as given; nothing runs until invoke.
     */
    public VideoPlayerComposable(androidx.compose.ui.Modifier modifier, AdData.Data data, boolean fixedWidth, kotlin.jvm.functions.Function1 onEvent, VideoPlayerVM viewModel, int changed, int changedMask) {
        this.modifier = modifier;
        this.data = data;
        this.fixedWidth = fixedWidth;
        this.onEvent = onEvent;
        this.viewModel = viewModel;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A changed of 4 becomes 5 and a changed of 5 stays 5, so the input has bit 0 set however
        // often the instance is replayed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VideoPlayerVM videoPlayerVM = this.viewModel;
        int changedMask = this.changedMask;
        // changedMask goes last, unaltered.
        VideoPlayerViewKt.VideoPlayerView(this.modifier, this.data, this.fixedWidth, this.onEvent, videoPlayerVM, composer, changedFlags, changedMask);
        return Unit.INSTANCE;
    }

    public final androidx.compose.ui.Modifier modifier;
    public final boolean fixedWidth;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final VideoPlayerVM viewModel;
    public final int changed;
    public final int changedMask;

}
