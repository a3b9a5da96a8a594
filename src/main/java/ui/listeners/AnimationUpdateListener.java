package ui.listeners;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.media3.ui.DefaultTimeBar;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;

/**
 * kind 0 expects the callback to be a DefaultTimeBar and any other kind expects a LottieDrawable.
 * A mismatched type fails with ClassCastException.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Drawable.Callback callback;

    public AnimationUpdateListener(Drawable.Callback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                int i = DefaultTimeBar.e0;
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.callback;
                // The animated value must be a Float. Only the area held in field a is redrawn.
                defaultTimeBar.R = (Float) valueAnimator.getAnimatedValue();
                defaultTimeBar.invalidate(defaultTimeBar.a);
                break;
            default:
                LottieDrawable lottieDrawable = (LottieDrawable) this.callback;
                boolean z = LottieDrawable.U;
                AsyncUpdates asyncUpdates = lottieDrawable.O;
                // A null setting counts as AUTOMATIC, so only an explicit ENABLED invalidates.
                // Otherwise progress goes straight to the composition layer, and the step is
                // skipped when no layer is loaded.
                if ((asyncUpdates == null ? AsyncUpdates.AUTOMATIC : asyncUpdates) == AsyncUpdates.ENABLED) {
                    lottieDrawable.invalidateSelf();
                } else {
                    CompositionLayer compositionLayer = lottieDrawable.v;
                    if (compositionLayer != null) {
                        compositionLayer.m(lottieDrawable.b.d());
                    }
                }
                break;
        }
    }
}
