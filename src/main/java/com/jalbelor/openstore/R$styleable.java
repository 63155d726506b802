/*
 * Describes the attribute set of a round progress bar view. The array lists the R$attr
 * identifiers, and each index constant gives a position in that array, for reading the matching
 * value from styled attributes obtained with it.
 */
package com.jalbelor.openstore;

public final class R$styleable {
    /**
     * RoundProgressBar_max is 5 because R$attr.max sits sixth in the array; each index must stay
     * equal to its attribute's position.
     */
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textColor = 3;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_textSize = 4;
    /**
     * Entries follow ascending R$attr values, 2130771968 through 2130771975, so index 0 is
     * roundColor and index 7 is style.
     */
    public static final int[] RoundProgressBar = {R$attr.roundColor, R$attr.roundProgressColor, R$attr.roundWidth, R$attr.textColor, R$attr.textSize, R$attr.max, R$attr.textIsDisplayable, R$attr.style};
}
