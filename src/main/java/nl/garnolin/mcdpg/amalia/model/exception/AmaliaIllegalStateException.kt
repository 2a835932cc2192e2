/*
 * An IllegalStateException visible only inside this module, carrying its message.
 */
package nl.garnolin.mcdpg.amalia.model.exception

internal class AmaliaIllegalStateException(message: String) : IllegalStateException(message)
