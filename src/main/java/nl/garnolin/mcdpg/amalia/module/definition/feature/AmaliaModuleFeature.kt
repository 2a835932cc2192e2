/*
 * Marker type for the features that module feature registries hold and check.
 */
package nl.garnolin.mcdpg.amalia.module.definition.feature

public interface AmaliaModuleFeature
