/*
 * Maps a brand code string to the splash drawable and theme style for that brand, or to null when
 * the code is null or not in the fixed list. The constructor is private, so callers reach the
 * mapping through the single INSTANCE. The class keeps no state between calls, and callers must
 * handle a null result themselves.
 */
package brand;

import com.pritefen.R;
import org.jetbrains.annotations.Nullable;
import yh.BrandStyle;

public final class BrandResources {
    /**
     * Sole instance; with no fields, one shared object is enough.
     */
    public static final BrandResources INSTANCE = new BrandResources();

    private BrandResources() {
    }

    /**
     * Matches the code exactly and case-sensitively, and builds a new BrandStyle on each match, so
     * two calls with the same code return distinct objects carrying the same resource ids.
     */
    @Nullable
    public final BrandStyle forBrand(@Nullable String brandCode) {
        // Checked first because a switch on a null String throws NullPointerException; null is
        // treated like an unknown code.
        if (brandCode == null) {
            return null;
        }

        // A String switch compares by hashCode and then equals, so a code that differs only in
        // letter case or has extra spaces falls through to default; for example, the lowercase vk
        // code yields the vk splash and theme, while its uppercase form yields null.
        switch (brandCode) {
            // Each case passes the splash drawable first and the theme second; both are int
            // resource ids, so swapping them would still compile.
            case "net.pellatix.brand.ad":
                return new BrandStyle(
                        R.drawable.splash_ad,
                        R.style.Pellatix_Theme_ForBrand_PG_17_AD
                );
            case "net.pellatix.brand.brabantsdagblad":
                return new BrandStyle(
                        R.drawable.splash_brabants_dagblad,
                        R.style.Pellatix_Theme_ForBrand_PG_35_Brabantsdagblad
                );
            case "net.pellatix.brand.destem":
                return new BrandStyle(
                        R.drawable.splash_destem,
                        R.style.Pellatix_Theme_ForBrand_PG_79_Destem
                );
            case "net.pellatix.brand.destentor":
                return new BrandStyle(
                        R.drawable.splash_destentor,
                        R.style.Pellatix_Theme_ForBrand_PG_82_Destentor
                );
            case "net.pellatix.brand.degelderlander":
                return new BrandStyle(
                        R.drawable.splash_degelderlander,
                        R.style.Pellatix_Theme_ForBrand_PG_101_Degelderlander
                );
            case "net.pellatix.brand.eindhovensdagblad":
                return new BrandStyle(
                        R.drawable.splash_eindhovensdagblad,
                        R.style.Pellatix_Theme_ForBrand_PG_117_Eindhovensdagblad
                );
            case "net.pellatix.brand.parool":
                return new BrandStyle(
                        R.drawable.splash_parool,
                        R.style.Pellatix_Theme_ForBrand_PG_157_Parool
                );
            case "net.pellatix.brand.hln":
                return new BrandStyle(
                        R.drawable.splash_hln,
                        R.style.Pellatix_Theme_ForBrand_PG_458_HLN
                );
            case "net.pellatix.brand.vk":
                return new BrandStyle(
                        R.drawable.splash_vk,
                        R.style.Pellatix_Theme_ForBrand_PG_468_VK
                );
            case "net.pellatix.brand.tubantia":
                return new BrandStyle(
                        R.drawable.splash_tubantia,
                        R.style.Pellatix_Theme_ForBrand_PG_906_Tubantia
                );
            case "net.pellatix.brand.trouw":
                return new BrandStyle(
                        R.drawable.splash_trouw,
                        R.style.Pellatix_Theme_ForBrand_PG_Trouw
                );
            case "net.pellatix.brand.pzc":
                return new BrandStyle(
                        R.drawable.splash_pzc,
                        R.style.Pellatix_Theme_ForBrand_PG_PZC
                );
            case "net.pellatix.brand.7s7":
                return new BrandStyle(
                        R.drawable.splash_7s7,
                        R.style.Pellatix_Theme_ForBrand_PG_7s7
                );
            // Any unrecognized code gets null rather than a default style, the same result as a
            // null code.
            default:
                return null;
        }
    }
}
