/*
 * Each constant's name forms its DataStore key, so renaming one orphans its stored favourites.
 */
package nl.garnolin.mcdpg.amalia.media.favourites.model

/**
 * Kind of favourite; favourites of each type are stored apart.
 */
public enum class FavouriteType {
    Series,
    Show,
}
