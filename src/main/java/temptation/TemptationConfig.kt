package temptation

import app.temptation.ContentTypeZoneIdMapper
import com.pellatix.temptationsdk.data.model.ContentType

/** The paywall settings screens hand on to the media SDK. */
object TemptationConfig {
    /** The paywall zone (region) that gates videos. */
    fun region(): String = ContentTypeZoneIdMapper().getZoneId(ContentType.VIDEO)
}
