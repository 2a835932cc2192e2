/*
 * Exposes the general placeholder drawable resource id as one static constant.
 */
package drawable;

import androidx.annotation.DrawableRes;
import com.pritefen.R;

public abstract class PlaceholderIds {
    @DrawableRes()
    public static final int placeholderRes = R.drawable.ic_placeholder_general;
}
