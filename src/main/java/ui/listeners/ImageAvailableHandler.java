package ui.listeners;

import runnables.DispatchRunnable;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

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
    public final Object invoke(Object proxy, Method method, Object[] args) {
        PlayerView playerView = this.playerView;
        if (method.getName().equals("onImageAvailable")) {
            // The second argument must be a Bitmap. The work is posted to the main looper (the
            // view's own handler is private) rather than run on the calling thread.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(5, playerView, (Bitmap) args[1]));
        }
        return null;
    }
}
