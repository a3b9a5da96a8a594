package ui.listeners;

import runnables.DispatchRunnable;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Proxy handler where only a call named onImageAvailable does anything. Every other method is
 * ignored and returns null.
 */
public final class ImageAvailableHandler implements InvocationHandler {

    public final PlayerView playerView;

    public ImageAvailableHandler(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        int i = PlayerView.S;
        PlayerView playerView = this.playerView;
        if (method.getName().equals("onImageAvailable")) {
            // The second argument must be a Bitmap. The work is posted rather than run on the
            // calling thread.
            playerView.A_2.post(new DispatchRunnable(5, playerView, (Bitmap) objArr[1]));
        }
        return null;
    }
}
