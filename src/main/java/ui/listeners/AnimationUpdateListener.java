package ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.media3.ui.DefaultTimeBar;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.LottieDrawable;

/**
 * kind 0 expects the callback to be a DefaultTimeBar and any other kind expects a LottieDrawable.
 * A mismatched type fails with ClassCastException.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Drawable.Callback callback;

    public AnimationUpdateListener(Drawable.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.callback;
                // The time bar's scrubber scale and seek bounds are private and no public call sets
                // the scale (the bar animates it with its own listener), so nothing is done.
                break;
            default:
                LottieDrawable lottieDrawable = (LottieDrawable) this.callback;
                AsyncUpdates asyncUpdates = lottieDrawable.getAsyncUpdates();
                // An unset setting takes Lottie's default (AUTOMATIC unless changed), so only ENABLED
                // invalidates. Otherwise the drawable's own listener passes the progress to its
                // composition layer, which is private, so nothing more is done here.
                if ((asyncUpdates == null ? AsyncUpdates.AUTOMATIC : asyncUpdates) == AsyncUpdates.ENABLED) {
                    lottieDrawable.invalidateSelf();
                }
                break;
        }
    }
}
