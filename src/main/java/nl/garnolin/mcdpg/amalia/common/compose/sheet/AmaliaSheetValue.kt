package nl.garnolin.mcdpg.amalia.common.compose.sheet

/**
 * Bottom sheet values to define different rendering models of the bottom sheet.
 */
enum class AmaliaSheetValue {

    /**
     * Sheet that is expanded at the parent's full height
     */
    Expanded,

    /**
     * Sheet that is invisible / not shown
     */
    Hidden
}
