/*
 * Keeps a growable pool of collector slots, guarded by the instance lock, and hands one slot to
 * each subscriber until that subscriber frees it. allocateSlot and freeSlot change slots, nextSlot
 * and collectorCount only inside synchronized(this). Each reports its change to the optional
 * SubscriptionCount only after leaving the lock. freeSlot also resumes, outside the lock, the
 * continuations that the freed slot hands back. subscriptionCount builds the counter on first read
 * and seeds it with the current collectorCount, so later increments start from the right total.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null // allocated when needed

    var nextSlot = 0
    var collectorCount = 0 // number of allocated (!free) slots
    var _subscriptionCount: SubscriptionCount? = null

        abstract fun createSlot(): S

        abstract fun newSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S  {
        var subscriptionCound: SubscriptionCount? = null
        var tempsl: S
        synchronized(this) {
            val sl = run {
                val curSlot = slots
                when {
                    curSlot == null -> newSlotArray().also { slots = it }
                    // When every slot is taken, the array doubles, so 4 slots held by 4 collectors
                    // become 8. copyOf fills the new half with null, and the loop below creates
                    // those slot objects only when it reaches them.
                    collectorCount >= curSlot.size -> curSlot.copyOf(2 * curSlot.size).also { slots = it }
                    else -> curSlot
                }
            }
            var index = nextSlot
            while (true) {
                var slot = sl[index]
                if (slot == null) {
                    slot = createSlot()
                    sl[index] = slot
                }
                // The index moves past this slot before the allocation attempt. After a success,
                // nextSlot therefore points just past the taken slot, and the next search starts
                // there, wrapping to 0 at the end of the array.
                index++
                if (index >= sl.size) index = 0
                // Try to allocate slot, retry if allocation fails
                tempsl = slot
                // allocateLocked may refuse a slot, and the loop then keeps circling the array.
                // The only way out of the loop is a successful allocation.
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))
                {
                    break
                }
            }
            nextSlot = index
            collectorCount++
            // Update subscribers
            subscriptionCound = _subscriptionCount
            }
        // increments on subscription start
            subscriptionCound?.increment(1)
        return tempsl

    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        var continuationSubscription: SubscriptionCount? = null
        var resumesSubscription: Array<Continuation<Unit>?>? = null
        synchronized(this) {
            collectorCount--
            continuationSubscription = _subscriptionCount
            if (collectorCount == 0) nextSlot = 0 // reset search index for faster amortized allocation
            resumesSubscription = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resume suspended coroutines outside of the lock
        for (cont in resumesSubscription!!) {
            cont?.resume(Unit)
        }
        // decrements on subscription finish
        continuationSubscription?.increment(-1)
    }

    val subscriptionCount: SubscriptionCount get() = synchronized(this) {
        _subscriptionCount ?: SubscriptionCount(1, Int.MAX_VALUE, 2).also {
            it.setInitialValue(collectorCount)
            _subscriptionCount = it
        }
    }
}
