package unnamed

abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete, NodeHandle {
    lateinit var job: JobSupport

    abstract fun invoke(cause: Throwable?)

    override val isActive: Boolean
        get() = true

    override val list: NodeList?
        get() = null

    /**
     * Detaches this node from its job. If the job's state is this node alone, the state is swapped
     * to EMPTY_ACTIVE. If the state holds a list, the node is unlinked by marking its successor
     * Removed and then moving next.
     */
    override fun dispose() {
        val job = this.job
        while (true) {
            val state = job.state
            if (state !is JobNode) {
                // Remove from list if it was added
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val next = this.next
                        if (next is Removed) return
                        if (next === this) return
                        next as LockFreeLinkedListNode
                        var removed = LockFreeLinkedListNode.d.get(next) as Removed?
                        if (removed == null) {
                            removed = Removed(next)
                            LockFreeLinkedListNode.d.lazySet(next, removed)
                        }
                        if (LockFreeLinkedListNode.b.compareAndSet(this, next, removed)) {
                            next.i()
                            return
                        }
                    }
                }
                return
            }
            // A different single node as the state means this node is no longer attached.
            if (state !== this) return // some other job node, not our business
            // A failed compareAndSet means the state changed concurrently, so the loop reads it
            // again.
            if (JobSupport.b.compareAndSet(job, state, EMPTY_ACTIVE)) {
                return
            }
        }
    }

    open val parent: Job
        get() = job

    override fun toString(): String = "${this::class.java.simpleName}@${this.hexAddress}[job@${job.hexAddress}]"

}
