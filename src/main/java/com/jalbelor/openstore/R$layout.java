/*
 * Maps each layout resource name to an int identifier, which Android's layout calls, such as
 * setting an activity's content view or inflating a view, accept to pick a layout. The sixty-six
 * fields run one apart from 2130903040 to 2130903105 in the alphabetical order of their names.
 * Because every field is a compile-time constant, code compiled against an old value keeps it
 * until it is compiled again.
 */
package com.jalbelor.openstore;

public final class R$layout {
    /**
     * The activity_ group fills the first twenty-eight values, 2130903040 to 2130903067.
     */
    public static final int activity_about_us = 2130903040;
    public static final int activity_baby_contract = 2130903041;
    public static final int activity_change_password = 2130903042;
    public static final int activity_coudan = 2130903043;
    public static final int activity_create_order = 2130903044;
    public static final int activity_forcechange_pswd = 2130903045;
    public static final int activity_guide = 2130903046;
    public static final int activity_hello = 2130903047;
    public static final int activity_login_first = 2130903048;
    public static final int activity_login_second = 2130903049;
    public static final int activity_login_success = 2130903050;
    public static final int activity_look_posterpic = 2130903051;
    /**
     * Worked example: activity_main is the thirteenth field, so its value is 2130903040 plus 12,
     * giving 2130903052.
     */
    public static final int activity_main = 2130903052;
    public static final int activity_main_head = 2130903053;
    public static final int activity_my_order = 2130903054;
    public static final int activity_order_center = 2130903055;
    public static final int activity_order_details = 2130903056;
    public static final int activity_order_success = 2130903057;
    public static final int activity_poster = 2130903058;
    public static final int activity_register = 2130903059;
    public static final int activity_search = 2130903060;
    public static final int activity_search_list = 2130903061;
    public static final int activity_select_pay = 2130903062;
    public static final int activity_set = 2130903063;
    public static final int activity_shopcart_bottom = 2130903064;
    public static final int activity_shopping_cart = 2130903065;
    public static final int activity_start = 2130903066;
    public static final int activity_upload_picture = 2130903067;
    /**
     * The dialog_ group follows the activity_ group directly, from 2130903068 to 2130903075, with
     * alphabetical order kept inside the group.
     */
    public static final int dialog_cancle_order = 2130903068;
    public static final int dialog_download = 2130903069;
    public static final int dialog_inputgoods = 2130903070;
    public static final int dialog_perfect_data = 2130903071;
    public static final int dialog_photo = 2130903072;
    public static final int dialog_progress = 2130903073;
    public static final int dialog_receivegoods = 2130903074;
    public static final int dialog_register = 2130903075;
    /**
     * The fragment_ layouts take 2130903076 to 2130903080; after them, item_ layouts run from
     * 2130903081 to 2130903094.
     */
    public static final int fragment_first_guide = 2130903076;
    public static final int fragment_home_page = 2130903077;
    public static final int fragment_order_all = 2130903078;
    public static final int fragment_second_guide = 2130903079;
    public static final int fragment_third_guide = 2130903080;
    public static final int item_classify_all = 2130903081;
    public static final int item_classify_second = 2130903082;
    public static final int item_create_order = 2130903083;
    public static final int item_creatorder_list = 2130903084;
    public static final int item_group = 2130903085;
    public static final int item_homepage_child = 2130903086;
    public static final int item_homepage_head = 2130903087;
    public static final int item_my_order = 2130903088;
    public static final int item_order_detail = 2130903089;
    public static final int item_orderdetail_list = 2130903090;
    public static final int item_search_gridview = 2130903091;
    public static final int item_search_listview = 2130903092;
    public static final int item_shop_cart = 2130903093;
    public static final int item_shopcart_list = 2130903094;
    /**
     * The remaining layouts continue the same sequence up to xlistview_header at 2130903105.
     */
    public static final int no_network = 2130903095;
    public static final int order_expandablelistview_childitem = 2130903096;
    public static final int order_expandablelistview_parentitem = 2130903097;
    public static final int order_listview_foot = 2130903098;
    public static final int popupwindow_classify = 2130903099;
    public static final int tb_munion_aditem = 2130903100;
    public static final int tb_munion_adview = 2130903101;
    public static final int umeng_common_download_notification = 2130903102;
    public static final int umeng_update_dialog = 2130903103;
    public static final int xlistview_footer = 2130903104;
    public static final int xlistview_header = 2130903105;
}
