/*
 * A marker annotation kept at runtime so reflection can read it, visible only within this module.
 */
package nl.garnolin.mcdpg.amalia.annotation

@Retention(AnnotationRetention.RUNTIME)
internal annotation class ExposedRnBridgeToken
