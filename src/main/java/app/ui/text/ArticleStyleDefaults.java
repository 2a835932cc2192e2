/*
 * Holds fixed article style defaults as static constants: padding steps, font family and weight
 * names, font sizes, a scale factor and a text transform keyword. Callers read them through the
 * shared instance, and each getter returns one constant. Nothing is computed or changed after
 * class initialisation.
 */
package app.ui.text;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * 기사 스타일 기본값(간격, 글꼴, 글자 크기, 변환)을 모아두는 객체.
 */
public final class ArticleStyleDefaults {

    /**
     * Paddings are Dp values kept as raw floats at 8, 6 and 4 dp. The numbered copies repeat those
     * values (paddingMedium2 equals paddingMedium at 6 dp), so changing one does not change its
     * twin.
     */
    private static final float paddingLarge = androidx.compose.ui.unit.DpKt.getDp(8f);
    private static final float paddingMedium = androidx.compose.ui.unit.DpKt.getDp(6f);
    private static final float paddingSmall = androidx.compose.ui.unit.DpKt.getDp(4f);
    private static final float paddingMedium2 = androidx.compose.ui.unit.DpKt.getDp(6f);
    private static final float paddingSmall2 = androidx.compose.ui.unit.DpKt.getDp(4f);
    private static final float paddingSmall3 = androidx.compose.ui.unit.DpKt.getDp(4f);

    /**
     * These family name strings are also held separately in ArticleTypeScale, so editing them here
     * leaves that class unchanged.
     */
    private static final String headingFontFamily = "Roboto Slab";
    private static final String displayFontFamily = "Flama Semicondensed";
    /**
     * Font sizes are packed sp TextUnit values stored as long, from 16 sp for headings down to 8
     * sp. Treat them as TextUnit, not as plain numbers.
     */
    private static final long headingFontSize = TextUnitKt.getSp(16.0);
    private static final long bodyFontSize = TextUnitKt.getSp(12.0);
    private static final long captionFontSize = TextUnitKt.getSp(8.0);

    private static final String headingFontWeight = "Bold";
    private static final String titleFontWeight = "Bold";

    /**
     * A scale of 1.0 is the neutral factor.
     */
    private static final float scale = 1.0f;
    private static final String textTransform = "uppercase";

    public static final ArticleStyleDefaults instance = new ArticleStyleDefaults();

    private ArticleStyleDefaults() {
    }

    public final float getPaddingLarge() {
        return paddingLarge;
    }

    public final float getPaddingMedium() {
        return paddingMedium;
    }

    public final float getPaddingMedium2() {
        return paddingMedium2;
    }

    public final float getPaddingSmall2() {
        return paddingSmall2;
    }

    public final String getHeadingFontFamily() {
        return headingFontFamily;
    }

    public final String getDisplayFontFamily() {
        return displayFontFamily;
    }

    public final long getHeadingFontSize() {
        return headingFontSize;
    }

    public final long getBodyFontSize() {
        return bodyFontSize;
    }

    public final String getHeadingFontWeight() {
        return headingFontWeight;
    }

    public final String getTitleFontWeight() {
        return titleFontWeight;
    }

    public final float getScale() {
        return scale;
    }

    public final String getTextTransform() {
        return textTransform;
    }
}
