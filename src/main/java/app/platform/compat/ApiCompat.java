/*
 * Wraps single framework calls on RenderNode, SurfaceControl, Window, View, CoordinatorLayout and
 * SSL sockets in static methods that keep no state. Several of them fix an argument to a constant,
 * so callers choose only the target object.
 */
package app.platform.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.SurfaceControl;
import android.view.View;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorrivia.pandawebview.R;

import javax.net.ssl.SSLSocket;

public abstract class ApiCompat {

    /**
     * Each call returns a new transaction; the caller owns it and must apply or close it.
     */
    public static SurfaceControl.Transaction newSurfaceTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static void applyTranslationY(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    /**
     * Always passes true, while disableStatusBarContrast always passes false; neither method can
     * set the opposite value.
     */
    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void applySpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void applyClipToBounds(RenderNode node, boolean clipToBounds) {
        node.setClipToBounds(clipToBounds);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveCoordinatorStyleable(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrSet,
                                                TypedArray typedArray) {
        // Uses the coordinator layout style attribute as the default style attribute and 0 as the
        // default style resource, so only the theme supplies defaults.
        layout.saveAttributeDataForStyleable(context, attrs, attrSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
