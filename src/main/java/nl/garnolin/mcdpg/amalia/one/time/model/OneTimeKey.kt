/*
 * Each constant's name becomes part of its stored preference key.
 */
package nl.garnolin.mcdpg.amalia.one.time.model

/**
 * Things shown to the user only once.
 */
public enum class OneTimeKey {
    VIDEO_FEEDBACK_DIALOG,
}
