/*
 * Stores fixed text style values for composite components as private static constants on one
 * shared instance, and exposes part of them through read-only getters. Values come in three kinds:
 * spacing as floats from DpKt.getDp, font sizes as longs from TextUnitKt.getSp, and families,
 * weights, decorations and line scales as plain strings and floats. Nothing changes after class
 * initialization, so callers may read through INSTANCE in any order.
 */
package app.ui.text;

import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

/** Text styles for composite components. */
public final class ComponentTextStyles {

    /**
     * Static fields initialize in textual order, so this instance is built before the fields
     * below. Its empty constructor reads nothing, but a constructor that read a field set by
     * DpKt.getDp or TextUnitKt.getSp would see 0 or 0L there. Literal strings and cast float
     * constants are compile-time constants and would already hold their values.
     */
    public static final ComponentTextStyles INSTANCE = new ComponentTextStyles();

    /**
     * borderWidth passes 1.0 and listSpacing passes 4.0, while every padding in this class passes
     * 8.0. Like the paddings, these are floats from DpKt.getDp and must not be mixed with the long
     * sizes below.
     */
    private static final float borderWidth = DpKt.getDp((float) 1.0);

    private static final float listPaddingTop = DpKt.getDp((float) 8.0);

    private static final float listPaddingBottom = DpKt.getDp((float) 8.0);

    private static final float listSpacing = DpKt.getDp((float) 4.0);

    /**
     * Families are stored as name strings, and this class does no lookup or check on them, so a
     * misspelled name passes through unchanged to whatever reads it.
     */
    private static final String primaryFontFamily = "Arial";

    /**
     * This long is the packed value of a Compose TextUnit for 16 sp, not the number 16. Hand it on
     * as a size rather than adding or scaling the raw long, since its bits carry the unit as well
     * as the amount.
     */
    private static final long primaryFontSize = TextUnitKt.getSp(16.0);

    /**
     * Weights are plain strings such as "Regular" and "Bold", so compare them with equals, not ==,
     * when matching against strings built elsewhere.
     */
    private static final String primaryFontWeight = "Regular";

    /**
     * 1.25 is exactly representable as a float, so the cast keeps it exact; compare with 1.1
     * further down, which does not survive the cast exactly.
     */
    private static final float primaryLineScale = (float) 1.25;

    private static final String primaryDecoration = "none";

    private static final float cardPaddingTop = DpKt.getDp((float) 8.0);

    private static final float cardPaddingBottom = DpKt.getDp((float) 8.0);

    private static final float cardPaddingStart = DpKt.getDp((float) 8.0);

    private static final float cardPaddingEnd = DpKt.getDp((float) 8.0);

    /**
     * Secondary mirrors primary but with a smaller 14 sp size, a "Bold" weight and a line scale of
     * 1.0 instead of 1.25.
     */
    private static final String secondaryFontFamily = "Arial";

    private static final long secondaryFontSize = TextUnitKt.getSp(14.0);

    private static final String secondaryFontWeight = "Bold";

    private static final float secondaryLineScale = (float) 1.0;

    private static final String secondaryDecoration = "none";

    private static final float tertiaryPaddingTop = DpKt.getDp((float) 8.0);

    private static final float tertiaryPaddingBottom = DpKt.getDp((float) 8.0);

    private static final String tertiaryFontFamily = "Arial";

    private static final long tertiaryFontSize = TextUnitKt.getSp(14.0);

    private static final String tertiaryFontWeight = "Bold";

    private static final float tertiaryLineScale = (float) 1.0;

    private static final String tertiaryDecoration = "none";

    /**
     * Heading and body families differ from the "Arial" used by the three presets above.
     */
    private static final String headingFontFamily = "Roboto Slab";

    private static final String bodyFontFamily = "Flama Semicondensed";

    private static final long titleSize = TextUnitKt.getSp(40.0);

    private static final long subtitleSize = TextUnitKt.getSp(18.0);

    private static final long bodyLargeSize = TextUnitKt.getSp(18.0);

    private static final long captionSize = TextUnitKt.getSp(20.0);

    private static final long headlineSize = TextUnitKt.getSp(32.0);

    private static final long displaySize = TextUnitKt.getSp(36.0);

    private static final long quoteSize = TextUnitKt.getSp(18.0);

    private static final long noteSize = TextUnitKt.getSp(18.0);

    private static final long tagSize = TextUnitKt.getSp(20.0);

    private static final long chipSize = TextUnitKt.getSp(32.0);

    private static final long badgeSize = TextUnitKt.getSp(22.0);

    private static final long buttonSize = TextUnitKt.getSp(18.0);

    private static final long listItemSize = TextUnitKt.getSp(18.0);

    private static final long sectionSize = TextUnitKt.getSp(20.0);

    private static final long leadSize = TextUnitKt.getSp(32.0);

    private static final long ctaSize = TextUnitKt.getSp(20.0);

    private static final long footnoteSize = TextUnitKt.getSp(16.0);

    private static final long legalSize = TextUnitKt.getSp(16.0);

    private static final long overlineSize = TextUnitKt.getSp(20.0);

    private static final long navSize = TextUnitKt.getSp(26.0);

    private static final String titleFontWeight = "Bold";

    private static final String subtitleFontWeight = "Bold";

    /**
     * (float) 1.1 rounds to the nearest float, about 1.10000002, so an equality test against the
     * double 1.1 is false; compare against a float literal or with a tolerance.
     */
    private static final float titleLineScale = (float) 1.1;

    private static final float subtitleLineScale = (float) 1.2;

    private static final float bodyLargeLineScale = (float) 1.2;

    private static final float captionLineScale = (float) 1.2;

    private static final float headlineLineScale = (float) 1.15;

    private static final float displayLineScale = (float) 1.1;

    private static final float quoteLineScale = (float) 1.2;

    private static final float noteLineScale = (float) 1.2;

    private static final float tagLineScale = (float) 1.2;

    private static final float chipLineScale = (float) 1.15;

    private static final float badgeLineScale = (float) 1.2;

    private static final float buttonLineScale = (float) 1.2;

    private static final float listLineScale = (float) 1.2;

    private static final float sectionLineScale = (float) 1.2;

    private static final float leadLineScale = (float) 1.15;

    private static final float linkLineScale = (float) 1.2;

    private static final float footnoteLineScale = (float) 1.25;

    private static final float legalLineScale = (float) 1.25;

    private static final float overlineLineScale = (float) 1.2;

    private static final float navLineScale = (float) 1.15;

    private static final String defaultDecoration = "none";

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private ComponentTextStyles() {
    }

    /**
     * Each getter returns its stored field unchanged; here DpKt.getDp has produced the plain float
     * 1.0f, since Compose's Dp is a value class over a float.
     */
    public final float getBorderWidth() {
        return borderWidth;
    }

    public final float getListPaddingTop() {
        return listPaddingTop;
    }

    public final float getListPaddingBottom() {
        return listPaddingBottom;
    }

    public final float getListSpacing() {
        return listSpacing;
    }

    public final String getPrimaryFontFamily() {
        return primaryFontFamily;
    }

    /**
     * Returns the packed TextUnit long described at the field, not a count of sp.
     */
    public final long getPrimaryFontSize() {
        return primaryFontSize;
    }

    public final String getPrimaryFontWeight() {
        return primaryFontWeight;
    }

    public final float getPrimaryLineScale() {
        return primaryLineScale;
    }

    public final String getPrimaryDecoration() {
        return primaryDecoration;
    }

    public final float getCardPaddingTop() {
        return cardPaddingTop;
    }

    public final float getCardPaddingBottom() {
        return cardPaddingBottom;
    }

    public final float getCardPaddingStart() {
        return cardPaddingStart;
    }

    public final float getCardPaddingEnd() {
        return cardPaddingEnd;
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

    public final float getSecondaryLineScale() {
        return secondaryLineScale;
    }

    public final String getSecondaryDecoration() {
        return secondaryDecoration;
    }

    public final float getTertiaryPaddingTop() {
        return tertiaryPaddingTop;
    }

    public final float getTertiaryPaddingBottom() {
        return tertiaryPaddingBottom;
    }

    public final String getHeadingFontFamily() {
        return headingFontFamily;
    }

    public final String getBodyFontFamily() {
        return bodyFontFamily;
    }

    public final long getListItemSize() {
        return listItemSize;
    }

    public final long getLegalSize() {
        return legalSize;
    }

    public final String getTitleFontWeight() {
        return titleFontWeight;
    }

    public final String getSubtitleFontWeight() {
        return subtitleFontWeight;
    }

    /**
     * Returns the float nearest 1.2, about 1.20000005, not an exact 1.2.
     */
    public final float getListLineScale() {
        return listLineScale;
    }

    public final float getLegalLineScale() {
        return legalLineScale;
    }

    /**
     * Returns "none", the same literal the three presets store, so Java interns them to one String
     * object; still compare with equals.
     */
    public final String getDefaultDecoration() {
        return defaultDecoration;
    }
}
