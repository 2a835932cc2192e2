package layout

/** The layout size classes of the app: phones, small tablets and large tablets. */
enum class SizeClass { SMALL, MEDIUM, LARGE }
