/*
 * Lists the two purposes passed to ConsentChecker.isPurposeAllowed.
 */
package app.privacy

/**
 * The publisher's custom consent purposes the app checks, with their id in the TC data.
 */
enum class ConsentPurpose(val purposeString: String) {
    ANALYTICS("analytics"),
    PERSONALISATION("personalisation"),
}
