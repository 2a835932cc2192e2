/*
 * Shows a production's thumbnail and title in an inflated tile layout. Assigning productionInfo
 * calls update, which loads the image sized to the view's measured width and sets the title. The
 * title font is applied on each attach from a provider fetched lazily through Koin.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgRecoTileBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider

/**
 * A tile that displays a recommended production's image and title.
 */
class RecommendationTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), AmaliaKoinComponent {

    private val binding: McdpgRecoTileBinding = McdpgRecoTileBinding.inflate(LayoutInflater.from(context), this, true)

    private val fontsProvider: AmaliaVideoUiFontsProvider by lazy { getKoin().get<AmaliaVideoUiFontsProvider>() }

    /**
     * The [ProductionInfo] to display in this view.
     */
    var productionInfo: ProductionInfo? = null
        set(value) {
            field = value
            // Assigning null leaves the previously shown image and title unchanged, because update
            // skips a null value.
            update()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(binding) {
            title.setMcdpgFont(fontsProvider.recommendations)
        }
    }

    /**
     * Update the view with the current [productionInfo].
     */
    fun update() {
        productionInfo?.let {
            // measuredWidth is 0 before the first measure pass, and a null image loads an empty
            // URL.
            binding.thumbnail.loadUrl(it.image?.buildUrl(measuredWidth) ?: "")
            binding.title.text = it.title
        }
    }
}
