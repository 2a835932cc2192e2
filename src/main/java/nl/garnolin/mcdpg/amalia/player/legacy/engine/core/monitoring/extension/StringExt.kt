/*
 * Turns a null or empty string into the literal "<Unknown>" placeholder text.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.extension

fun String?.orUnknown(): String {
    return if (this.isNullOrEmpty()) "<Unknown>" else this
}
