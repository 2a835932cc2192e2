package com.pritefen.extension

/** The backend environment this build talks to. */
private const val CURRENT_ENVIRONMENT = "production"

/** True when [environment] (e.g. "production", "acceptance") is the one this build talks to. */
fun isCurrentEnvironment(environment: String): Boolean = environment == CURRENT_ENVIRONMENT
