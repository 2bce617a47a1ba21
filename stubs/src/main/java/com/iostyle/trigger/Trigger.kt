// Stand-in for the unserved com.iostyle.trigger library: chained triggers that run attached actions one after another.
package com.iostyle.trigger

private val registry = HashMap<String, ContinuousTrigger>()

/** The chain created under [id], or null before it is created. */
fun getTriggerInstance(id: String): ContinuousTrigger? = registry[id]

/** The chain created under this id, or null before it is created. */
@JvmName("triggerInstanceOf")
fun String.getTriggerInstance(): ContinuousTrigger? = registry[this]

/** One step of a chain: an id, the action attached to it, and whether the chain waits for next(). */
class Trigger {
    var id: String? = null
    internal var strike: Strike? = null
    internal var choke = false

    /** In choke mode the chain stays on this step until [ContinuousTrigger.next] is called. */
    fun setChokeMode(choke: Boolean) {
        this.choke = choke
    }

    /** The action of a step. */
    fun interface Strike {
        fun strike()
    }
}

/**
 * Runs its steps in order: a step runs once its action is attached and every earlier step is
 * done; a choking step is done when next() is called, any other as soon as its action returns.
 */
class ContinuousTrigger private constructor(private val triggers: List<Trigger>) {
    private var current = 0
    private var running = false

    /** Attaches [strike] to step [id]; with [resume] the chain goes on at once if it is waiting for that step. */
    @JvmOverloads
    fun attach(id: String, strike: Trigger.Strike, resume: Boolean = true) {
        triggers.firstOrNull { it.id == id }?.strike = strike
        if (resume) resume()
    }

    /** Ends the running step and goes on with the chain. */
    fun next() {
        if (!running) return
        running = false
        current++
        resume()
    }

    private fun resume() {
        while (!running && current < triggers.size) {
            val index = current
            val trigger = triggers[index]
            val strike = trigger.strike ?: return
            running = true
            strike.strike()
            if (!trigger.choke && running && current == index) {
                running = false
                current++
            }
        }
    }

    /** Collects the steps of a chain and registers it under its id. */
    class Builder(private val id: String) {
        private val steps = ArrayList<Trigger>()

        fun with(trigger: Trigger) = apply { steps.add(trigger) }

        fun create(): ContinuousTrigger = ContinuousTrigger(steps.toList()).also { registry[id] = it }
    }
}
