/*
 * Wraps a message in the standard NoSuchElementException, outside the AmaliaException hierarchy.
 */
package nl.garnolin.mcdpg.amalia.model.exception

import java.util.NoSuchElementException

internal class AmaliaNoSuchElementException(message: String) : NoSuchElementException(message)
