package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.provider

import com.google.ads.interactivemedia.v3.api.AdEvent
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * AdEventListener which listens to and queues ad events.
 */
internal class ImaAdEventQueueListener(private val wrappedListener: AdEvent.AdEventListener) : AdEvent.AdEventListener {

    /**
     * Queue to store ad events in, these are stored until resume is called when they are retrieved in a FIFO order
     */
    private val eventQueue: Queue<AdEvent> = ConcurrentLinkedQueue()

    /**
     * Should the queue store the events or not
     */
    private var pauseEvents = false

    /**
     * Events go either to the queue or straight through, never both.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        if (pauseEvents) {
            eventQueue.add(adEvent)
        } else {
            wrappedListener.onAdEvent(adEvent)
        }
    }

    fun pause() {
        pauseEvents = true
    }

    fun resume() {
        // The flag stays true while draining, so events that arrive during the loop are queued
        // behind older ones instead of overtaking them, and the loop still delivers them.
        while (!eventQueue.isEmpty()) {
            wrappedListener.onAdEvent(eventQueue.remove())
        }

        // This is cleared only after the drain, so FIFO order holds.
        pauseEvents = false
    }
}
