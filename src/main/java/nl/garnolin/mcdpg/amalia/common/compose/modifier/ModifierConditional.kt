package nl.garnolin.mcdpg.amalia.common.compose.modifier

import androidx.compose.ui.Modifier

/**
 * Applies [ifTrue] to this modifier only when [condition] holds, keeping modifier chains unbroken.
 */
fun Modifier.conditional(condition: Boolean, ifTrue: Modifier.() -> Modifier): Modifier =
    if (condition) then(ifTrue(Modifier)) else this
