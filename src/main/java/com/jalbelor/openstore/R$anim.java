/*
 * Gives each animation resource a fixed int identifier, which Android calls that take an animation
 * resource id accept in place of the resource. Each field is a static final int with a constant
 * initializer, so Java copies its value into every class that reads it, and a changed value
 * reaches only code compiled again.
 */
package com.jalbelor.openstore;

public final class R$anim {
    /**
     * The twenty values run one apart from 2130968576 to 2130968595, in the alphabetical order of
     * the field names.
     */
    public static final int grow_from_topleft_to_bottomright = 2130968576;
    public static final int logout_in_from_top = 2130968577;
    public static final int logout_out_from_bottom = 2130968578;
    public static final int photo_dialog_in = 2130968579;
    public static final int photo_dialog_out = 2130968580;
    public static final int pull_arrow_down = 2130968581;
    public static final int pull_arrow_up = 2130968582;
    public static final int rotate_down = 2130968583;
    public static final int rotate_up = 2130968584;
    public static final int shrink_from_bottomright_to_topleft = 2130968585;
    public static final int slide_in = 2130968586;
    public static final int slide_in_from_bottom = 2130968587;
    public static final int slide_in_from_left = 2130968588;
    public static final int slide_in_from_right = 2130968589;
    public static final int slide_in_from_top = 2130968590;
    public static final int slide_out = 2130968591;
    public static final int slide_out_from_bottom = 2130968592;
    public static final int slide_out_from_left = 2130968593;
    public static final int slide_out_from_right = 2130968594;
    public static final int slide_out_from_top = 2130968595;
}
