/*
 * Lists int identifiers for custom view attributes; R$styleable arranges them by ascending value,
 * from roundColor at 2130771968 to style at 2130771975, not in the alphabetical order used here.
 */
package com.jalbelor.openstore;

public final class R$attr {
    public static final int max = 2130771973;
    public static final int roundColor = 2130771968;
    public static final int roundProgressColor = 2130771969;
    public static final int roundWidth = 2130771970;
    public static final int style = 2130771975;
    public static final int textColor = 2130771971;
    public static final int textIsDisplayable = 2130771974;
    public static final int textSize = 2130771972;
}
