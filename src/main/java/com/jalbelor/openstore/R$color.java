/*
 * Maps each color resource name to an int identifier for Android calls that take a color resource
 * id. The number is not a color itself and must be resolved through the platform's resources to
 * get the actual color value. Fields are compile-time constants that are copied into the code that
 * reads them.
 */
package com.jalbelor.openstore;

public final class R$color {
    /**
     * Values do not follow field order: little_red holds the lowest, 2131099648, and
     * tb_munion_item_force the highest, 2131099668.
     */
    public static final int black = 2131099654;
    public static final int blue = 2131099663;
    public static final int bule_bg = 2131099667;
    public static final int dark_blue = 2131099664;
    public static final int dark_red = 2131099661;
    public static final int grey_black = 2131099659;
    public static final int grey_line = 2131099650;
    public static final int little_black = 2131099658;
    public static final int little_blue = 2131099657;
    public static final int little_grey_bg = 2131099651;
    public static final int little_grey_bottom_bg = 2131099652;
    public static final int little_grey_line = 2131099649;
    public static final int little_grey_txt = 2131099653;
    public static final int little_pink_bg = 2131099665;
    public static final int little_red = 2131099648;
    public static final int order_center_bg = 2131099660;
    public static final int red_orange = 2131099666;
    public static final int tanrparent = 2131099662;
    public static final int tb_munion_item_force = 2131099668;
    public static final int white = 2131099656;
    public static final int white_black = 2131099655;
}
