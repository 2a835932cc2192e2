package properties

/** The shared tracker properties (tracking keys and values) read by the player tracking. */
object TrackerProperties : PlayerKeyedProperties()
