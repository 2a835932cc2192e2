/*
 * Reads and writes DuoTeaser as a JSON object with a single "articleList" key, passing the list to
 * a Moshi List<ArticleItem> adapter and skipping every other key.
 */
package com.dallania.module.network.model

import com.zenvafen.core.model.data.ArticleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DuoTeaserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DuoTeaser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articleList")

  private val nullableListOfArticleItemAdapter: JsonAdapter<List<ArticleItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleItem::class.java),
      emptySet(), "_articleList")

  public override fun fromJson(reader: JsonReader): DuoTeaser {
    // Stays null if the key is missing or holds JSON null; DuoTeaser then exposes an empty
    // articles list.
    var _articleList: List<ArticleItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _articleList = nullableListOfArticleItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DuoTeaser(
        _articleList = _articleList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DuoTeaser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleList")
    // Writes rawArticles rather than articles, so a teaser read without a list goes out as null,
    // or with the key omitted if the writer does not serialize nulls, instead of as an empty
    // array.
    nullableListOfArticleItemAdapter.toJson(writer, value_.rawArticles)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact length of "GeneratedJsonAdapter(DuoTeaser)": 21 + 9 + 1 characters.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DuoTeaser").append(')') }
}
