package lottie.layer;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerVisibilityListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerVisibilityListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public final void onValueChanged() {
        BaseLayer baseLayer = this.layer;
        boolean visible = baseLayer.r.i() == 1.0f;
        // Visible only when the value is exactly 1.0. A redraw is requested only when the flag
        // actually changes, not on every update.
        if (visible != baseLayer.x) {
            baseLayer.x = visible;
            baseLayer.o.invalidateSelf();
        }
    }
}
