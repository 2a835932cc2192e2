/*
 * Carries a caller-supplied message with code -30000 and flag true, and adds it under the key msg
 * to the map built by the parent toMap.
 */
package nl.garnolin.mcdpg.amalia.model.exception

internal class AmaliaDependencyException(val msg: String) : AmaliaException("AmaliaDependencyException",
    -30000,
    true) {

    override fun toMap(): HashMap<String, Any?> {
        val map = super.toMap()

        map["msg"] = msg

        return map
    }
}
