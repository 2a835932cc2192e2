/*
 * Uses code -30000, the same code AmaliaDependencyException passes, with flag true.
 */
package nl.garnolin.mcdpg.amalia.model.exception

internal class AmaliaGenericException : AmaliaException("AmaliaGenericException",
    -30000,
    true)
