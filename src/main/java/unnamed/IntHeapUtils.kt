package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object IntHeapUtils {

    // Adds i to the heap (largest value on top) unless it equals the first or last stored value.
    fun insert(s: s97, i: Int) {
        // Only the first and last slots are checked, so a copy deeper in the heap is still added.
        if (s.b == 0 || (s.b(0) != i && s.b(s.b - 1) != i)) {
            var b = s.b
            s.a(i)
            while (b > 0) {
                // Parent of slot b is (b - 1) / 2; b = 4 gives 1.
                val hElBackIdx = ((b + 1) ushr 1) - 1
                val hElBack = s.b(hElBackIdx)
                if (i <= hElBack) {
                    break
                }
                s.d(b, hElBack)
                b = hElBackIdx
            }
            s.d(b, i)
        }
    }

    // Removes every copy of the top value from the heap and returns that value.
    fun popMin(s: s97): Int {
        // Read before any size check, so the heap must not be empty.
        val top = s.b(0)
        while (s.b != 0 && s.b(0) == top) {
            val lastIndex = s.b
            if (lastIndex == 0) {
                cdb.n("IntList is empty.")
                return 0
            }
            s.d(0, s.a[lastIndex - 1])
            s.c(s.b - 1)
            val size = s.b
            // Slots from half upward are leaves; size 5 gives half 2.
            val half = size ushr 1
            var parent = 0
            while (parent < half) {
                val parentValue = s.b(parent)
                val right = (parent + 1) * 2
                val left = right - 1
                val leftValue = s.b(left)
                if (right < size) {
                    val rightValue = s.b(right)
                    // Larger child wins; on a tie the left child is taken.
                    if (rightValue > leftValue) {
                        if (rightValue > parentValue) {
                            s.d(parent, rightValue)
                            s.d(right, parentValue)
                            parent = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= parentValue) {
                    break
                }
                s.d(parent, leftValue)
                s.d(left, parentValue)
                parent = left
            }
        }
        return top
    }

    // Runs block with value while the context's thread state is applied, restoring it once block returns or suspends.
    suspend fun invokeInContext(
        context: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: suspend (Any?) -> Any?,
    ): Any? {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldState = y1b.c(context, countOrElement)
            try {
                block.startCoroutineUninterceptedOrReturn(value, fka(continuation, context))
            } finally {
                // Runs even when block throws or suspends, restoring the earlier state.
                y1b.a(context, oldState)
            }
        }
    }

}
