package nl.garnolin.mcdpg.amalia.module.definition.settings

/**
 * A font weight handed to a module in its settings, from 1 to 1000 (400 is normal, 700 bold).
 */
data class AmaliaModuleSettingsFontWeight(val weight: Int)
