/*
 * Groups typography constants by category: display, headline, title, subtitle, bodyLarge, body,
 * label, caption, button, overline and chip. Each category has the same twelve fields: heading,
 * main and alt family names, five sizes named Max, Xl, Lg, Md and Sm, three weights, a line scale
 * and a decoration. All are private static fields on one shared INSTANCE, fixed at class
 * initialization. Getters expose the display, body and label groups, with only the Lg size of
 * each, plus part of the overline group.
 */
package app.ui.text;

import androidx.compose.ui.unit.TextUnitKt;

/** Display and category-level typography primitives. */
public final class TypographyScale {

    /**
     * Built before the size fields below are set, since static initializers run in textual order;
     * the empty constructor reads nothing, so no zero shows, but a constructor that read a size
     * would get 0L.
     */
    public static final TypographyScale INSTANCE = new TypographyScale();

    /**
     * In every category the heading family is "Roboto Slab" and the alt family "Arial"; only the
     * main family varies.
     */
    private static final String displayHeadingFamily = "Roboto Slab";

    private static final String displayFontFamily = "Arial";

    private static final String displayAltFamily = "Arial";

    /**
     * All five display sizes pack 18 sp, so getDisplayLgSize returns the same long as the Max, Xl,
     * Md and Sm fields hold.
     */
    private static final long displayMaxSize = TextUnitKt.getSp(18.0);

    private static final long displayXlSize = TextUnitKt.getSp(18.0);

    private static final long displayLgSize = TextUnitKt.getSp(18.0);

    private static final long displayMdSize = TextUnitKt.getSp(18.0);

    private static final long displaySmSize = TextUnitKt.getSp(18.0);

    /**
     * All three display weights are "Regular"; the getters return them as strings for a caller to
     * interpret.
     */
    private static final String displayPrimaryWeight = "Regular";

    private static final String displaySecondaryWeight = "Regular";

    private static final String displayTertiaryWeight = "Regular";

    /**
     * 1.5 is exact as a float, so getDisplayLineScale returns precisely 1.5f.
     */
    private static final float displayLineScale = (float) 1.5;

    /**
     * Every category here uses "underline", unlike the "none" decorations in the other two style
     * classes.
     */
    private static final String displayDecoration = "underline";

    private static final String headlineHeadingFamily = "Roboto Slab";

    private static final String headlineFontFamily = "Arial";

    private static final String headlineAltFamily = "Arial";

    /**
     * Headline sizes all pack 16 sp, below the 18 sp display sizes.
     */
    private static final long headlineMaxSize = TextUnitKt.getSp(16.0);

    private static final long headlineXlSize = TextUnitKt.getSp(16.0);

    private static final long headlineLgSize = TextUnitKt.getSp(16.0);

    private static final long headlineMdSize = TextUnitKt.getSp(16.0);

    private static final long headlineSmSize = TextUnitKt.getSp(16.0);

    private static final String headlinePrimaryWeight = "Regular";

    private static final String headlineSecondaryWeight = "Regular";

    private static final String headlineTertiaryWeight = "Regular";

    private static final float headlineLineScale = (float) 1.5;

    private static final String headlineDecoration = "underline";

    private static final String titleHeadingFamily = "Roboto Slab";

    private static final String titleFontFamily = "Flama Semicondensed";

    private static final String titleAltFamily = "Arial";

    /**
     * Title sizes do not fall in name order: Max 32, Xl 26, Lg 26, Md 32 and Sm 32 sp, so a size
     * name alone does not tell which is larger.
     */
    private static final long titleMaxSize = TextUnitKt.getSp(32.0);

    private static final long titleXlSize = TextUnitKt.getSp(26.0);

    private static final long titleLgSize = TextUnitKt.getSp(26.0);

    private static final long titleMdSize = TextUnitKt.getSp(32.0);

    private static final long titleSmSize = TextUnitKt.getSp(32.0);

    private static final String titlePrimaryWeight = "Bold";

    private static final String titleSecondaryWeight = "Bold";

    private static final String titleTertiaryWeight = "Bold";

    /**
     * (float) 1.2 rounds to about 1.20000005; compare line scales with a tolerance or against
     * float literals.
     */
    private static final float titleLineScale = (float) 1.2;

    private static final String titleDecoration = "underline";

    private static final String subtitleHeadingFamily = "Roboto Slab";

    private static final String subtitleFontFamily = "Flama Semicondensed";

    private static final String subtitleAltFamily = "Arial";

    private static final long subtitleMaxSize = TextUnitKt.getSp(26.0);

    private static final long subtitleXlSize = TextUnitKt.getSp(24.0);

    private static final long subtitleLgSize = TextUnitKt.getSp(24.0);

    private static final long subtitleMdSize = TextUnitKt.getSp(26.0);

    private static final long subtitleSmSize = TextUnitKt.getSp(26.0);

    private static final String subtitlePrimaryWeight = "Bold";

    private static final String subtitleSecondaryWeight = "Bold";

    private static final String subtitleTertiaryWeight = "Bold";

    /**
     * (float) 1.3 becomes about 1.29999995, just below 1.3.
     */
    private static final float subtitleLineScale = (float) 1.3;

    private static final String subtitleDecoration = "underline";

    private static final String bodyLargeHeadingFamily = "Roboto Slab";

    private static final String bodyLargeFontFamily = "Flama Semicondensed";

    private static final String bodyLargeAltFamily = "Arial";

    private static final long bodyLargeMaxSize = TextUnitKt.getSp(20.0);

    private static final long bodyLargeXlSize = TextUnitKt.getSp(20.0);

    private static final long bodyLargeLgSize = TextUnitKt.getSp(20.0);

    private static final long bodyLargeMdSize = TextUnitKt.getSp(20.0);

    private static final long bodyLargeSmSize = TextUnitKt.getSp(20.0);

    private static final String bodyLargePrimaryWeight = "Bold";

    private static final String bodyLargeSecondaryWeight = "Bold";

    private static final String bodyLargeTertiaryWeight = "Bold";

    private static final float bodyLargeLineScale = (float) 1.3;

    private static final String bodyLargeDecoration = "underline";

    private static final String bodyHeadingFamily = "Roboto Slab";

    /**
     * Body uses "Flama Semicondensed" as its main family, like title, subtitle, bodyLarge, label
     * and chip; the other five categories use "Arial".
     */
    private static final String bodyFontFamily = "Flama Semicondensed";

    private static final String bodyAltFamily = "Arial";

    /**
     * All five body sizes pack 18 sp, the value getBodyLgSize returns.
     */
    private static final long bodyMaxSize = TextUnitKt.getSp(18.0);

    private static final long bodyXlSize = TextUnitKt.getSp(18.0);

    private static final long bodyLgSize = TextUnitKt.getSp(18.0);

    private static final long bodyMdSize = TextUnitKt.getSp(18.0);

    private static final long bodySmSize = TextUnitKt.getSp(18.0);

    private static final String bodyPrimaryWeight = "Bold";

    private static final String bodySecondaryWeight = "Bold";

    private static final String bodyTertiaryWeight = "Bold";

    private static final float bodyLineScale = (float) 1.3;

    private static final String bodyDecoration = "underline";

    private static final String labelHeadingFamily = "Roboto Slab";

    private static final String labelFontFamily = "Flama Semicondensed";

    private static final String labelAltFamily = "Arial";

    /**
     * Label sizes split 40, 26, 26, 40 and 40 sp for Max, Xl, Lg, Md and Sm, so the Lg size is not
     * the largest.
     */
    private static final long labelMaxSize = TextUnitKt.getSp(40.0);

    private static final long labelXlSize = TextUnitKt.getSp(26.0);

    private static final long labelLgSize = TextUnitKt.getSp(26.0);

    private static final long labelMdSize = TextUnitKt.getSp(40.0);

    private static final long labelSmSize = TextUnitKt.getSp(40.0);

    /**
     * Label and caption are the only categories whose three weights are not all alike.
     */
    private static final String labelPrimaryWeight = "Regular";

    private static final String labelSecondaryWeight = "Bold";

    private static final String labelTertiaryWeight = "Regular";

    private static final float labelLineScale = (float) 1.2;

    private static final String labelDecoration = "underline";

    private static final String captionHeadingFamily = "Roboto Slab";

    private static final String captionFontFamily = "Arial";

    private static final String captionAltFamily = "Arial";

    private static final long captionMaxSize = TextUnitKt.getSp(14.0);

    private static final long captionXlSize = TextUnitKt.getSp(14.0);

    private static final long captionLgSize = TextUnitKt.getSp(14.0);

    private static final long captionMdSize = TextUnitKt.getSp(14.0);

    private static final long captionSmSize = TextUnitKt.getSp(14.0);

    /**
     * Caption has a "Bold" primary weight with "Regular" secondary and tertiary weights.
     */
    private static final String captionPrimaryWeight = "Bold";

    private static final String captionSecondaryWeight = "Regular";

    private static final String captionTertiaryWeight = "Regular";

    /**
     * 1.25 is exact as a float.
     */
    private static final float captionLineScale = (float) 1.25;

    private static final String captionDecoration = "underline";

    private static final String buttonHeadingFamily = "Roboto Slab";

    private static final String buttonFontFamily = "Arial";

    private static final String buttonAltFamily = "Arial";

    private static final long buttonMaxSize = TextUnitKt.getSp(18.0);

    private static final long buttonXlSize = TextUnitKt.getSp(18.0);

    private static final long buttonLgSize = TextUnitKt.getSp(18.0);

    private static final long buttonMdSize = TextUnitKt.getSp(18.0);

    private static final long buttonSmSize = TextUnitKt.getSp(18.0);

    private static final String buttonPrimaryWeight = "Bold";

    private static final String buttonSecondaryWeight = "Bold";

    private static final String buttonTertiaryWeight = "Bold";

    private static final float buttonLineScale = (float) 1.5;

    private static final String buttonDecoration = "underline";

    private static final String overlineHeadingFamily = "Roboto Slab";

    private static final String overlineFontFamily = "Arial";

    private static final String overlineAltFamily = "Arial";

    private static final long overlineMaxSize = TextUnitKt.getSp(18.0);

    private static final long overlineXlSize = TextUnitKt.getSp(18.0);

    private static final long overlineLgSize = TextUnitKt.getSp(18.0);

    private static final long overlineMdSize = TextUnitKt.getSp(18.0);

    private static final long overlineSmSize = TextUnitKt.getSp(18.0);

    /**
     * All overline weights are "Bold", so getOverlineSecondaryWeight returns the same string as
     * the primary and tertiary fields hold.
     */
    private static final String overlinePrimaryWeight = "Bold";

    private static final String overlineSecondaryWeight = "Bold";

    private static final String overlineTertiaryWeight = "Bold";

    private static final float overlineLineScale = (float) 1.5;

    private static final String overlineDecoration = "underline";

    private static final String chipHeadingFamily = "Roboto Slab";

    private static final String chipFontFamily = "Flama Semicondensed";

    private static final String chipAltFamily = "Arial";

    private static final long chipMaxSize = TextUnitKt.getSp(16.0);

    private static final long chipXlSize = TextUnitKt.getSp(16.0);

    private static final long chipLgSize = TextUnitKt.getSp(16.0);

    private static final long chipMdSize = TextUnitKt.getSp(16.0);

    private static final long chipSmSize = TextUnitKt.getSp(16.0);

    private static final String chipPrimaryWeight = "Bold";

    private static final String chipSecondaryWeight = "Bold";

    private static final String chipTertiaryWeight = "Bold";

    private static final float chipLineScale = (float) 1.5;

    private static final String chipDecoration = "underline";

    /**
     * Private, so INSTANCE is the only way to reach these values.
     */
    private TypographyScale() {
    }

    /**
     * Each getter returns its field as set at class initialization; this one returns "Roboto
     * Slab".
     */
    public final String getDisplayHeadingFamily() {
        return displayHeadingFamily;
    }

    public final String getDisplayFontFamily() {
        return displayFontFamily;
    }

    public final String getDisplayAltFamily() {
        return displayAltFamily;
    }

    /**
     * Returns the packed TextUnit long for 18 sp; pass it on as a size rather than doing
     * arithmetic on the raw long.
     */
    public final long getDisplayLgSize() {
        return displayLgSize;
    }

    public final String getDisplayPrimaryWeight() {
        return displayPrimaryWeight;
    }

    public final String getDisplaySecondaryWeight() {
        return displaySecondaryWeight;
    }

    public final String getDisplayTertiaryWeight() {
        return displayTertiaryWeight;
    }

    public final float getDisplayLineScale() {
        return displayLineScale;
    }

    public final String getDisplayDecoration() {
        return displayDecoration;
    }

    public final String getBodyHeadingFamily() {
        return bodyHeadingFamily;
    }

    public final String getBodyFontFamily() {
        return bodyFontFamily;
    }

    public final String getBodyAltFamily() {
        return bodyAltFamily;
    }

    public final long getBodyLgSize() {
        return bodyLgSize;
    }

    public final String getBodyPrimaryWeight() {
        return bodyPrimaryWeight;
    }

    public final String getBodySecondaryWeight() {
        return bodySecondaryWeight;
    }

    public final String getBodyTertiaryWeight() {
        return bodyTertiaryWeight;
    }

    /**
     * Returns the float nearest 1.3, slightly below it.
     */
    public final float getBodyLineScale() {
        return bodyLineScale;
    }

    public final String getBodyDecoration() {
        return bodyDecoration;
    }

    public final String getLabelHeadingFamily() {
        return labelHeadingFamily;
    }

    public final String getLabelFontFamily() {
        return labelFontFamily;
    }

    public final String getLabelAltFamily() {
        return labelAltFamily;
    }

    /**
     * Returns 26 sp even though labelMaxSize, labelMdSize and labelSmSize pack 40 sp.
     */
    public final long getLabelLgSize() {
        return labelLgSize;
    }

    public final String getLabelPrimaryWeight() {
        return labelPrimaryWeight;
    }

    /**
     * Returns "Bold", the only bold label weight; the primary and tertiary getters return
     * "Regular".
     */
    public final String getLabelSecondaryWeight() {
        return labelSecondaryWeight;
    }

    public final String getLabelTertiaryWeight() {
        return labelTertiaryWeight;
    }

    public final float getLabelLineScale() {
        return labelLineScale;
    }

    public final String getLabelDecoration() {
        return labelDecoration;
    }

    public final String getOverlineFontFamily() {
        return overlineFontFamily;
    }

    /**
     * Returns the packed sp long for 18, the same as every other overline size.
     */
    public final long getOverlineLgSize() {
        return overlineLgSize;
    }

    public final String getOverlineSecondaryWeight() {
        return overlineSecondaryWeight;
    }

    public final float getOverlineLineScale() {
        return overlineLineScale;
    }

    /**
     * Returns "underline", as every decoration getter in this class does.
     */
    public final String getOverlineDecoration() {
        return overlineDecoration;
    }
}
