/*
 * Single query: a permission name goes in, and a yes-or-no consent answer comes out.
 */
package net.pellatix.privacy.privacygate.consentprovider

/**
 * The privacy gate's answer for a custom permission (e.g. "share-ad-targeting-params"), as other
 * SDKs read it.
 */
interface ConsentProvider {
    fun hasCustomPermission(permission: String): Boolean
}
