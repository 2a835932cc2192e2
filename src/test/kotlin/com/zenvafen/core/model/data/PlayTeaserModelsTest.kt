/*
 * Runs the play teaser models through a plain Moshi instance. Unknown keys are skipped and absent
 * keys leave fields at their defaults. An action comes back unchanged after toJson then fromJson.
 * A string where a number belongs throws JsonDataException.
 */
package com.zenvafen.core.model.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The play teaser JSON goes through the generated Moshi adapters that Moshi finds by @JsonClass. */
@RunWith(RobolectricTestRunner::class)
class PlayTeaserModelsTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun parsesTeaserItemAndKeepsMissingKeysNull() {
        val item = moshi.adapter(PlayTeaserItems::class.java)
            .fromJson("""{"imageUrl":"https://img.example/1.jpg","title":"Sudoku","duration":90,"extra":true}""")
        // Equality with an instance built from only three arguments shows that "extra" was ignored
        // and every other field kept its default.
        assertEquals(PlayTeaserItems(imageUrl = "https://img.example/1.jpg", title = "Sudoku", duration = 90), item)
    }

    @Test
    fun writesActionBackToTheSameJson() {
        val adapter = moshi.adapter(PlayTeaserAction::class.java)
        val action = PlayTeaserAction(backgroundColor = "#000000", text = "Speel", url = "https://games.example/play")
        // The round trip compares equal only if every field survives serialising and parsing.
        assertEquals(action, adapter.fromJson(adapter.toJson(action)))
    }

    @Test
    fun rejectsAWrongType() {
        assertThrows(JsonDataException::class.java) {
            // duration is numeric, so the adapter rejects the string instead of converting it.
            moshi.adapter(PlayTeaserItems::class.java).fromJson("""{"duration":"long"}""")
        }
    }
}
