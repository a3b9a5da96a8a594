/*
 * Re-runs either the theme page content or the image loader composable with four captured values,
 * as a two-argument function taking the Composer and an Integer it ignores. The caller supplies
 * kind directly: 0 selects the theme content and any other value selects the image loader. Because
 * content, arg1 and arg2 are typed Object, the caller must pass the types the chosen branch casts
 * them to, or invoke throws ClassCastException.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.example.jetsnack.ui.navigation.AppNavController;
import com.lorrivia.pandawebview.ui.components.CustomGlideKt;
import com.lorrivia.pandawebview.ui.pages.Base64VideoPage.VideoPlayerVM;
import com.lorrivia.pandawebview.ui.pages.ThemePage.Components.ThemeContentKt;
import com.lorrivia.pandawebview.ui.pages.ThemePage.ThemeVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeThemeAdapter implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object content;
    public final String label;
    public final int changed;
    /**
     * The constructor does not fix this value; it stores the sixth argument as given.
     */
    public final int kind;

    public ComposeThemeAdapter(Object content, String label, Object arg1, Object arg2, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.label = label;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer)composerArg;
                // Bit 0 forces the restarted call to run instead of being skipped.
                int themeFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ThemeContentKt.ThemeContent((AppNavController)this.content, this.label, (VideoPlayerVM)this.arg1, (ThemeVM)this.arg2, composer, themeFlags);
                return Unit.INSTANCE;
            // Any nonzero kind lands here, with label used as the image URL and arg1 passed to the
            // loader as its composable slot.
            default:
                composer = (Composer)composerArg;
                int glideFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier)this.content;
                String url = this.label;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)this.arg1;
                ContentScale contentScale = (ContentScale)this.arg2;
                CustomGlideKt.CustomGlide(modifier, url, (Function2) composableLambdaImpl, contentScale, composer, glideFlags);
                return Unit.INSTANCE;
        }
    }
}
