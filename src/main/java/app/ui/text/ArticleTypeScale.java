/*
 * Holds fixed article layout and typography constants: image sizes, a divider thickness, and font
 * family, size, weight, line height, decoration and spacing values for body, display, label,
 * heading, caption, bold caption and title text. Numbered fields form parallel variants 1 to 10,
 * so one suffix picks matching values across styles. For example, variant 8 gives 88 dp and 118 dp
 * images, 28 sp display text and 16 sp heading and title text. Everything is set once at class
 * initialisation and read through getters on the shared instance, which expose only some of the
 * variants.
 */
package app.ui.text;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * 이미지 크기, 간격, 글꼴 스타일 값을 모아두는 객체.
 * 번호가 붙은 값(1~10)은 스타일마다 같은 순서의 변형별 값입니다.
 */
public final class ArticleTypeScale {

    /**
     * Small image sizes, in dp kept as raw floats, take two values: 150 for variants 1, 4, 5 and
     * 10, and 88 for the rest. Changing a small size does not touch the matching large size below.
     */
    private static final float imageSizeSmall1 = androidx.compose.ui.unit.DpKt.getDp(150f);
    private static final float imageSizeSmall2 = androidx.compose.ui.unit.DpKt.getDp(88f);
    private static final float imageSizeSmall3 = androidx.compose.ui.unit.DpKt.getDp(88f);
    private static final float imageSizeSmall4 = androidx.compose.ui.unit.DpKt.getDp(150f);
    private static final float imageSizeSmall5 = androidx.compose.ui.unit.DpKt.getDp(150f);
    private static final float imageSizeSmall6 = androidx.compose.ui.unit.DpKt.getDp(88f);
    private static final float imageSizeSmall7 = androidx.compose.ui.unit.DpKt.getDp(88f);
    private static final float imageSizeSmall8 = androidx.compose.ui.unit.DpKt.getDp(88f);
    private static final float imageSizeSmall9 = androidx.compose.ui.unit.DpKt.getDp(88f);
    private static final float imageSizeSmall10 = androidx.compose.ui.unit.DpKt.getDp(150f);
    /**
     * Large sizes follow the same split, 200 dp against 118 dp, so each large value stays above
     * the small value of its variant (150 to 200, 88 to 118).
     */
    private static final float imageSizeLarge1 = androidx.compose.ui.unit.DpKt.getDp(200f);
    private static final float imageSizeLarge2 = androidx.compose.ui.unit.DpKt.getDp(118f);
    private static final float imageSizeLarge3 = androidx.compose.ui.unit.DpKt.getDp(118f);
    private static final float imageSizeLarge4 = androidx.compose.ui.unit.DpKt.getDp(200f);
    private static final float imageSizeLarge5 = androidx.compose.ui.unit.DpKt.getDp(200f);
    private static final float imageSizeLarge6 = androidx.compose.ui.unit.DpKt.getDp(118f);
    private static final float imageSizeLarge7 = androidx.compose.ui.unit.DpKt.getDp(118f);
    private static final float imageSizeLarge8 = androidx.compose.ui.unit.DpKt.getDp(118f);
    private static final float imageSizeLarge9 = androidx.compose.ui.unit.DpKt.getDp(118f);
    private static final float imageSizeLarge10 = androidx.compose.ui.unit.DpKt.getDp(200f);
    /**
     * Divider thickness is a single 2 dp value that no variant changes.
     */
    private static final float dividerThickness = androidx.compose.ui.unit.DpKt.getDp(2f);

    /**
     * Body text has three family names and three weights instead of numbered variants. All three
     * weights are the same regular keyword, so choosing primary, secondary or tertiary changes
     * only the family.
     */
    private static final String bodyFontFamilyPrimary = "Roboto Slab";
    private static final String bodyFontFamilySecondary = "Arial";
    private static final String bodyFontFamilyTertiary = "Roboto";
    /**
     * One packed 14 sp TextUnit stored as long, shared by every body family.
     */
    private static final long bodyFontSize = TextUnitKt.getSp(14.0);
    private static final String bodyFontWeightPrimary = "Regular";
    private static final String bodyFontWeightSecondary = "Regular";
    private static final String bodyFontWeightTertiary = "Regular";
    /**
     * Line heights in this class are bare float factors with no unit. If one is applied to the 14
     * sp body size, 1.4 gives 19.6 sp.
     */
    private static final float bodyLineHeight = 1.4f;
    /**
     * Decorations are kept as keyword strings rather than typed values; body uses "none".
     */
    private static final String bodyTextDecoration = "none";

    /**
     * Display text uses one family and one bold weight for every variant; only size and line
     * height change with the number.
     */
    private static final String displayFontFamily = "Flama Semicondensed";
    /**
     * Display sizes fall into three tiers: 38 sp for variants 1, 4, 5 and 10, 32 sp for 6 and 9,
     * and 28 sp for 2, 3, 7 and 8. The 38 sp variants are exactly those with 150 dp small images.
     */
    private static final long displayFontSize1 = TextUnitKt.getSp(38.0);
    private static final long displayFontSize2 = TextUnitKt.getSp(28.0);
    private static final long displayFontSize3 = TextUnitKt.getSp(28.0);
    private static final long displayFontSize4 = TextUnitKt.getSp(38.0);
    private static final long displayFontSize5 = TextUnitKt.getSp(38.0);
    private static final long displayFontSize6 = TextUnitKt.getSp(32.0);
    private static final long displayFontSize7 = TextUnitKt.getSp(28.0);
    private static final long displayFontSize8 = TextUnitKt.getSp(28.0);
    private static final long displayFontSize9 = TextUnitKt.getSp(32.0);
    private static final long displayFontSize10 = TextUnitKt.getSp(38.0);
    private static final String displayFontWeight = "Bold";
    /**
     * Every display line height is 1.0, so the variant number does not change display leading.
     */
    private static final float displayLineHeight1 = 1.0f;
    private static final float displayLineHeight2 = 1.0f;
    private static final float displayLineHeight3 = 1.0f;
    private static final float displayLineHeight4 = 1.0f;
    private static final float displayLineHeight5 = 1.0f;
    private static final float displayLineHeight6 = 1.0f;
    private static final float displayLineHeight7 = 1.0f;
    private static final float displayLineHeight8 = 1.0f;
    private static final float displayLineHeight9 = 1.0f;
    private static final float displayLineHeight10 = 1.0f;
    private static final String displayTextDecoration = "none";
    /**
     * Display spacing has just two numbered values, both 4 dp, outside the 1 to 10 variant
     * numbering.
     */
    private static final float displaySpacing1 = androidx.compose.ui.unit.DpKt.getDp(4f);
    private static final float displaySpacing2 = androidx.compose.ui.unit.DpKt.getDp(4f);

    /**
     * Label text uses one family and a bold weight, and its size stays at 14 sp across all ten
     * variants.
     */
    private static final String labelFontFamily = "Arial";
    private static final long labelFontSize1 = TextUnitKt.getSp(14.0);
    private static final long labelFontSize2 = TextUnitKt.getSp(14.0);
    private static final long labelFontSize3 = TextUnitKt.getSp(14.0);
    private static final long labelFontSize4 = TextUnitKt.getSp(14.0);
    private static final long labelFontSize5 = TextUnitKt.getSp(14.0);
    private static final long labelFontSize6 = TextUnitKt.getSp(14.0);
    private static final long labelFontSize7 = TextUnitKt.getSp(14.0);
    private static final long labelFontSize8 = TextUnitKt.getSp(14.0);
    private static final long labelFontSize9 = TextUnitKt.getSp(14.0);
    private static final long labelFontSize10 = TextUnitKt.getSp(14.0);
    private static final String labelFontWeight = "Bold";
    /**
     * Label line heights are all 1.4, the same factor as body text.
     */
    private static final float labelLineHeight1 = 1.4f;
    private static final float labelLineHeight2 = 1.4f;
    private static final float labelLineHeight3 = 1.4f;
    private static final float labelLineHeight4 = 1.4f;
    private static final float labelLineHeight5 = 1.4f;
    private static final float labelLineHeight6 = 1.4f;
    private static final float labelLineHeight7 = 1.4f;
    private static final float labelLineHeight8 = 1.4f;
    private static final float labelLineHeight9 = 1.4f;
    private static final float labelLineHeight10 = 1.4f;
    private static final String labelTextDecoration = "none";
    /**
     * Four label spacing values, each 4 dp, also outside the 1 to 10 variant numbering.
     */
    private static final float labelSpacing1 = androidx.compose.ui.unit.DpKt.getDp(4f);
    private static final float labelSpacing2 = androidx.compose.ui.unit.DpKt.getDp(4f);
    private static final float labelSpacing3 = androidx.compose.ui.unit.DpKt.getDp(4f);
    private static final float labelSpacing4 = androidx.compose.ui.unit.DpKt.getDp(4f);

    /**
     * Heading text keeps one family, one bold weight and one decoration; only size and line height
     * vary by variant.
     */
    private static final String headingFontFamily = "Flama Semicondensed";
    /**
     * Heading sizes are 18, 16 or 14 sp, grouped like the display sizes: variants 1, 4, 5 and 10
     * largest, 6 and 9 smallest. The title sizes below repeat these ten values exactly.
     */
    private static final long headingFontSize1 = TextUnitKt.getSp(18.0);
    private static final long headingFontSize2 = TextUnitKt.getSp(16.0);
    private static final long headingFontSize3 = TextUnitKt.getSp(16.0);
    private static final long headingFontSize4 = TextUnitKt.getSp(18.0);
    private static final long headingFontSize5 = TextUnitKt.getSp(18.0);
    private static final long headingFontSize6 = TextUnitKt.getSp(14.0);
    private static final long headingFontSize7 = TextUnitKt.getSp(16.0);
    private static final long headingFontSize8 = TextUnitKt.getSp(16.0);
    private static final long headingFontSize9 = TextUnitKt.getSp(14.0);
    private static final long headingFontSize10 = TextUnitKt.getSp(18.0);
    private static final String headingFontWeight = "Bold";
    /**
     * Line height rises as the size falls: 1.1 at 18 sp, 1.25 at 16 sp and 1.4 at 14 sp. If the
     * factor multiplies the size, every variant lands near 20 sp: 18 × 1.1 = 19.8, 16 × 1.25 = 20,
     * 14 × 1.4 = 19.6.
     */
    private static final float headingLineHeight1 = 1.1f;
    private static final float headingLineHeight2 = 1.25f;
    private static final float headingLineHeight3 = 1.25f;
    private static final float headingLineHeight4 = 1.1f;
    private static final float headingLineHeight5 = 1.1f;
    private static final float headingLineHeight6 = 1.4f;
    private static final float headingLineHeight7 = 1.25f;
    private static final float headingLineHeight8 = 1.25f;
    private static final float headingLineHeight9 = 1.4f;
    private static final float headingLineHeight10 = 1.1f;
    private static final String headingTextDecoration = "none";
    /**
     * A second heading decoration holds the strike-through keyword, next to the plain "none"
     * value.
     */
    private static final String headingStrikeDecoration = "line-through";

    /**
     * Caption text is uniform: every variant is 14 sp with line height 1.4, in a regular weight.
     */
    private static final String captionFontFamily = "Arial";
    private static final long captionFontSize1 = TextUnitKt.getSp(14.0);
    private static final long captionFontSize2 = TextUnitKt.getSp(14.0);
    private static final long captionFontSize3 = TextUnitKt.getSp(14.0);
    private static final long captionFontSize4 = TextUnitKt.getSp(14.0);
    private static final long captionFontSize5 = TextUnitKt.getSp(14.0);
    private static final long captionFontSize6 = TextUnitKt.getSp(14.0);
    private static final long captionFontSize7 = TextUnitKt.getSp(14.0);
    private static final long captionFontSize8 = TextUnitKt.getSp(14.0);
    private static final long captionFontSize9 = TextUnitKt.getSp(14.0);
    private static final long captionFontSize10 = TextUnitKt.getSp(14.0);
    private static final String captionFontWeight = "Regular";
    private static final float captionLineHeight1 = 1.4f;
    private static final float captionLineHeight2 = 1.4f;
    private static final float captionLineHeight3 = 1.4f;
    private static final float captionLineHeight4 = 1.4f;
    private static final float captionLineHeight5 = 1.4f;
    private static final float captionLineHeight6 = 1.4f;
    private static final float captionLineHeight7 = 1.4f;
    private static final float captionLineHeight8 = 1.4f;
    private static final float captionLineHeight9 = 1.4f;
    private static final float captionLineHeight10 = 1.4f;
    private static final String captionTextDecoration = "none";

    /**
     * The bold caption set matches the caption set value for value and differs only in its bold
     * weight. Editing one set leaves the other untouched.
     */
    private static final String captionBoldFontFamily = "Arial";
    private static final long captionBoldFontSize1 = TextUnitKt.getSp(14.0);
    private static final long captionBoldFontSize2 = TextUnitKt.getSp(14.0);
    private static final long captionBoldFontSize3 = TextUnitKt.getSp(14.0);
    private static final long captionBoldFontSize4 = TextUnitKt.getSp(14.0);
    private static final long captionBoldFontSize5 = TextUnitKt.getSp(14.0);
    private static final long captionBoldFontSize6 = TextUnitKt.getSp(14.0);
    private static final long captionBoldFontSize7 = TextUnitKt.getSp(14.0);
    private static final long captionBoldFontSize8 = TextUnitKt.getSp(14.0);
    private static final long captionBoldFontSize9 = TextUnitKt.getSp(14.0);
    private static final long captionBoldFontSize10 = TextUnitKt.getSp(14.0);
    private static final String captionBoldFontWeight = "Bold";
    private static final float captionBoldLineHeight1 = 1.4f;
    private static final float captionBoldLineHeight2 = 1.4f;
    private static final float captionBoldLineHeight3 = 1.4f;
    private static final float captionBoldLineHeight4 = 1.4f;
    private static final float captionBoldLineHeight5 = 1.4f;
    private static final float captionBoldLineHeight6 = 1.4f;
    private static final float captionBoldLineHeight7 = 1.4f;
    private static final float captionBoldLineHeight8 = 1.4f;
    private static final float captionBoldLineHeight9 = 1.4f;
    private static final float captionBoldLineHeight10 = 1.4f;
    private static final String captionBoldTextDecoration = "none";
    /**
     * Title spacing is a single 12 dp value, three times the 4 dp label and display spacing.
     */
    private static final float titleSpacing = androidx.compose.ui.unit.DpKt.getDp(12f);

    /**
     * Title text has three family names, but all three weights are bold, so choosing primary,
     * secondary or tertiary changes only the family.
     */
    private static final String titleFontFamilyPrimary = "Roboto Slab";
    private static final String titleFontFamilySecondary = "Flama Semicondensed";
    private static final String titleFontFamilyTertiary = "Roboto";
    /**
     * Title sizes copy the heading sizes variant for variant: 18, 16, 16, 18, 18, 14, 16, 16, 14,
     * 18 sp.
     */
    private static final long titleFontSize1 = TextUnitKt.getSp(18.0);
    private static final long titleFontSize2 = TextUnitKt.getSp(16.0);
    private static final long titleFontSize3 = TextUnitKt.getSp(16.0);
    private static final long titleFontSize4 = TextUnitKt.getSp(18.0);
    private static final long titleFontSize5 = TextUnitKt.getSp(18.0);
    private static final long titleFontSize6 = TextUnitKt.getSp(14.0);
    private static final long titleFontSize7 = TextUnitKt.getSp(16.0);
    private static final long titleFontSize8 = TextUnitKt.getSp(16.0);
    private static final long titleFontSize9 = TextUnitKt.getSp(14.0);
    private static final long titleFontSize10 = TextUnitKt.getSp(18.0);
    private static final String titleFontWeightPrimary = "Bold";
    private static final String titleFontWeightSecondary = "Bold";
    private static final String titleFontWeightTertiary = "Bold";
    /**
     * Title line heights differ from the heading ones: 1.25 for variants 2, 3, 7 and 8 and 1.3 for
     * the rest, including the 14 sp variants 6 and 9, where headings use 1.4.
     */
    private static final float titleLineHeight1 = 1.3f;
    private static final float titleLineHeight2 = 1.25f;
    private static final float titleLineHeight3 = 1.25f;
    private static final float titleLineHeight4 = 1.3f;
    private static final float titleLineHeight5 = 1.3f;
    private static final float titleLineHeight6 = 1.3f;
    private static final float titleLineHeight7 = 1.25f;
    private static final float titleLineHeight8 = 1.25f;
    private static final float titleLineHeight9 = 1.3f;
    private static final float titleLineHeight10 = 1.3f;
    private static final String titleTextDecoration = "none";

    /**
     * Shared instance; because the constructor is private, code outside the class cannot create
     * another.
     */
    public static final ArticleTypeScale instance = new ArticleTypeScale();

    private ArticleTypeScale() {
    }

    /**
     * Returns label spacing variant 3, 4 dp, as a raw Dp float.
     */
    public final float getLabelSpacing3() {
        return labelSpacing3;
    }

    public final String getHeadingFontFamily() {
        return headingFontFamily;
    }

    /**
     * Heading variants 7 and 8 both return 16 sp.
     */
    public final long getHeadingFontSize7() {
        return headingFontSize7;
    }

    public final long getHeadingFontSize8() {
        return headingFontSize8;
    }

    public final String getHeadingFontWeight() {
        return headingFontWeight;
    }

    /**
     * Returns 1.25, the factor paired with the 16 sp heading size of variant 8.
     */
    public final float getHeadingLineHeight8() {
        return headingLineHeight8;
    }

    public final String getHeadingTextDecoration() {
        return headingTextDecoration;
    }

    public final String getCaptionFontFamily() {
        return captionFontFamily;
    }

    /**
     * Caption variants 8 and 10 both return 14 sp, so choosing between these getters does not
     * change the size.
     */
    public final long getCaptionFontSize8() {
        return captionFontSize8;
    }

    public final long getCaptionFontSize10() {
        return captionFontSize10;
    }

    public final String getCaptionFontWeight() {
        return captionFontWeight;
    }

    public final float getCaptionLineHeight10() {
        return captionLineHeight10;
    }

    public final String getCaptionTextDecoration() {
        return captionTextDecoration;
    }

    public final String getCaptionBoldFontFamily() {
        return captionBoldFontFamily;
    }

    /**
     * Bold caption variant 8 returns 14 sp, the same as the plain caption.
     */
    public final long getCaptionBoldFontSize8() {
        return captionBoldFontSize8;
    }

    public final String getCaptionBoldFontWeight() {
        return captionBoldFontWeight;
    }

    public final float getCaptionBoldLineHeight8() {
        return captionBoldLineHeight8;
    }

    public final String getCaptionBoldTextDecoration() {
        return captionBoldTextDecoration;
    }

    public final float getTitleSpacing() {
        return titleSpacing;
    }

    /**
     * The three title family getters return three different name strings.
     */
    public final String getTitleFontFamilyPrimary() {
        return titleFontFamilyPrimary;
    }

    public final String getTitleFontFamilySecondary() {
        return titleFontFamilySecondary;
    }

    public final String getTitleFontFamilyTertiary() {
        return titleFontFamilyTertiary;
    }

    public final long getTitleFontSize8() {
        return titleFontSize8;
    }

    public final String getTitleFontWeightPrimary() {
        return titleFontWeightPrimary;
    }

    public final String getTitleFontWeightSecondary() {
        return titleFontWeightSecondary;
    }

    public final String getTitleFontWeightTertiary() {
        return titleFontWeightTertiary;
    }

    /**
     * Variant 8 small image size is 88 dp; its large counterpart returns 118 dp.
     */
    public final float getImageSizeSmall8() {
        return imageSizeSmall8;
    }

    public final float getTitleLineHeight8() {
        return titleLineHeight8;
    }

    public final float getImageSizeLarge8() {
        return imageSizeLarge8;
    }

    public final String getTitleTextDecoration() {
        return titleTextDecoration;
    }

    public final float getDividerThickness() {
        return dividerThickness;
    }

    public final String getBodyFontFamilyPrimary() {
        return bodyFontFamilyPrimary;
    }

    public final String getBodyFontFamilySecondary() {
        return bodyFontFamilySecondary;
    }

    public final String getBodyFontFamilyTertiary() {
        return bodyFontFamilyTertiary;
    }

    public final long getBodyFontSize() {
        return bodyFontSize;
    }

    public final String getBodyFontWeightPrimary() {
        return bodyFontWeightPrimary;
    }

    public final String getBodyFontWeightSecondary() {
        return bodyFontWeightSecondary;
    }

    public final String getBodyFontWeightTertiary() {
        return bodyFontWeightTertiary;
    }

    public final float getBodyLineHeight() {
        return bodyLineHeight;
    }

    public final String getBodyTextDecoration() {
        return bodyTextDecoration;
    }

    public final String getDisplayFontFamily() {
        return displayFontFamily;
    }

    /**
     * Display variant 8 returns 28 sp, while variant 10 returns 38 sp.
     */
    public final long getDisplayFontSize8() {
        return displayFontSize8;
    }

    public final long getDisplayFontSize10() {
        return displayFontSize10;
    }

    public final String getDisplayFontWeight() {
        return displayFontWeight;
    }

    /**
     * Returns 1.0, the same as every display variant.
     */
    public final float getDisplayLineHeight8() {
        return displayLineHeight8;
    }

    public final float getDisplaySpacing1() {
        return displaySpacing1;
    }

    public final float getDisplaySpacing2() {
        return displaySpacing2;
    }

    public final String getLabelFontFamily() {
        return labelFontFamily;
    }

    /**
     * Label variant 8 returns 14 sp, like every label variant.
     */
    public final long getLabelFontSize8() {
        return labelFontSize8;
    }

    public final String getLabelFontWeight() {
        return labelFontWeight;
    }

    public final float getLabelLineHeight8() {
        return labelLineHeight8;
    }

    public final String getLabelTextDecoration() {
        return labelTextDecoration;
    }

    /**
     * Label spacing 1 and 2 both return 4 dp.
     */
    public final float getLabelSpacing1() {
        return labelSpacing1;
    }

    public final float getLabelSpacing2() {
        return labelSpacing2;
    }
}
