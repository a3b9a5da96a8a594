package app.blur.render

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

/** Draws a recorded graphics layer into a draw scope (ActionDispatcher case 1). */
class LayerDrawer {
    fun drawLayer(scope: DrawScope, layer: GraphicsLayer) = scope.drawLayer(layer)
}
