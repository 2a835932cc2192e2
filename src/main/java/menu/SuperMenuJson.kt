/*
 * Builds a Moshi instance whose factory takes over every SuperMenuBasic. It first decodes the
 * component as the base type on a peeked copy to read its type. It then decodes the real stream
 * with the class mapped to that type. parse uses this instance, so any SuperMenuBasic values
 * inside the response pass through the factory.
 */
package menu

import com.dallania.module.network.model.AccountSuperMenu
import com.dallania.module.network.model.DigitalNewspaperItem
import com.dallania.module.network.model.FunItem
import com.dallania.module.network.model.NewsData
import com.dallania.module.network.model.OneLinerItem
import com.dallania.module.network.model.OtherItem
import com.dallania.module.network.model.PlayItem
import com.dallania.module.network.model.PodcastItem
import com.dallania.module.network.model.RegionItem
import com.dallania.module.network.model.SuperMenuBasic
import com.dallania.module.network.model.SuperMenuResponse
import com.dallania.module.network.model.SuperRowItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** Reads the super menu: each component becomes the block its "type" names. */
object SuperMenuJson {
    /**
     * A component whose type has no entry here, or is null, is decoded by the base adapter as a
     * plain SuperMenuBasic.
     */
    private val blockClasses = mapOf(
        SuperMenuType.ACCOUNT to AccountSuperMenu::class.java,
        SuperMenuType.NEWS to NewsData::class.java,
        SuperMenuType.REGION to RegionItem::class.java,
        SuperMenuType.PROMOTED to OneLinerItem::class.java,
        SuperMenuType.SUPER_ROW to SuperRowItem::class.java,
        SuperMenuType.PODCAST to PodcastItem::class.java,
        SuperMenuType.PLAY to PlayItem::class.java,
        SuperMenuType.FUN to FunItem::class.java,
        SuperMenuType.DIGITAL_NEWSPAPER to DigitalNewspaperItem::class.java,
        SuperMenuType.OTHER to OtherItem::class.java,
    )

    private val blockFactory = object : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Returning null sends every other type to the adapters Moshi would otherwise use. The
            // == check matches SuperMenuBasic only, not its subclasses, so decoding a subclass
            // below does not loop back into this factory.
            if (type != SuperMenuBasic::class.java) return null
            // nextAdapter skips this factory and gives the adapter Moshi would use without it.
            // Asking moshi.adapter for SuperMenuBasic here would return this factory's adapter
            // again and recurse.
            val basic = moshi.nextAdapter<SuperMenuBasic>(this, type, annotations)
            return object : JsonAdapter<SuperMenuBasic>() {
                override fun fromJson(reader: JsonReader): SuperMenuBasic? {
                    // peekJson reads ahead without consuming input, so the stream is still at the
                    // component's start for the second decode. As a result, every component is
                    // decoded twice.
                    val blockClass = blockClasses[basic.fromJson(reader.peekJson())?.type] ?: return basic.fromJson(reader)
                    return moshi.adapter(blockClass).fromJson(reader)
                }

                // Writing goes through the base adapter, so a block is written as a SuperMenuBasic
                // whatever its subclass.
                override fun toJson(writer: JsonWriter, value: SuperMenuBasic?) = basic.toJson(writer, value)
            }
        }
    }

    /**
     * Built once, when the object is first used, and Moshi caches the adapters it creates on it.
     */
    private val moshi: Moshi = Moshi.Builder().add(blockFactory).build()

    /**
     * Returns null only when the JSON is the literal null. Malformed or mismatched JSON makes
     * fromJson throw.
     */
    fun parse(json: String): SuperMenuResponse? = moshi.adapter(SuperMenuResponse::class.java).fromJson(json)
}
