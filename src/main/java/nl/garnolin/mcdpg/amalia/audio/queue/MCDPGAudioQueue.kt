/*
 * Holds an ordered, mutable audio queue where items are taken from the front and added at the
 * back.
 */
package nl.garnolin.mcdpg.amalia.audio.queue

import nl.garnolin.mcdpg.amalia.audio.queue.model.AmaliaAudioQueueItem

class MCDPGAudioQueue {
    val items: MutableList<AmaliaAudioQueueItem> = mutableListOf()

    fun clear() {
        items.clear()
    }

    /**
     * Throws if the queue is empty.
     */
    fun dequeue(): AmaliaAudioQueueItem = items.removeFirst()

    fun enqueue(item: AmaliaAudioQueueItem) {
        items.add(item)
    }

    fun enqueueAll(extraItems: List<AmaliaAudioQueueItem>) {
        items.addAll(extraItems)
    }

    fun remove(id: String) {
        // Removes every item with this id, not just the first.
        items.removeAll { it.id == id }
    }

    fun set(newItems: List<AmaliaAudioQueueItem>) {
        items.clear()
        items.addAll(newItems)
    }
}
