/*
 * Lets a preview run once per enum constant; subclasses such as the locale provider only pass the
 * enum class.
 */
package nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.reflect.KClass

/**
 * Supplies every constant of the enum, in declaration order, as a preview parameter.
 */
open class EnumPreviewParameterProvider<T : Enum<T>>(enumClass: KClass<T>) : PreviewParameterProvider<T> {
    override val values: Sequence<T> = enumClass.java.enumConstants.orEmpty().asSequence()
}
