/*
 * Collects module features through the DSL Builder and copies them into the registry on build, so
 * later builder calls leave a built registry unchanged.
 */
package nl.garnolin.mcdpg.amalia.module.definition.feature

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl

public class AmaliaModuleFeatureRegistry<T : AmaliaModuleFeature> internal constructor(
    private val features: Set<T>
) {

    public fun all(): Set<T> = features

    public fun contains(feature: T): Boolean = feature in features

    @AmaliaModuleDsl
    public class Builder<T : AmaliaModuleFeature> {

        /**
         * Insertion-ordered, so all() keeps declaration order and repeated features collapse to
         * one.
         */
        private val features = linkedSetOf<T>()

        public fun feature(featureBuilder: () -> T) {
            features.add(featureBuilder())
        }

        public fun build(): AmaliaModuleFeatureRegistry<T> = AmaliaModuleFeatureRegistry(features.toSet())
    }
}
