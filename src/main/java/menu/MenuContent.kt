/*
 * Draws the super menu from the view model's state: a lazy list of blocks once any exist,
 * otherwise an error with a retry button, otherwise a spinner. Each block is matched by type and
 * drawn either as a titled list of link rows or as a single one-liner. Several block types are
 * converted to OneLinerItem so one composable draws them all. Every click goes to MenuNavigator,
 * which decides where it leads.
 */
package menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallania.module.network.model.AccountSuperMenu
import com.dallania.module.network.model.DigitalNewspaperItem
import com.dallania.module.network.model.FunItem
import com.dallania.module.network.model.NewsData
import com.dallania.module.network.model.OneLinerItem
import com.dallania.module.network.model.OtherItem
import com.dallania.module.network.model.PlayItem
import com.dallania.module.network.model.PodcastItem
import com.dallania.module.network.model.RegionItem
import com.dallania.module.network.model.RowItem
import com.dallania.module.network.model.SuperMenuBasic
import com.dallania.module.network.model.SuperRowItem
import com.pritefen.R

/** The super menu: its blocks in the order the API gives them; a failed load offers to try again. */
@Composable
fun MenuContent(viewModelOf: SuperMenuViewModel, refreshScreen: () -> Unit, navigator: MenuNavigator) {
    val state by viewModelOf.state.collectAsState()
    // Order matters here. Loaded components win over the error flag, so a failed refresh while
    // blocks are shown keeps the blocks and hides the error. A state with no components and no
    // error shows the spinner.
    when {
        state.components.isNotEmpty() -> LazyColumn {
            // Items have no explicit key, so each block is tracked by its position in the list.
            items(state.components) { MenuBlock(it, navigator) }
        }
        // Reached only when there are no components. Retry calls refreshScreen as the caller
        // supplied it.
        state.isError -> Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.supermenu_error))
            Button(onClick = refreshScreen) { Text(stringResource(R.string.supermenu_retry)) }
        }
        else -> CircularProgressIndicator(Modifier.padding(16.dp))
    }
}

@Composable
private fun MenuBlock(block: SuperMenuBasic, navigator: MenuNavigator) {
    // A block of none of these types draws nothing but still gets the divider below.
    when (block) {
        is AccountSuperMenu -> Column(Modifier.padding(16.dp)) {
            // Only the signed-out title, subtitle and button text are used here. On click,
            // openAccount chooses between login and the profile menu.
            Text(block.getTitleSignedOutOrEmpty(), style = MaterialTheme.typography.h6)
            Text(block.getSubtitleSignedOutOrEmpty())
            Button(onClick = navigator::openAccount) { Text(block.getLoginButtonTextOrEmpty()) }
        }
        is NewsData -> {
            // Each NewsData block keeps its own flag, and nothing here sets it back to false.
            var showAll by remember { mutableStateOf(false) }
            // Collapsed shows highlighted and expanded shows all; a null list gives no rows. For
            // example, with 3 highlighted and 10 in all, tapping the button redraws the block with
            // 10 rows.
            Rows(block.title, block.subtitle, (if (showAll) block.all else block.highlighted).orEmpty(), navigator)
            // The button is hidden once the block is expanded, and also when its label is empty.
            if (!showAll && block.showAllButton.isNotEmpty()) {
                TextButton(onClick = { showAll = true }) { Text(block.showAllButton) }
            }
        }
        is PodcastItem -> Rows(block.title, block.subtitle, block.itemsValue.orEmpty(), navigator)
        is SuperRowItem -> Rows(block.title.orEmpty(), "", block.items.orEmpty(), navigator)
        is OneLinerItem -> OneLiner(block, navigator)
        is FunItem -> OneLiner(block.toOneLinerItem(), navigator)
        is PlayItem -> OneLiner(block.asOneLinerItem(), navigator)
        is DigitalNewspaperItem -> OneLiner(block.toOneLinerItem(), navigator)
        is OtherItem -> OneLiner(OneLinerItem(block.title, block.subtitle), navigator)
        is RegionItem -> OneLiner(OneLinerItem(block.titleOrEmpty, block.subtitleOrEmpty), navigator)
    }
    // Every block, including one that draws nothing, is followed by a divider.
    Divider()
}

/**
 * An empty title or subtitle is left out, so a SuperRowItem, which passes "", never shows a
 * subtitle.
 */
@Composable
private fun Rows(title: String, subtitle: String, rows: List<RowItem>, navigator: MenuNavigator) {
    Column(Modifier.padding(top = 16.dp)) {
        if (title.isNotEmpty()) Text(title, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h6)
        if (subtitle.isNotEmpty()) Text(subtitle, Modifier.padding(horizontal = 16.dp))
        // Each row is a full-width clickable text. A row with an empty uri still takes the click,
        // but openLink returns early for null or empty links.
        rows.forEach { row ->
            Text(row.titleOrEmpty, Modifier.fillMaxWidth().clickable { navigator.openLink(row.uriOrEmpty) }.padding(16.dp))
        }
    }
}

@Composable
private fun OneLiner(item: OneLinerItem, navigator: MenuNavigator) {
    // The whole one-liner is the click target. An empty deeplink is ignored by openLink.
    Column(Modifier.fillMaxWidth().clickable { navigator.openLink(item.deeplink) }.padding(16.dp)) {
        Text(item.title, style = MaterialTheme.typography.subtitle1)
        // The subtitle line is drawn only when it is not empty.
        if (item.subtitle.isNotEmpty()) Text(item.subtitle)
    }
}
