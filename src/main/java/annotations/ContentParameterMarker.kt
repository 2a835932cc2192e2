package annotations

/**
 * Marks the player content parameter keys that are only set for video tracking and left out when
 * their source value is null.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY)
annotation class ContentParameterMarker
