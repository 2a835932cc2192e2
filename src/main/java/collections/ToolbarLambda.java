/*
 * Draws one toolbar icon as a stateless composable singleton. invoke unboxes the Compose arguments
 * and calls Content, which resolves a drawable and a string resource and passes both to P_2.a.
 */
package collections;

import I0.s0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pritefen.R;
import j0.P_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content that draws the icon of the collections toolbar. */
final class ToolbarLambda implements Function2 {

	public static final ToolbarLambda instance = new ToolbarLambda();

	public final void Content(Composer composer, int changed) {
		// When the changed flags report no new input and the composer can skip, the whole group is
		// skipped and the earlier output stays.
		if ((changed & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1324903628, changed, -1, "com.pritefen.article.collections.ComposableSingletons$CollectionsToolbarKt.lambda-1.<anonymous> (CollectionsToolbar.kt:72)");

			P_2.a(PainterResources_androidKt.painterResource(R.drawable.favorites, composer, 6), StringResources_androidKt.stringResource(R.string.fullfeed, composer, 6), null, s0_2.b.j(), composer, 3072, 4);
			if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
		}
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		this.Content((Composer)composer, ((Number)changed).intValue());
		return Unit.INSTANCE;
	}
}
