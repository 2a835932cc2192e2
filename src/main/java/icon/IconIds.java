/*
 * Exposes the general icon drawable resource id as one static constant.
 */
package icon;

import androidx.annotation.DrawableRes;
import com.pritefen.R;

public abstract class IconIds {
    @DrawableRes()
    public static final int iconRes = R.drawable.ic_icon_general;
}
