/*
 * Lets the reader pick media with the system content picker and keeps the chosen Uris in one
 * StateFlow, which the gallery component both renders and trims through its delete callback. The
 * picker callback appends to that flow, the gallery's delete removes by position, and
 * onSaveInstanceState and onCreate carry the list across a recreation. start opens the screen from
 * any Context.
 */
package com.pritefen.bralavio

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import bralavio.components.BralaVioImageGalleryComponent
import com.pritefen.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** "Tip de redactie": the reader picks photos and videos to send with a news tip. */
class BralaVioActivity : ComponentActivity() {

    /**
     * Holds the picks in pick order. The update appends without checking for duplicates, so a Uri
     * picked twice is listed twice.
     */
    private val selectedImages = MutableStateFlow<List<Uri>>(emptyList())

    /**
     * Registration must happen before the activity is started, which is why it sits in a field
     * initializer. A cancelled pick yields an empty list, so the update leaves the selection
     * unchanged.
     */
    private val pickMedia = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        selectedImages.update { it + uris }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picked media outlive a recreation (a rotation).
        savedInstanceState?.let { BundleCompat.getParcelableArrayList(it, SELECTED_IMAGES, Uri::class.java) }?.let { selectedImages.value = it }
        setContent {
            MaterialTheme {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    Text(stringResource(R.string.bralavio_title), style = MaterialTheme.typography.h6)
                    Button(onClick = { pickMedia.launch("*/*") }) {
                        Text(stringResource(R.string.bralavio_add_media))
                    }
                    // The gallery reports a position in the current list. filterIndexed drops only
                    // that position, so an equal Uri elsewhere stays, and an index out of range
                    // changes nothing.
                    BralaVioImageGalleryComponent(
                        selectedImagesFlow = selectedImages,
                        onImageDeleted = { index -> selectedImages.update { it.filterIndexed { i, _ -> i != index } } },
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into an ArrayList because putParcelableArrayList takes that type; Uri
        // is Parcelable.
        outState.putParcelableArrayList(SELECTED_IMAGES, ArrayList(selectedImages.value))
    }

    companion object {
        /**
         * The same key is used to write the list in onSaveInstanceState and to read it back in
         * onCreate.
         */
        private const val SELECTED_IMAGES = "selectedImages"

        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application, start
            // this screen.
            context.startActivity(Intent(context, BralaVioActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
