/*
 * Draws one article body block by checking its runtime type. Paragraphs and sub headers become
 * padded text. A picture becomes a clickable column with the image and a caption line. An inset
 * calls this same function again for each child. An unrecognised block returns early, so it also
 * skips the trailing spacer.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dallania.module.network.model.ArticleComponent
import com.dallania.module.network.model.InsetComponent
import com.dallania.module.network.model.Paragraph
import com.dallania.module.network.model.PictureComponent
import com.dallania.module.network.model.SubHeader

/**
 * One block of an article's body: text, a sub header, a picture (a tap opens it in the gallery)
 * or an inset with blocks of its own. [spaced] leaves a gap below the block. Blocks the app shows
 * elsewhere (ads, share buttons, suggestions) draw nothing here.
 */
@Composable
fun ArticleComponentItem(
    component: ArticleComponent,
    onLinkClicked: (String) -> Unit,
    navigateToImageGallery: (String) -> Unit,
    spaced: Boolean,
) {
    when (component) {
        is Paragraph -> Text(component.text, modifier = Modifier.padding(horizontal = 16.dp), fontSize = 16.sp, lineHeight = 24.sp)
        is SubHeader -> Text(component.text, modifier = Modifier.padding(horizontal = 16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        is PictureComponent -> component.picture?.let { picture ->
            Column(Modifier.fillMaxWidth().clickable { navigateToImageGallery(picture.url ?: "") }) {
                // A picture whose url is null still draws its caption column and stays clickable.
                // The tap then passes an empty string to navigateToImageGallery.
                if (picture.url != null) AsyncImage(model = picture.url, contentDescription = picture.caption, modifier = Modifier.fillMaxWidth())
                // Caption and credit are joined with a space and null values are dropped, so
                // "Sunset" and "Credit text" give "Sunset Credit text". When both are null the
                // caption line is left out.
                listOfNotNull(picture.caption, picture.credit).takeIf { it.isNotEmpty() }?.let {
                    Text(it.joinToString(" "), modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), fontSize = 12.sp)
                }
            }
        }
        is InsetComponent -> Column(Modifier.padding(horizontal = 16.dp)) {
            // Every child is spaced except a sub header, so a sub header sits directly on the
            // block below it. The inset's 16dp horizontal padding adds to each child's own
            // padding.
            component.components.forEach { ArticleComponentItem(it, onLinkClicked, navigateToImageGallery, it !is SubHeader) }
        }
        else -> return
    }
    // A PictureComponent whose picture is null draws nothing but still gets this spacer. Only the
    // else branch's return skips it.
    if (spaced) Spacer(Modifier.height(16.dp))
}
