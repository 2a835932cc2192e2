package nl.garnolin.mcdpg.amalia.common.compose.screensize.category

/** How wide the screen is, in the window size classes' steps (compact below 600 dp, expanded from 840 dp). */
enum class ScreenSizeCategory { Compact, Medium, Expanded }
