/*
 * An immutable pair of city and postal code, read through accessor methods.
 */
package location

/** A place's postal address: its city and postal code. */
class Address(private val city: String, private val postalCode: String) {
    fun city(): String = city
    fun postalCode(): String = postalCode
}
