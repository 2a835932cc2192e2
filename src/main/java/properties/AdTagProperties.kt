package properties

/** The shared ad tag properties read when the player requests its ads. */
object AdTagProperties : PlayerKeyedProperties()
