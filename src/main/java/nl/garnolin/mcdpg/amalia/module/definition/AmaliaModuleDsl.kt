package nl.garnolin.mcdpg.amalia.module.definition

/**
 * Marks the settings builders of Amalia modules, so a nested builder block cannot reach the
 * members of an outer one.
 */
@DslMarker
public annotation class AmaliaModuleDsl
