package nl.garnolin.mcdpg.amalia.push.provider.data

/**
 * The URN of the tag (e.g. a show) a push subscription is for.
 */
@JvmInline
public value class MCDPGTagUrn(public val urn: String)
