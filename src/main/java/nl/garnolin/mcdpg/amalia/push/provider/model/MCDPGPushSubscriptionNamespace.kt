/*
 * Passed to subscribe; Video is the only area defined.
 */
package nl.garnolin.mcdpg.amalia.push.provider.model

/**
 * The area a push subscription belongs to.
 */
public enum class MCDPGPushSubscriptionNamespace {
    Video,
}
