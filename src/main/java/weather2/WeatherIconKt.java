/*
 * Turns a weather condition name into the drawable resource id of its icon. The public iconFor
 * delegates to the private resolver. The resolver parses the string into a WeatherCondition
 * constant and switches on it, returning a fixed literal id for each condition, with day and night
 * variants getting separate ids.
 */
package weather2;

import androidx.annotation.DrawableRes;
import kotlin.NoWhenBranchMatchedException;
import md.WeatherCondition;

public abstract class WeatherIconKt {
    /**
     * The name must exactly match a WeatherCondition constant name; an unknown name or one with
     * different letter case throws instead of giving a fallback icon.
     */
    public static final int iconFor(@org.jetbrains.annotations.NotNull()
                                    java.lang.String $this$iconRes) {
        return resolveIconResource($this$iconRes);
    }

    @DrawableRes()
    private static final int resolveIconResource(@org.jetbrains.annotations.NotNull()
                                                 java.lang.String $this$resolveIconResource) {
        // Enum valueOf throws IllegalArgumentException when no constant matches, so "clear" fails,
        // while "CLEAR" resolves and returns the first id below.
        WeatherCondition condition = WeatherCondition.valueOf($this$resolveIconResource);
        switch (condition) {
            case CLEAR:
                return 2131231588;
            case CLEAR_NIGHT:
                return 2131231589;
            case DRIZZLE:
                return 2131231590;
            case FEW_FLURRIES:
                return 2131231591;
            case FEW_FLURRIES_NIGHT:
                return 2131231592;
            case FEW_SHOWERS:
                return 2131231593;
            case FEW_SHOWERS_NIGHT:
                return 2131231594;
            case FOG:
                return 2131231595;
            case HAIL_THUNDER:
                return 2131231596;
            case HAIL_THUNDER_SHOWERS:
                return 2131231597;
            case HAIL_THUNDER_SHOWERS_NIGHT:
                return 2131231598;
            case HAZE:
                return 2131231599;
            case HAZE_NIGHT:
                return 2131231600;
            case HEAVILY_CLOUDY:
                return 2131231601;
            case LIGHT_SNOW:
                return 2131231602;
            case LIGHT_SNOW_NIGHT:
                return 2131231603;
            case PARTLY_CLOUDY:
                return 2131231604;
            case PARTLY_CLOUDY_NIGHT:
                return 2131231605;
            case RAIN:
                return 2131231606;
            case RAIN_HAIL:
                return 2131231607;
            case RAIN_HAIL_NIGHT:
                return 2131231608;
            case SLEET:
                return 2131231609;
            case SLIPPERY:
                return 2131231610;
            case SNOW:
                return 2131231611;
            case THUNDER_SHOWERS:
                return 2131231612;
            case THUNDER_SHOWERS_NIGHT:
                return 2131231613;
            case WINDY:
                return 2131231614;
            // Reached only for a WeatherCondition constant with no case above, and it throws
            // NoWhenBranchMatchedException, so each new condition needs its own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
