/*
 * Builds the first, not yet started continuation of a suspend lambda with a receiver, without
 * passing it through any dispatcher, and lets a continuation be wrapped by its context's
 * interceptor. A lambda compiled as a BaseContinuationImpl builds its own state machine through
 * create. Any other suspend function is wrapped in a two-state object: its first resume invokes
 * the function, and its second resume delivers the function's result. The debug probe sees the
 * completion before either path uses it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

// Works directly on the standard library's internal continuation classes.
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context
        // An empty context only needs the restricted continuation.
        (if (context === EmptyCoroutineContext)
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0

                // In state 0 the block runs once; if it suspends, the later resume arrives in
                // state 1 and its value or exception becomes the coroutine's result. Any resume
                // after that throws.
                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // A failed first resume rethrows here, before the block is ever
                            // invoked.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        else
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                private var label = 0

                /**
                 * This is the same two-state machine as above, but it keeps the non-empty context
                 * so that intercepted() can find the context's interceptor.
                 */
                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        ) as Continuation<Unit>
    }
}

/**
 * Only a ContinuationImpl asks its context's interceptor; any other continuation, including the
 * restricted one, is returned unchanged.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
