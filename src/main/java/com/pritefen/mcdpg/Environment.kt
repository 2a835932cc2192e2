/*
 * Maps this build's environment string to the two-value enum that the SDK set-up switches on.
 */
package com.pritefen.mcdpg

import com.pritefen.extension.isCurrentEnvironment

/** The backend environment of this build, as the SDK set-up maps it. */
object Environment {

    enum class BuildEnvironment { Prod, Acc }

    /**
     * Any environment other than "production" is treated as acceptance.
     */
    fun buildEnvironment(): BuildEnvironment =
        if (isCurrentEnvironment("production")) BuildEnvironment.Prod else BuildEnvironment.Acc
}
