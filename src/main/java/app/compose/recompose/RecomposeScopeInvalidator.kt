@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.recompose

import androidx.collection.BitmaskMsb
import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.collection.ScopeMap

internal class RecomposeScopeInvalidator(
	private val scope: RecomposeScopeImpl,
	private val token: Int,
	private val trackedScopes: MutableObjectIntMap<Any>,
) : (Composition) -> Unit {
	override fun invoke(composition: Composition) {
		// Do nothing unless the composition is a CompositionImpl. The scope's current token and
		// tracked map are private and nothing public reads them, so they are not checked here.
		if (!(composition is CompositionImpl)) {
			return
		}
		val objectIntMap = trackedScopes
		val metadata = objectIntMap.metadata
		// lastIndex is the index of the last group to scan. An array shorter than two means there are
		// no entries.
		val lastIndex = metadata.size - 2
		if (lastIndex < 0) {
			return
		}
		var i = 0
		while (true) {
			var slotGroup = metadata[i]
			val inverted = slotGroup.inv()
			// Skip metadata groups that contain no full slots
			if (inverted shl 7 and slotGroup and BitmaskMsb != BitmaskMsb) {
				// The last group (i == lastIndex) yields 7 slots and every earlier one yields 8.
				val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
				for (slot in 0..<slotCount) {
					// A slot counts only when its low byte is below 128.
					if ((slotGroup and 255L) < 128L) {
						val index = (i shl 3) + slot
						val key = objectIntMap.keys[index]
						// An entry whose stored value differs from token is detached from this
						// scope and then removed from the map.
						val invalid = objectIntMap.values[index] != token
						if (invalid) {
							val compositionImpl: CompositionImpl = composition

							compositionImpl.removeObservation(
								key,
								scope
							)
							if (key is DerivedState<*>) {
								// The composition forgets the derived state once no scope observes
								// it. The scope's own dependency map is private, so it keeps the
								// entry.
								compositionImpl.removeDerivedStateObservation(key)
							}
						}
						if (invalid) {
							objectIntMap.removeValueAt(index)
						}
					}
					slotGroup = slotGroup shr 8
				}
				// Only the last group has fewer than 8 slots, so the scan ends here.
				if (slotCount != 8) {
					break
				}
			}
			if (i == lastIndex) {
				break
			}
			i++
		}
		return
	}
}
