/*
 * Lists three suspension states: suspended, undecided and resumed.
 */
package coroutine.intrinsics

enum class CoroutineState { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
