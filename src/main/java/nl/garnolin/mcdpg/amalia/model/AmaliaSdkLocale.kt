/*
 * A fixed set of constants, so a when over them can be exhaustive.
 */
package nl.garnolin.mcdpg.amalia.model

/**
 * The languages the SDK has texts for; [nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings.amaliaLocale]
 * picks one from the configured locale.
 */
public enum class AmaliaSdkLocale {
    NL,
    FR,
}
