/*
 * Entities supply a string key; insert does nothing unless overridden.
 */
package nl.garnolin.mcdpg.amalia.model

interface IEntity {
    fun insert() = Unit

    fun key(): String
}
