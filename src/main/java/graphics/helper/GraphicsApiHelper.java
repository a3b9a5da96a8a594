/*
 * Wraps single Android platform calls in static methods: creating named RenderNodes, building
 * video PerformancePoints, positioning a node and setting audio builder options. These classes and
 * methods need API 29 or later.
 */
package graphics.helper;

import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;

public abstract class GraphicsApiHelper {
    public static RenderNode createOverscrollNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static RenderNode createMainOffscreenNode() {
        return new RenderNode("OffscreenLayer.main");
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint
    createDefaultPerformancePoint() {
        // The default point is 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280,
                720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint
    createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void noOp() {
    }

    public static void setNodePosition(RenderNode node, int width, int height) {
        // Places the node at the origin, so its bounds run from 0,0 to width,height.
        node.setPosition(0, 0, width, height);
    }

    public static void setCapturePolicyAllowAll(AudioAttributes.Builder builder) {
        // Lets any app capture audio played with attributes built from this builder.
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void setOffloadPlayback(AudioTrack.Builder builder, boolean offloadPlayback) {
        // Passing true requests offloaded playback; false keeps normal playback.
        builder.setOffloadedPlayback(offloadPlayback);
    }

    public static RenderNode createShadowOffscreenNode() {
        return new RenderNode("OffscreenLayer.shadow");
    }
}
