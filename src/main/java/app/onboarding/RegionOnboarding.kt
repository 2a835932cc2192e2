/*
 * Builds the region onboarding screen: a Scaffold with a plainly colored toolbar wraps a scrolling
 * column that shows an illustration, a centered title and a button. The caller owns navigation and
 * passes it in as onSelectRegionTap, which the button calls directly; the screen keeps no state
 * besides its scroll position.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.AppButton
import app.components.ButtonStyle
import app.typography.AppFonts
import com.pritefen.R

@Composable
fun RegionOnboardingScreen(
    onSelectRegionTap: () -> Unit,
) {
    // The Scaffold and the toolbar share the onboarding background color, so the bar blends into
    // the body.
    Scaffold(
        containerColor = colorResource(R.color.onboarding_background),
        topBar = { RegionOnBoardingToolbar() }
    ) { paddingValues ->
        val buttonHeight = 30.dp

        // The Scaffold padding comes first so the content clears the toolbar; the extra 100.dp
        // bottom padding and the scroll modifier come after it, so the scrollable area sits inside
        // both paddings. The 30.dp value spaces the three children vertically and also pads the
        // title and button sideways.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(bottom = 100.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(buttonHeight),
        ) {
            // This is read from the current configuration, so the image size follows rotation and
            // other configuration changes.
            val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp

            // The image takes half the screen height, e.g. 400.dp on an 800.dp tall screen, and
            // ContentScale.Fit keeps the whole drawable visible inside that box.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(screenHeightDp / 2)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_xxl)),
                painter = painterResource(R.drawable.ic_country_outline),
                contentDescription = "ic_country_outline",
                contentScale = ContentScale.Fit
            )

            // Longer titles are cut off after two lines.
            Text(
                text = stringResource(R.string.region_onboarding_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = buttonHeight),
                color = colorResource(R.color.onboarding_title),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = TextStyle(
                    fontSize = 22.sp,
                    fontFamily = FontFamily(AppFonts.titleFont()),
                    lineHeight = 24.sp,
                    )
            )

            // The test tag lets UI tests find this button.
            AppButton(
                modifier = Modifier
                    .testTag("ChooseRegionButton")
                    .padding(horizontal = buttonHeight),
                text = stringResource(R.string.select_region),
                buttonStyle = ButtonStyle.Primary,
                useFullWidth = true,
                onButtonClick = onSelectRegionTap
            )
        }

    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RegionOnBoardingToolbar() {
    // The title is empty, and the container color is the same whether or not content is scrolled
    // under the bar, so the bar never changes shade.
    TopAppBar(
        title = {},
        colors = TopAppBarColors(
            containerColor = colorResource(R.color.onboarding_background),
            scrolledContainerColor = colorResource(R.color.onboarding_background),
            navigationIconContentColor = colorResource(R.color.onboarding_toolbar_content),
            titleContentColor = colorResource(R.color.onboarding_toolbar_content),
            actionIconContentColor = colorResource(R.color.onboarding_toolbar_content)
        )
    )
}
