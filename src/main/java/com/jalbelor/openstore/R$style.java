/*
 * Maps each style and theme name to an int identifier, which Android calls and manifest-linked
 * code use to apply a style or theme. The twenty-seven fields cover every value from 2131296256 to
 * 2131296282 exactly once, but not in the order of their names. Each value is a compile-time
 * constant copied into the code that reads it.
 */
package com.jalbelor.openstore;

public final class R$style {
    /**
     * AppBaseTheme and AppTheme hold the two lowest values, 2131296256 and 2131296257, and
     * FirstAppTheme follows at 2131296258.
     */
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int AuthPhoneTextStyle = 2131296259;
    public static final int CreatOrderContentStyle = 2131296264;
    public static final int CreatOrderTitleStyle = 2131296263;
    public static final int FirstAppTheme = 2131296258;
    public static final int LitleRedTxt = 2131296267;
    public static final int LoginSecondStyle = 2131296262;
    public static final int LongBtnTextStyle = 2131296274;
    public static final int MyCheckBoxStyle = 2131296271;
    public static final int OrderDetailsTimeStyle = 2131296266;
    public static final int OrderDetailsTitleStyle = 2131296265;
    public static final int OrganizingDataContentStyle = 2131296261;
    public static final int OrganizingDataTitleStyle = 2131296260;
    public static final int PhotoDialogTxtStyle = 2131296276;
    public static final int Red30Text = 2131296277;
    public static final int RegisterCheckBoxStyle = 2131296273;
    public static final int SetContentStyle = 2131296269;
    public static final int SubmitOrderCheckBoxStyle = 2131296272;
    public static final int TwentyEightRedTxt = 2131296268;
    public static final int White24Text = 2131296278;
    public static final int WhiteTextStyle = 2131296275;
    /**
     * anim_pop holds the highest value, 2131296282. photo_dialog_anim, at 2131296281, is a style
     * identifier and is separate from the R$anim photo_dialog_in and photo_dialog_out identifiers.
     */
    public static final int anim_pop = 2131296282;
    public static final int logout_activity_style = 2131296279;
    public static final int main_button_style = 2131296270;
    public static final int photo_dialog_anim = 2131296281;
    public static final int show_inputgoods_dialog = 2131296280;
}
