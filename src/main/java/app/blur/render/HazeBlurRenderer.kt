/*
 * Serves as one draw callback with two behaviors chosen by kind. Kind 0 fills a tint, then draws
 * each haze area's content layer, scaled by dimension from the origin and shifted by the gap
 * between the packed offset and the effect node's position. Kind 1 draws the content, then a
 * rounded scrollbar thumb on the right edge. The secondary constructors fix kind and how packed is
 * read: as two float bit patterns for kind 0, as a color for kind 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.blur.render

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isFinite
import androidx.compose.ui.geometry.takeOrElse
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeArea
import dev.chrisbanes.haze.HazeEffectNode

@Suppress("NAME_SHADOWING")
class HazeBlurRenderer private constructor(val kind: Int, val state: Any, val dimension: Float, val packed: Long) :
    Function1<Any?, Any?> {
    /**
     * Kind 1 keeps width as dimension, in dp, and color's bits as packed.
     */
    constructor(state: ScrollState, width: Float, offset: Long, color: Long) : this(1, state, width, color)
    /**
     * Kind 0 keeps scale as dimension and offset's bits as packed.
     */
    constructor(element: HazeEffectNode, scale: Float, offset: Long) : this(0, element, scale, offset)

    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            val receiver = receiver as DrawScope
            val element = state as HazeEffectNode
            // The tint is backgroundColor, or else the style's, or else the composition-local
            // style's. The first one that is not Unspecified is drawn.
            val tint = element.backgroundColor.let { color -> if (color != Color.Unspecified) color else element.style.backgroundColor }.let { color ->
                if (color != Color.Unspecified) color else element.compositionLocalStyle.backgroundColor
            }
            // When all three sources are Unspecified, no tint is drawn and only the layers appear.
            if (tint != Color.Unspecified) {
                receiver.drawRect(color = tint)
            }

            // Draws an area's content layer, skipping released or empty layers.
            fun DrawScope.drawAreaLayer(area: HazeArea) {
                area.contentLayer
                    ?.takeIf { layer -> !layer.isReleased }
                    ?.takeIf { layer -> layer.size.width > 0 && layer.size.height > 0 }
                    ?.let { layer -> drawLayer(layer) }
            }

            // Draws every area, shifted by its on-screen position when that is known and non-zero.
            fun DrawScope.drawAreas() {
                element.areas.forEach { area ->
                    val position = Snapshot.withoutReadObservation { area.positionOnScreen }.takeOrElse { Offset.Zero }
                    if (position.isFinite && position != Offset.Zero) {
                        translate(position.x, position.y) {
                            drawAreaLayer(area)
                        }
                    } else {
                        drawAreaLayer(area)
                    }
                }
            }

            // Scaling about the origin keeps the top-left fixed. Shifts inside are scaled too:
            // with dimension 0.5, a delta of (100, 0) moves areas by 50 px.
            receiver.scale(scale = dimension, pivot = Offset.Zero) {
                // The high 32 bits hold x's float bits and the low 32 bits hold y's.
                val offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
                // The shift is the packed offset minus element.positionOnScreen; a zero or
                // non-finite shift draws without translating.
                val delta = offset - element.positionOnScreen
                if (delta.isFinite && delta != Offset.Zero) {
                    translate(delta.x, delta.y) {
                        drawAreas()
                    }
                } else {
                    drawAreas()
                }
            }
            Unit
        }

        else -> {
            // Draws the content, then a scrollbar thumb sized and placed by the scroll position.
            val receiver = receiver as ContentDrawScope
            receiver.drawContent()
            val scrollState = state as ScrollState
            val viewportHeight = receiver.size.height
            // For example, a viewport of 1000 with maxValue 500 gives a content height of 1500.
            val contentHeight = scrollState.maxValue + viewportHeight
            // A thumb is drawn only when the content overflows, that is, when maxValue is above
            // zero.
            if (!(contentHeight <= viewportHeight)) {
                val cornerRadius = CornerRadius(4.0f, 4.0f)
                // With value 250 and content 1500, ratio is 1/6, so the thumb top is about 166.7
                // px.
                val ratio = scrollState.value / contentHeight
                val thumbTop = ratio * viewportHeight
                // For example, 4 dp at density 2.5 gives a 10 px thumb that is flush with the
                // right edge.
                val thumbWidth = with(receiver) { dimension.dp.toPx() }

                // Thumb height is the viewport share of the content times the viewport: 1000 /
                // 1500 × 1000 ≈ 666.7 px.
                receiver.drawRoundRect(
                    color = Color(packed.toULong()),
                    topLeft = Offset(x = receiver.size.width - thumbWidth, y = thumbTop),
                    size = Size(
                        width = thumbWidth,
                        height = viewportHeight / contentHeight * viewportHeight
                    ),
                    cornerRadius = cornerRadius,
                    style = Fill
                )
            }
            Unit
        }
    }

}
