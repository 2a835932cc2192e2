package nl.garnolin.mcdpg.amalia.module.definition.settings

/**
 * A marker interface for module settings.
 */
interface AmaliaModuleSettings
