/*
 * Plain enum of constants with no extra data; callers compare or switch on these values.
 */
package menu

/** The kinds of block the super menu is built from (a component's "type"). */
enum class SuperMenuType {
    ACCOUNT,
    NEWS,
    REGION,
    PROMOTED,
    SUPER_ROW,
    PODCAST,
    PLAY,
    FUN,
    DIGITAL_NEWSPAPER,
    OTHER,
}
