/*
 * The variance lets a builder with wider input or narrower output stand in for another.
 */
package be.pellatix.advertising.userprofile.builder

/**
 * Turns a [P] into an [R].
 */
interface Builder<in P, out R> {
    fun build(param: P): R
}
