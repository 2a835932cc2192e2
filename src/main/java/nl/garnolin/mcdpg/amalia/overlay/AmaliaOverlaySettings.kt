/*
 * Option-less settings type for the overlay module; its constructor is private.
 */
package nl.garnolin.mcdpg.amalia.overlay

import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaOverlaySettings private constructor() : AmaliaModuleSettings
