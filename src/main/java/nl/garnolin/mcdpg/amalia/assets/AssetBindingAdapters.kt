/*
 * Lets a TextView set its typeface from a font id, which is looked up through a font repository
 * taken from Koin.
 */
package nl.garnolin.mcdpg.amalia.assets

import android.widget.TextView

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

internal fun TextView.setMcdpgFont(font: Int) {
    typeface = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaFontRepository>()
        .getTypeFace(font)
}
