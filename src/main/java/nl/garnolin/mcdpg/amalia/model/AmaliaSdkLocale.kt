package nl.garnolin.mcdpg.amalia.model

/**
 * The languages the SDK's texts come in.
 */
enum class AmaliaSdkLocale {
    NL,
    FR,
}
