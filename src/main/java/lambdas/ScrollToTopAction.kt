package lambdas

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Fold step over context elements; kind 2 (the only kind built) tells whether any element is a
 * CopyableThreadContextElement.
 */
class ScrollToTopAction(val kind: Int) : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? =
        (acc as Boolean) || element is CopyableThreadContextElement<*>
}
