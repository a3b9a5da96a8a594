/*
 * Resizes a box while the user drags: each drag change is consumed, and its pixel offset, divided
 * by the input scope's density, is added to the width and height Dp states, which are then
 * clamped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.unit.Dp

internal class PointerResizeHandler(
	private val scope: PointerInputScope,
	private val maxWidth: Float,
	private val maxHeight: Float,
	private val reservedHeight: Float,
	private val widthState: MutableState<Dp>,
	private val heightState: MutableState<Dp>,
) : (PointerInputChange, Offset) -> Unit {
	override fun invoke(change: PointerInputChange, dragAmount: Offset) {
		change.consume()
		// The scope is cast to SuspendingPointerInputModifierNodeImpl to read density, so any
		// other PointerInputScope throws ClassCastException. Example: 100dp plus 60px at density 2
		// gives 130dp, and with maxWidth 150 it is capped at 90dp.
		val width = widthState.value.value + dragAmount.x / (scope as SuspendingPointerInputModifierNodeImpl).density
		// maxWidth must be at least 60, because coerceIn throws when its upper bound is below its
		// lower bound.
		widthState.value = androidx.compose.ui.unit.Dp(
			androidx.compose.ui.unit.Dp(width).coerceIn(
				androidx.compose.ui.unit.Dp(0f),
				androidx.compose.ui.unit.Dp(maxWidth - 60f)
			).value
		)
		val height = heightState.value.value + dragAmount.y / scope.density
		heightState.value = androidx.compose.ui.unit.Dp(
			androidx.compose.ui.unit.Dp(height).coerceIn(
				androidx.compose.ui.unit.Dp(0f),
				androidx.compose.ui.unit.Dp(maxHeight - reservedHeight)
			).value
		)
	}
}
