package nl.garnolin.mcdpg.amalia.common.compose.screensize

/** Screen dimensions for the destinations; the common UI Koin list builds it, nothing reads it yet. */
class ScreenSizeDimensionCalculator
