/*
 * Stores core text style constants as private static fields of one shared instance: card spacing,
 * two font presets, a highlight shadow, and many per-element families, sizes, line heights,
 * weights and line scales, with getters for part of them. The shadow is built once during class
 * initialization from A1_2, u0_2.b and f_2.e, and every getter call hands back that same object.
 * All other values are literals or DpKt and TextUnitKt conversions. No method changes state, so
 * reads need no particular order.
 */
package app.ui.text;

import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;
import H0.f_2;
import I0.A1_2;
import I0.u0_2;

/** Core text styles for primitives and decorations. */
public final class CoreTextStyles {

    /**
     * Created before the fields below, because static initializers run in textual order; a
     * constructor that read them would see 0, 0L or null for each value built by a method call or
     * constructor, highlightShadow included.
     */
    public static final CoreTextStyles INSTANCE = new CoreTextStyles();

    /**
     * Spacing values are floats from DpKt.getDp, while font sizes further down are longs from TextUnitKt.getSp.
     * The two kinds are not interchangeable, so give a new value the type of its group. Every card
     * padding and cardSpacing passes 8.0, and cardWidth passes 120.0.
     */
    private static final float cardPaddingTop = DpKt.getDp((float) 8.0);

    private static final float cardPaddingBottom = DpKt.getDp((float) 8.0);

    private static final float cardPaddingStart = DpKt.getDp((float) 8.0);

    /**
     * Once DpKt.getDp returns, this is the plain float 120.0f, fifteen times the 8.0 of each card
     * padding and of cardSpacing.
     */
    private static final float cardWidth = DpKt.getDp((float) 120.0);

    private static final float cardPaddingEnd = DpKt.getDp((float) 8.0);

    private static final float cardSpacing = DpKt.getDp((float) 8.0);

    private static final String primaryFontFamily = "Arial";

    private static final long primaryFontSize = TextUnitKt.getSp(14.0);

    private static final String primaryFontWeight = "Bold";

    /**
     * Letter spacing is a bare float 1.0F, not a TextUnitKt sp long like the font sizes, so this
     * class fixes no unit for it.
     */
    private static final float primaryLetterSpacing = 1.0F;

    private static final String primaryDecoration = "none";

    /**
     * Secondary has only top and bottom padding, both 8.0, and shares its family, 14 sp size,
     * "Bold" weight and 1.0F spacing with primary.
     */
    private static final float secondaryPaddingTop = DpKt.getDp((float) 8.0);

    private static final float secondaryPaddingBottom = DpKt.getDp((float) 8.0);

    private static final String secondaryFontFamily = "Arial";

    private static final long secondaryFontSize = TextUnitKt.getSp(14.0);

    private static final String secondaryFontWeight = "Bold";

    private static final float secondaryLetterSpacing = 1.0F;

    private static final String secondaryDecoration = "none";

    /**
     * The second argument packs two floats into one long: the raw bits of the first shift into the
     * high 32 bits and those of the second fill the low 32. The 0xffffffffL mask stops a negative
     * int from sign-extending; for -1.0f, bits 0xBF800000, the unmasked int would also set all 32
     * high bits. With both floats 0.0 here, the packed long is 0. The object is built once and
     * shared by every caller.
     */
    private static final A1_2 highlightShadow =
            new A1_2(u0_2.b(1291845632), f_2.e((long) Float.floatToRawIntBits((float) 0.0) << 32 | 0xffffffffL & Float.floatToRawIntBits(0.0F)), 2.0F, null);

    /**
     * Only headings use "Roboto Slab"; every per-element family from quote through hint below is
     * "Flama Semicondensed".
     */
    private static final String headingFontFamily = "Roboto Slab";

    private static final String quoteFontFamily = "Flama Semicondensed";

    private static final String labelFontFamily = "Flama Semicondensed";

    private static final String tagFontFamily = "Flama Semicondensed";

    private static final String buttonFontFamily = "Flama Semicondensed";

    private static final String inputFontFamily = "Flama Semicondensed";

    private static final String menuFontFamily = "Flama Semicondensed";

    private static final String tooltipFontFamily = "Flama Semicondensed";

    private static final String footerFontFamily = "Flama Semicondensed";

    private static final String navFontFamily = "Flama Semicondensed";

    private static final String tabFontFamily = "Flama Semicondensed";

    private static final String chipFontFamily = "Flama Semicondensed";

    private static final String badgeFontFamily = "Flama Semicondensed";

    private static final String alertFontFamily = "Flama Semicondensed";

    private static final String toastFontFamily = "Flama Semicondensed";

    private static final String overlineFontFamily = "Flama Semicondensed";

    private static final String subtitleFontFamily = "Flama Semicondensed";

    private static final String captionFontFamily = "Flama Semicondensed";

    private static final String legalFontFamily = "Flama Semicondensed";

    private static final String dialogFontFamily = "Flama Semicondensed";

    private static final String listFontFamily = "Flama Semicondensed";

    private static final String cardFontFamily = "Flama Semicondensed";

    private static final String sectionFontFamily = "Flama Semicondensed";

    private static final String footnoteFontFamily = "Flama Semicondensed";

    private static final String leadFontFamily = "Flama Semicondensed";

    private static final String ctaFontFamily = "Flama Semicondensed";

    private static final String sidebarFontFamily = "Flama Semicondensed";

    private static final String heroFontFamily = "Flama Semicondensed";

    private static final String ledeFontFamily = "Flama Semicondensed";

    private static final String noteFontFamily = "Flama Semicondensed";

    private static final String hintFontFamily = "Flama Semicondensed";

    /**
     * Sizes and line heights are TextUnitKt sp longs; heroSize, for example, packs 40 sp, and
     * adding two raw longs does not add their sp amounts.
     */
    private static final long heroSize = TextUnitKt.getSp(40.0);

    private static final long titleSize = TextUnitKt.getSp(22.0);

    /**
     * Line heights are absolute sp values, separate from the unitless line scale floats further
     * down; titleSize and titleLineHeight both pack 22 sp.
     */
    private static final long titleLineHeight = TextUnitKt.getSp(22.0);

    private static final long captionSize = TextUnitKt.getSp(16.0);

    private static final long bodyLargeSize = TextUnitKt.getSp(28.0);

    private static final long bodyLargeLineHeight = TextUnitKt.getSp(36.0);

    /**
     * bodyLargeTracking also packs 36 sp as a long, the same value as bodyLargeLineHeight.
     */
    private static final long bodyLargeTracking = TextUnitKt.getSp(36.0);

    private static final long bodyMediumSize = TextUnitKt.getSp(22.0);

    private static final long bodyMediumLineHeight = TextUnitKt.getSp(22.0);

    private static final long bodySmallSize = TextUnitKt.getSp(16.0);

    private static final long bodySmallLineHeight = TextUnitKt.getSp(28.0);

    private static final long labelLargeSize = TextUnitKt.getSp(36.0);

    private static final long labelLargeLineHeight = TextUnitKt.getSp(24.0);

    private static final long labelMediumSize = TextUnitKt.getSp(22.0);

    private static final long labelMediumLineHeight = TextUnitKt.getSp(22.0);

    private static final long labelSmallSize = TextUnitKt.getSp(16.0);

    private static final long overlineSize = TextUnitKt.getSp(28.0);

    private static final long overlineLineHeight = TextUnitKt.getSp(36.0);

    private static final long buttonSize = TextUnitKt.getSp(40.0);

    private static final long buttonLineHeight = TextUnitKt.getSp(22.0);

    private static final long captionLineHeight = TextUnitKt.getSp(22.0);

    private static final long footnoteSize = TextUnitKt.getSp(16.0);

    private static final long footnoteLineHeight = TextUnitKt.getSp(28.0);

    private static final long sectionSize = TextUnitKt.getSp(36.0);

    private static final long sectionLineHeight = TextUnitKt.getSp(20.0);

    private static final long linkSize = TextUnitKt.getSp(16.0);

    private static final long linkLineHeight = TextUnitKt.getSp(16.0);

    private static final long chipSize = TextUnitKt.getSp(16.0);

    private static final long chipLineHeight = TextUnitKt.getSp(20.0);

    private static final long tagSize = TextUnitKt.getSp(26.0);

    /**
     * Every weight in this run from tab through link is the string "Bold", each its own field, so
     * changing one leaves the others as they are.
     */
    private static final String tabFontWeight = "Bold";

    private static final String chipFontWeight = "Bold";

    private static final String badgeFontWeight = "Bold";

    private static final String alertFontWeight = "Bold";

    private static final String toastFontWeight = "Bold";

    private static final String overlineFontWeight = "Bold";

    private static final String subtitleFontWeight = "Bold";

    private static final String captionFontWeight = "Bold";

    private static final String legalFontWeight = "Bold";

    private static final String dialogFontWeight = "Bold";

    private static final String listFontWeight = "Bold";

    private static final String cardFontWeight = "Bold";

    private static final String sectionFontWeight = "Bold";

    private static final String rowFontWeight = "Bold";

    private static final String leadFontWeight = "Bold";

    private static final String ctaFontWeight = "Bold";

    private static final String sidebarFontWeight = "Bold";

    private static final String heroFontWeight = "Bold";

    private static final String ledeFontWeight = "Bold";

    private static final String noteFontWeight = "Bold";

    private static final String hintFontWeight = "Bold";

    private static final String quoteFontWeight = "Bold";

    private static final String labelFontWeight = "Bold";

    private static final String tagFontWeight = "Bold";

    private static final String buttonFontWeight = "Bold";

    private static final String inputFontWeight = "Bold";

    private static final String menuFontWeight = "Bold";

    private static final String tooltipFontWeight = "Bold";

    private static final String footerFontWeight = "Bold";

    private static final String navFontWeight = "Bold";

    private static final String linkFontWeight = "Bold";

    /**
     * Line scales are unitless floats from 1.1 up to 1.25; 1.15 and 1.2 do not survive the float
     * cast exactly, becoming about 1.14999998 and 1.20000005.
     */
    private static final float titleLineScale = (float) 1.15;

    private static final float subtitleLineScale = (float) 1.2;

    private static final float captionLineScale = (float) 1.2;

    private static final float bodyLargeLineScale = (float) 1.15;

    private static final float bodyMediumLineScale = (float) 1.15;

    private static final float bodySmallLineScale = (float) 1.15;

    private static final float overlineLineScale = (float) 1.1;

    private static final float buttonLineScale = (float) 1.2;

    private static final float footnoteLineScale = (float) 1.2;

    private static final float labelLargeLineScale = (float) 1.15;

    private static final float labelMediumLineScale = (float) 1.15;

    private static final float labelSmallLineScale = (float) 1.15;

    private static final float linkLineScale = (float) 1.15;

    private static final float chipLineScale = (float) 1.2;

    private static final float tagLineScale = (float) 1.2;

    private static final float sectionLineScale = (float) 1.15;

    private static final float heroLineScale = (float) 1.15;

    private static final float leadLineScale = (float) 1.15;

    private static final float quoteLineScale = (float) 1.15;

    private static final float noteLineScale = (float) 1.2;

    private static final float hintLineScale = (float) 1.2;

    private static final float tabLineScale = (float) 1.15;

    private static final float menuLineScale = (float) 1.15;

    private static final float tooltipLineScale = (float) 1.15;

    private static final float footerLineScale = (float) 1.2;

    private static final float dialogLineScale = (float) 1.25;

    private static final float listLineScale = (float) 1.25;

    private static final float cardLineScale = (float) 1.15;

    private static final float rowLineScale = (float) 1.2;

    private static final float ctaLineScale = (float) 1.15;

    /**
     * Same "none" literal as the two preset decorations, interned to one object; compare with
     * equals all the same.
     */
    private static final String defaultDecoration = "none";

    /**
     * Private, so callers reach the values only through INSTANCE.
     */
    private CoreTextStyles() {
    }

    /**
     * Returns 8.0f, the plain float DpKt.getDp produced for 8 dp; all four card paddings and
     * cardSpacing return this same value.
     */
    public final float getCardPaddingTop() {
        return cardPaddingTop;
    }

    public final float getCardPaddingBottom() {
        return cardPaddingBottom;
    }

    public final float getCardPaddingStart() {
        return cardPaddingStart;
    }

    public final float getCardWidth() {
        return cardWidth;
    }

    public final float getCardPaddingEnd() {
        return cardPaddingEnd;
    }

    public final float getCardSpacing() {
        return cardSpacing;
    }

    public final String getPrimaryFontFamily() {
        return primaryFontFamily;
    }

    /**
     * Returns the packed sp long for 14, the same value getSecondaryFontSize returns.
     */
    public final long getPrimaryFontSize() {
        return primaryFontSize;
    }

    public final String getPrimaryFontWeight() {
        return primaryFontWeight;
    }

    /**
     * Returns 1.0F directly, with no DpKt or TextUnitKt conversion applied.
     */
    public final float getPrimaryLetterSpacing() {
        return primaryLetterSpacing;
    }

    public final String getPrimaryDecoration() {
        return primaryDecoration;
    }

    public final float getSecondaryPaddingTop() {
        return secondaryPaddingTop;
    }

    public final float getSecondaryPaddingBottom() {
        return secondaryPaddingBottom;
    }

    public final String getSecondaryFontFamily() {
        return secondaryFontFamily;
    }

    public final long getSecondaryFontSize() {
        return secondaryFontSize;
    }

    public final String getSecondaryFontWeight() {
        return secondaryFontWeight;
    }

    public final float getSecondaryLetterSpacing() {
        return secondaryLetterSpacing;
    }

    public final String getSecondaryDecoration() {
        return secondaryDecoration;
    }

    /**
     * Returns the single A1_2 built during class initialization, so every caller shares one object
     * rather than getting a fresh one.
     */
    public final A1_2 getHighlightShadow() {
        return highlightShadow;
    }

    public final String getOverlineFontFamily() {
        return overlineFontFamily;
    }

    /**
     * Returns the packed sp long for 22, equal to labelMediumSize.
     */
    public final long getLabelMediumLineHeight() {
        return labelMediumLineHeight;
    }

    /**
     * Returns "Bold", like every other per-element weight in this class.
     */
    public final String getCtaFontWeight() {
        return ctaFontWeight;
    }

    /**
     * Returns the float nearest 1.2, not an exact 1.2.
     */
    public final float getTagLineScale() {
        return tagLineScale;
    }

    /**
     * Returns the same "none" as getPrimaryDecoration and getSecondaryDecoration.
     */
    public final String getDefaultDecoration() {
        return defaultDecoration;
    }
}
