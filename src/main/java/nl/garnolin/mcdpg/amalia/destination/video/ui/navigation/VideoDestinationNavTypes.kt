/*
 * Lets Navigation carry the two page-config enums as route arguments. Each NavType stores the
 * enum's name as a string in the Bundle and reads it back with valueOf. The type map pairs each
 * KType with its NavType for type-safe routes.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.navigation

import android.os.Bundle
import androidx.navigation.NavType
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

internal val AmaliaVideoMountpointNavType = object : NavType<AmaliaVideoMountpoint>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): AmaliaVideoMountpoint? = bundle.getString(key)?.let(AmaliaVideoMountpoint::valueOf)
    // valueOf throws for a string that is not an exact entry name, so only names written by put
    // round-trip.
    override fun parseValue(value: String): AmaliaVideoMountpoint = AmaliaVideoMountpoint.valueOf(value)
    override fun put(bundle: Bundle, key: String, value: AmaliaVideoMountpoint) {
        bundle.putString(key, value.name)
    }
}

internal val AmaliaVideoWallTypeNavType = object : NavType<AmaliaVideoWallType>(isNullableAllowed = false) {
    override fun get(bundle: Bundle, key: String): AmaliaVideoWallType? = bundle.getString(key)?.let(AmaliaVideoWallType::valueOf)
    override fun parseValue(value: String): AmaliaVideoWallType = AmaliaVideoWallType.valueOf(value)
    override fun put(bundle: Bundle, key: String, value: AmaliaVideoWallType) {
        bundle.putString(key, value.name)
    }
}

/**
 * The getter builds a new map on every read.
 */
internal val amaliaVideoPageConfigTypeMap: Map<KType, NavType<out Enum<*>>>
    get() = mapOf(
        typeOf<AmaliaVideoMountpoint>() to AmaliaVideoMountpointNavType,
        typeOf<AmaliaVideoWallType>() to AmaliaVideoWallTypeNavType
    )
