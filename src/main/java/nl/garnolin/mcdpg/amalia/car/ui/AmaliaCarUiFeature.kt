/*
 * Lists the optional features that the car UI module can enable.
 */
package nl.garnolin.mcdpg.amalia.car.ui

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

enum class AmaliaCarUiFeature : AmaliaModuleFeature {
    RadioTab,
}
