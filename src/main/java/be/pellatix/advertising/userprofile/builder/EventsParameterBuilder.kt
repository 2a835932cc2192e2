/*
 * Example: {a=1, b=null, c=true} becomes {a="1", c="true"}, with entries in the input map's order.
 */
package be.pellatix.advertising.userprofile.builder

/**
 * Turns raw event parameters into string parameters: null values are left out, others are written
 * with toString().
 */
object EventsParameterBuilder : Builder<Map<String, Any?>, Map<String, String>> {
    override fun build(param: Map<String, Any?>): Map<String, String> =
        param.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
}
