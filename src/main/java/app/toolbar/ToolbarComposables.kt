/*
 * Builds a top app bar that layers an optional cropped background image under a row of three
 * slots: leading controls, a centred logo or one line of text, and trailing actions.
 * ToolbarComposable picks the bar colour and decides whether the logo shows, then passes every
 * flag and callback to ToolbarContent. ToolbarContent lays out the slots and hands each nullable
 * callback to a small private button composable. Where a button is shown with a null callback,
 * tapping it does nothing; the region button is the exception and is left out entirely when its
 * callback is null.
 */
package app.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.flags.isFlagEnabled
import app.theme.toolbarBackground
import app.theme.toolbarTextStyle
import app.theme.toolbarTitleBackground
import coil.compose.AsyncImage
import com.pritefen.R

/**
 * showBrandLogo is worked out once here and passed down, so the centre slot's content and its
 * width weight always agree. For example, enabled=false with a logo URL still shows the logo,
 * while enabled=false with no URL falls through to subtitle or title text.
 */
@Composable
fun ToolbarComposable(
    title: String?,
    subtitle: String?,
    showMenu: Boolean,
    enabled: Boolean,
    showNavigationIcon: Boolean = false,
    showBrand4040Button: Boolean = false,
    backgroundColorHex: String? = null,
    brandLogoUrl: String? = null,
    backgroundImageUrl: String? = null,
    onSectionsMenuClick: (() -> Unit)? = null,
    onChangeRegionClick: (() -> Unit)? = null,
    onOpenMenuClick: (() -> Unit)? = null,
    onBrand4040Click: (() -> Unit)? = null,
    onNavigationIconClick: (() -> Unit)? = null,
    onSearchClick: (() -> Unit)? = null
) {
    // A brand logo URL always shows the logo, even when the toolbar is not enabled
    val showBrandLogo: Boolean = enabled || brandLogoUrl != null
    // Colour precedence is explicit hex, then title background, then default. "ff0000" and
    // "#ff0000" both become "#ff0000", while a string parseColor cannot read throws
    // IllegalArgumentException during composition. Zero content padding lets the inner Box span
    // the whole bar.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = when {
            // The hex value may come with or without a leading '#'
            backgroundColorHex != null -> Color(android.graphics.Color.parseColor("#" + backgroundColorHex.replace("#", "")))
            // A non-null title selects this colour even when a subtitle is also set.
            title != null -> MaterialTheme.colors.toolbarTitleBackground
            else -> MaterialTheme.colors.toolbarBackground
        },
        contentPadding = PaddingValues(0.dp)
    ) {
        // Box draws its children in order, so the background image sits beneath the toolbar
        // content.
        Box(modifier = Modifier.fillMaxSize()) {
            if (backgroundImageUrl != null) {
                // A null contentDescription marks the image as decorative for accessibility. Crop
                // fills the bar and trims whatever overflows.
                AsyncImage(
                    model = backgroundImageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Arguments are positional and follow ToolbarContent's parameter order, not this
            // function's. For example, onNavigationIconClick comes before onOpenMenuClick here, so
            // reordering either signature silently swaps callbacks.
            ToolbarContent(
                title,
                subtitle,
                showMenu,
                enabled,
                brandLogoUrl,
                showBrandLogo,
                showBrand4040Button,
                showNavigationIcon,
                onSectionsMenuClick,
                onChangeRegionClick,
                onNavigationIconClick,
                onOpenMenuClick,
                onBrand4040Click,
                onSearchClick
            )
        }
    }
}

@Composable
private fun ToolbarContent(
    title: String?,
    subtitle: String?,
    showMenu: Boolean,
    enabled: Boolean,
    brandLogoUrl: String?,
    showBrandLogo: Boolean,
    showBrand4040Button: Boolean,
    showNavigationIcon: Boolean,
    onSectionsMenuClick: (() -> Unit)?,
    onChangeRegionClick: (() -> Unit)?,
    onNavigationIconClick: (() -> Unit)?,
    onOpenMenuClick: (() -> Unit)?,
    onBrand4040Click: (() -> Unit)?,
    onSearchClick: (() -> Unit)?
) {
    // Slot weights are 1 : 0.5 : 1 with a logo, so the centre gets 0.5/2.5 = 20% of the width.
    // Without a logo they are 1 : 1 : 1, a third each.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicking with a null onNavigationIconClick is a no-op, but the icon still renders.
            if (showNavigationIcon) {
                Image(
                    painter = painterResource(id = R.drawable.ic_domain123),
                    contentDescription = stringResource(id = R.string.brand_update_available),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(role = Role.Button) { onNavigationIconClick?.invoke() },
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.default_brand_background))
                )
            }
            // Needs both the enabled argument and isFlagEnabled returning true for the key
            // "enabled".
            if (enabled && isFlagEnabled("enabled")) {
                SectionsMenuButton { onSectionsMenuClick?.invoke() }
            }
            if (showBrand4040Button) {
                Brand4040Button { onBrand4040Click?.invoke() }
            }
        }

        Box(
            modifier = Modifier.weight(if (showBrandLogo) 0.5f else 1f),
            contentAlignment = Alignment.Center
        ) {
            // Logo outranks subtitle, and subtitle outranks title. With title "News" and subtitle
            // "Local", only "Local" is shown; with neither and no logo, the centre stays empty.
            if (showBrandLogo) {
                BrandLogo(brandLogoUrl)
            } else if (subtitle != null) {
                Text(
                    text = subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = toolbarTextStyle
                )
            } else if (title != null) {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = toolbarTextStyle
                )
            }
        }

        Row(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Search appears only while the toolbar is enabled.
            if (enabled) {
                SearchButton { onSearchClick?.invoke() }
            }
            // Shown only when a title is set, no subtitle is set and a callback exists. For
            // example, title "News" with subtitle null and a handler shows the button; adding any
            // subtitle hides it.
            if (isTitleOnly(title, subtitle) && onChangeRegionClick != null) {
                ChangeRegionButton(onChangeRegionClick)
            }
            MenuButton(showMenu) { onOpenMenuClick?.invoke() }
        }
    }
}

// True when only the title is set; the region can then be changed from the toolbar
fun isTitleOnly(title: String?, subtitle: String?): Boolean = title != null && subtitle == null

@Composable
private fun Brand4040Button(onBrandUpdateClick: () -> Unit) {
    // Padding comes before clickable, so the 8dp start gap is not part of the tap target.
    Box(modifier = Modifier.padding(start = 8.dp).clickable { onBrandUpdateClick() }) {
        Image(painter = painterResource(id = R.drawable.ic_brand_4040), contentDescription = stringResource(id = R.string.brand_logo))
    }
}

@Composable
private fun BrandLogo(brandLogoUrl: String?) {
    // With no URL, which happens when enabled is true but brandLogoUrl is null, the bundled
    // fallback drawable is shown instead.
    if (brandLogoUrl != null) {
        AsyncImage(model = brandLogoUrl, contentDescription = stringResource(id = R.string.brand_logo_description))
    } else {
        Image(painter = painterResource(id = R.drawable.brand_logo_fallback), contentDescription = stringResource(id = R.string.brand_logo_description))
    }
}

@Composable
private fun ChangeRegionButton(onClick: () -> Unit) {
    val regionLabel: String = stringResource(id = R.string.change_region)
    val selectedRegionLabel: String = stringResource(id = R.string.change_region_label)
    // Keeps the ambient text style but forces the toolbar text colour so the label matches the
    // other toolbar text.
    val selectionLabel: TextStyle = LocalTextStyle.current.copy(color = toolbarTextStyle.color)
    // The visible text is change_region_label, but clearAndSetSemantics drops the Text's own
    // semantics. Screen readers therefore announce only the change_region string as a button.
    // minimumInteractiveComponentSize enlarges the touch area around the padded text.
    Text(
        text = selectedRegionLabel,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp)
            .minimumInteractiveComponentSize()
            .clearAndSetSemantics {
                role = Role.Button
                contentDescription = regionLabel
            },
        style = selectionLabel
    )
}

@Composable
private fun SearchButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The icon has no content description, so accessibility services get no label for this
        // button.
        Icon(painter = painterResource(id = R.drawable.ic_search_black_24dp), contentDescription = null)
    }
}

@Composable
private fun SectionsMenuButton(onLogoClick: () -> Unit) {
    IconButton(onClick = onLogoClick) {
        // Like SearchButton, the icon is unlabelled for accessibility.
        Icon(painter = painterResource(id = R.drawable.ic_menu_black_24dp), contentDescription = null)
    }
}
