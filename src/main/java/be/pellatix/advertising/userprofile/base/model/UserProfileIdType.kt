/*
 * A single kind of id is defined.
 */
package be.pellatix.advertising.userprofile.base.model

/**
 * Kinds of user id the SDK hands out.
 */
enum class UserProfileIdType {
    CXENSE,
}
