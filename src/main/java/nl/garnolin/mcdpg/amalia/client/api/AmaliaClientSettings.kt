/*
 * Empty settings type that lets the client API module satisfy AmaliaModuleSettings.
 */
package nl.garnolin.mcdpg.amalia.client.api

import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaClientSettings : AmaliaModuleSettings
