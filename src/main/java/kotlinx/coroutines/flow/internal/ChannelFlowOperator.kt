/*
 * Base for flow operators that wrap an upstream flow. Subclasses supply flowCollect, and collect
 * either runs it directly in the collector's coroutine or falls back to ChannelFlow's
 * channel-based collect. No channel is created when capacity is OPTIONAL_CHANNEL and the merged
 * context keeps the same dispatcher. On the channel path, collectTo feeds a SendingCollector into
 * the producer scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package kotlinx.coroutines.flow.internal

import lambdas.ScrollToTopAction

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.internal.threadContextElements

internal abstract class ChannelFlowOperator<S, T>(
	flow: Flow<S>,
	context: CoroutineContext,
	capacity: Int,
	overflow: BufferOverflow
) : ChannelFlow<T>( context, capacity, overflow) {
	@JvmField
	protected val flow: Flow<S>

	init {
		this.flow = flow
	}

	protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

	final override suspend fun collect(collector: FlowCollector<T>) {
		if (capacity == Channel.OPTIONAL_CHANNEL) {
			var collectContext = coroutineContext

			// When the fold yields true, copyable context elements are merged via the
			// public newCoroutineContext (it runs the library's private foldCopies) rather than
			// plain addition.
			var newContext = if (!(this.context.fold<Any?>(false, ScrollToTopAction(2)) as Boolean))
				collectContext + this.context
			else
				collectContext.newCoroutineContext(this.context)
			// When the merged context is the same as the collector's context, collection runs
			// inline with no context switch.
			if (newContext == collectContext) return flowCollect(collector)
			// Only the dispatcher matches here, so other elements differ, and the block runs
			// undispatched in newContext. Sending and no-op collectors are passed as they are, and
			// other collectors are wrapped so that they emit in collectContext.
			if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
				return withContextUndispatched(
					newContext,
					if (collector is SendingCollector<*> || collector is NopCollector) collector else UndispatchedContextCollector(collector, collectContext),
					threadContextElements(newContext),
					block = {
						flowCollect(it)
					}
				)
		}
		// Reached when a channel is requested or when the dispatcher differs.
		return super.collect(collector)
	}

	final override suspend fun collectTo(scope: ProducerScope<T>) =
		flowCollect(SendingCollector(scope))

	final override fun toString(): String = "$flow -> ${super.toString()}"
}
