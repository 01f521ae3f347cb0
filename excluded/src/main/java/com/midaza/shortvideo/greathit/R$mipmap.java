/*
 * Holds a table of int identifiers for mipmap image resources, one public static final field per
 * image. Code elsewhere passes these ints to resource-loading calls instead of file names. Most
 * fields are initialized in their declarations, so their values are compile-time constants. Five
 * blank finals (img_cd_pause, img_cd_play and the three me_card_ fields) get their values in the
 * static initializer at the end, so they are read at run time. No field changes after class
 * initialization, and the class holds no other state.
 */
package com.midaza.shortvideo.greathit;

/**
 * Final, with only a private constructor, so it works as a namespace of constants: it cannot be
 * subclassed or instantiated. The ids rise in declaration order, including the five assigned in
 * the static block, but they are not contiguous: bg_cd_w_312 is 2131623937 and the next field,
 * bg_homepage, is 2131623940. So one id can never be computed from another by adding an offset.
 */
public final class R$mipmap {
    /**
     * Each field initialized with a literal here is a constant variable, so Java copies its value
     * into every class that references it at compile time. If this number changes, every
     * referencing class must be recompiled, or it keeps using the old id.
     */
    public static final int bg_cd_w_312 = 2131623937;
    public static final int bg_homepage = 2131623940;
    public static final int btn_widget_guide = 2131623950;
    public static final int choice_widget_guide = 2131623951;
    public static final int default_scene_tag_icon = 2131623953;
    public static final int dialog_bg_wrong = 2131623954;
    public static final int dialog_img_wrong = 2131623955;
    public static final int dialog_privacy_agreement_again_close = 2131623956;
    public static final int dialog_privacy_agreement_again_close2 = 2131623957;
    /**
     * The four energy_ ids run 2131623960 to 2131623963 with no gaps. Listing order still holds
     * only by declaration, not by any rule enforced in this class.
     */
    public static final int energy_bottle = 2131623960;
    public static final int energy_close_hand = 2131623961;
    public static final int energy_close_icon = 2131623962;
    public static final int energy_close_tip = 2131623963;
    /**
     * Like every other field here, this one holds only an int handle, not the image itself.
     * Turning it into a drawable needs a resource lookup at run time, and that lookup fails if the
     * id is not present in the loaded resources.
     */
    public static final int gdt_ic_express_close = 2131623964;
    public static final int homepage_img_correct = 2131623968;
    public static final int hy_ad_close = 2131623969;
    public static final int ic_arrow_w_24 = 2131623971;
    public static final int ic_back_w_20 = 2131623973;
    public static final int ic_good_w_14 = 2131623982;
    /**
     * Referenced by its name like any other field here. Nothing in this class ties this id to any
     * other id or orders it against them.
     */
    public static final int ic_launcher = 2131623987;
    public static final int ic_mine_setting = 2131623995;
    public static final int icon_close_gray = 2131624043;
    public static final int icon_common_back_black = 2131624044;
    public static final int icon_common_back_white = 2131624045;
    public static final int icon_default_widget_loading = 2131624047;
    public static final int icon_greathit_mine_about_us = 2131624052;
    public static final int icon_huyi_lottery_video_tip = 2131624054;
    public static final int icon_huyi_video_tip_redpacket = 2131624055;
    public static final int icon_jindou = 2131624056;
    public static final int icon_right_red = 2131624066;
    public static final int icon_small_right = 2131624087;
    public static final int icon_video = 2131624100;
    public static final int icon_widget_guide_dialog_close = 2131624102;
    /**
     * Declared without an initializer, so this is a blank final that the static block assigns
     * (2131624106). Because it is not a constant variable, references compile to a field read, and
     * the first such read triggers initialization of this class.
     */
    public static final int img_cd_pause;
    /**
     * Also a blank final, set to 2131624107 in the static block, one above img_cd_pause. As with
     * that field, callers read it at run time, so a change here takes effect without recompiling
     * them.
     */
    public static final int img_cd_play;
    public static final int img_widget_dialog = 2131624112;
    /**
     * The three me_card_ fields are blank finals set in the static block to 2131624113, 2131624114
     * and 2131624115. Those values fall between img_widget_dialog (2131624112) and noti_icon
     * (2131624116), which keeps the whole list in ascending order.
     */
    public static final int me_card_music;
    public static final int me_card_singer;
    public static final int me_card_student;
    public static final int noti_icon = 2131624116;
    /**
     * The fields from here through scene_ad_sdk_uncheckbox share the scene_ad_sdk prefix. Their
     * ids run consecutively from 2131624118 to 2131624137.
     */
    public static final int scene_ad_sdk__back_arrow = 2131624118;
    public static final int scene_ad_sdk__coin_arrow = 2131624119;
    public static final int scene_ad_sdk__general_winning_arrow = 2131624120;
    public static final int scene_ad_sdk__general_winning_arrow2 = 2131624121;
    public static final int scene_ad_sdk__general_winning_bg = 2131624122;
    public static final int scene_ad_sdk__general_winning_close = 2131624123;
    public static final int scene_ad_sdk__general_winning_close2 = 2131624124;
    public static final int scene_ad_sdk__general_winning_coin = 2131624125;
    public static final int scene_ad_sdk__general_winning_dialog_btn_bg = 2131624126;
    public static final int scene_ad_sdk__general_winning_dialog_pic = 2131624127;
    public static final int scene_ad_sdk__general_winning_new_tag = 2131624128;
    public static final int scene_ad_sdk__zjtx_sign_in_arrow = 2131624129;
    public static final int scene_ad_sdk_ad_box_close_icon = 2131624130;
    public static final int scene_ad_sdk_background = 2131624131;
    public static final int scene_ad_sdk_checkbox = 2131624132;
    public static final int scene_ad_sdk_gift = 2131624133;
    public static final int scene_ad_sdk_left_big_coin = 2131624134;
    public static final int scene_ad_sdk_left_top_coin = 2131624135;
    public static final int scene_ad_sdk_right_top_coin = 2131624136;
    public static final int scene_ad_sdk_uncheckbox = 2131624137;
    /**
     * The sceneadsdk_ fields start right after the previous group, at 2131624138, and continue
     * without gaps to 2131624196.
     */
    public static final int sceneadsdk_ad_image = 2131624138;
    public static final int sceneadsdk_banner_ad_style_1_close = 2131624139;
    public static final int sceneadsdk_bg_button_style28 = 2131624140;
    public static final int sceneadsdk_coin_image = 2131624141;
    public static final int sceneadsdk_common_network_error_pic = 2131624142;
    public static final int sceneadsdk_common_network_reload_pic = 2131624143;
    public static final int sceneadsdk_csj_ad_tag = 2131624144;
    public static final int sceneadsdk_csj_ad_tag2 = 2131624145;
    public static final int sceneadsdk_cutoffrule = 2131624146;
    public static final int sceneadsdk_download_ad_close = 2131624147;
    public static final int sceneadsdk_ic_right = 2131624148;
    public static final int sceneadsdk_interction_style_2_img_bg = 2131624149;
    public static final int sceneadsdk_interction_style_3_img_bg = 2131624150;
    public static final int sceneadsdk_launch_ad_page_bg = 2131624151;
    /**
     * The six sceneadsdk_loading_ ids happen to be consecutive (2131624152 to 2131624157). Code
     * that needs them as a sequence should still name each field rather than add an index to the
     * first one, because nothing here guarantees the run stays unbroken.
     */
    public static final int sceneadsdk_loading_1 = 2131624152;
    public static final int sceneadsdk_loading_2 = 2131624153;
    public static final int sceneadsdk_loading_3 = 2131624154;
    public static final int sceneadsdk_loading_4 = 2131624155;
    public static final int sceneadsdk_loading_5 = 2131624156;
    public static final int sceneadsdk_loading_6 = 2131624157;
    public static final int sceneadsdk_module_baidu_ad_logo = 2131624158;
    public static final int sceneadsdk_native_interction_bg = 2131624159;
    public static final int sceneadsdk_native_interction_close_img = 2131624160;
    public static final int sceneadsdk_native_interction_close_img_2 = 2131624161;
    public static final int sceneadsdk_native_interction_title_img = 2131624162;
    public static final int sceneadsdk_news_coin_icon = 2131624163;
    public static final int sceneadsdk_news_redpack_icon = 2131624164;
    public static final int sceneadsdk_news_redpack_light = 2131624165;
    public static final int sceneadsdk_news_reward_progress_bg = 2131624166;
    public static final int sceneadsdk_redbag = 2131624167;
    public static final int sceneadsdk_set_up_back = 2131624168;
    public static final int sceneadsdk_setting_arow = 2131624169;
    public static final int sceneadsdk_signin_bg = 2131624170;
    public static final int sceneadsdk_signin_dialogbg = 2131624171;
    public static final int sceneadsdk_signin_gift = 2131624172;
    public static final int sceneadsdk_signin_gift_open = 2131624173;
    public static final int sceneadsdk_signin_point = 2131624174;
    public static final int sceneadsdk_signin_point_light = 2131624175;
    public static final int sceneadsdk_signin_title_sign = 2131624176;
    public static final int sceneadsdk_signin_title_sign_success = 2131624177;
    public static final int sceneadsdk_title_image = 2131624178;
    public static final int sceneadsdk_title_image1 = 2131624179;
    public static final int sceneadsdk_web_task_progress_bg = 2131624180;
    public static final int sceneadsdk_web_task_progress_end = 2131624181;
    public static final int sceneadsdk_winning_dialog_anim_img = 2131624182;
    public static final int sceneadsdk_winning_dialog_close_btn_img = 2131624183;
    public static final int sceneadsdk_zjtx_new_user_bg = 2131624184;
    public static final int sceneadsdk_zjtx_new_user_close = 2131624185;
    public static final int sceneadsdk_zjtx_new_user_open = 2131624186;
    public static final int sceneadsdk_zjtx_new_user_tag = 2131624187;
    public static final int sceneadsdk_zjtx_new_user_title = 2131624188;
    public static final int sceneadsdk_zjtx_signin_bg = 2131624189;
    public static final int sceneadsdk_zjtx_signin_dialogbg = 2131624190;
    public static final int sceneadsdk_zjtx_signin_gift = 2131624191;
    public static final int sceneadsdk_zjtx_signin_gift_open = 2131624192;
    public static final int sceneadsdk_zjtx_signin_point = 2131624193;
    public static final int sceneadsdk_zjtx_signin_point_light = 2131624194;
    public static final int sceneadsdk_zjtx_signin_title_sign = 2131624195;
    public static final int sceneadsdk_zjtx_signin_title_sign_success = 2131624196;
    /**
     * The scenesdk_ group runs from 2131624197 to 2131624281. After it, the ids jump to 2131624292
     * for song_top_bg, so the values in between have no field in this class.
     */
    public static final int scenesdk_add_coin_dialog_gift = 2131624197;
    public static final int scenesdk_common_dialog2_top_coin = 2131624198;
    public static final int scenesdk_common_dialog_ad_click_tag = 2131624199;
    public static final int scenesdk_common_dialog_little_coin_btn = 2131624200;
    public static final int scenesdk_common_dialog_middle_close_btn = 2131624201;
    public static final int scenesdk_common_dialog_top_close_btn_2 = 2131624202;
    public static final int scenesdk_day_rewad_progress_text_bg = 2131624203;
    public static final int scenesdk_day_reward_complete_layout_2_close_btn = 2131624204;
    public static final int scenesdk_day_reward_complete_layout_2_to_bg = 2131624205;
    public static final int scenesdk_day_reward_detail_coin = 2131624206;
    public static final int scenesdk_day_reward_dialog_bg = 2131624207;
    public static final int scenesdk_day_reward_dialog_close_btn = 2131624208;
    public static final int scenesdk_day_reward_dialog_coin = 2131624209;
    public static final int scenesdk_day_reward_dialog_little_icon = 2131624210;
    public static final int scenesdk_day_reward_icon = 2131624211;
    public static final int scenesdk_day_reward_icon_bottom = 2131624212;
    public static final int scenesdk_extra_reward_detail_count_bg = 2131624213;
    public static final int scenesdk_feed_ad_close_btn = 2131624214;
    public static final int scenesdk_full_reward_download_coin1 = 2131624215;
    public static final int scenesdk_full_reward_download_coin2 = 2131624216;
    public static final int scenesdk_full_reward_download_hand = 2131624217;
    public static final int scenesdk_full_reward_download_layout_bg_2 = 2131624218;
    public static final int scenesdk_full_reward_download_redpack = 2131624219;
    public static final int scenesdk_full_reward_download_xuanfu = 2131624220;
    public static final int scenesdk_interaction_style_11_close_btn = 2131624221;
    public static final int scenesdk_interaction_style_12_bg = 2131624222;
    public static final int scenesdk_interaction_style_12_button = 2131624223;
    public static final int scenesdk_interaction_style_12_close = 2131624224;
    public static final int scenesdk_interaction_style_12_title = 2131624225;
    public static final int scenesdk_interction_style_5_bg = 2131624226;
    public static final int scenesdk_interction_style_5_bg_light = 2131624227;
    public static final int scenesdk_interction_style_5_btn = 2131624228;
    public static final int scenesdk_interction_style_5_close_btn = 2131624229;
    public static final int scenesdk_interction_style_7_bg = 2131624230;
    public static final int scenesdk_interction_style_7_btn_bg = 2131624231;
    public static final int scenesdk_interction_style_7_close_btn = 2131624232;
    public static final int scenesdk_interction_style_8_bg = 2131624233;
    public static final int scenesdk_interction_style_8_close_btn = 2131624234;
    public static final int scenesdk_interction_style_9_bg = 2131624235;
    public static final int scenesdk_interction_style_9_btn_bg = 2131624236;
    public static final int scenesdk_interction_style_9_close_btn = 2131624237;
    public static final int scenesdk_interction_style_9_light = 2131624238;
    public static final int scenesdk_jindou_float_img = 2131624239;
    public static final int scenesdk_jindou_reward_delegate_coin = 2131624240;
    public static final int scenesdk_jindou_reward_delegate_fo_light = 2131624241;
    public static final int scenesdk_little_download_fo_light = 2131624242;
    public static final int scenesdk_open_5rmb_redpack = 2131624243;
    public static final int scenesdk_reward_download_close_btn = 2131624244;
    public static final int scenesdk_reward_download_progress_img = 2131624245;
    public static final int scenesdk_reward_download_title_tag = 2131624246;
    public static final int scenesdk_setting_arrow = 2131624247;
    public static final int scenesdk_setting_feedback = 2131624248;
    public static final int scenesdk_setting_notification = 2131624249;
    public static final int scenesdk_setting_permission = 2131624250;
    public static final int scenesdk_setting_pop_window_bg = 2131624251;
    public static final int scenesdk_setting_privacy = 2131624252;
    public static final int scenesdk_setting_rollback = 2131624253;
    public static final int scenesdk_setting_sdklist = 2131624254;
    /**
     * The paired switch_off and switch_on ids differ by one, 2131624255 and 2131624256. They are
     * still two separate constants, and no code here links one to the other.
     */
    public static final int scenesdk_setting_switch_off = 2131624255;
    public static final int scenesdk_setting_switch_on = 2131624256;
    public static final int scenesdk_setting_user_data = 2131624257;
    public static final int scenesdk_setting_user_term = 2131624258;
    public static final int scenesdk_signin_3day_no_signin_icon = 2131624259;
    public static final int scenesdk_signin_3day_signin_icon = 2131624260;
    public static final int scenesdk_signin_5yuan_award = 2131624261;
    public static final int scenesdk_singin_3day_line_bg = 2131624262;
    public static final int scenesdk_splash_style_default_icon = 2131624263;
    public static final int scenesdk_video_home_list_item_ad_tag = 2131624264;
    public static final int scenesdk_webview_action_bar_back = 2131624265;
    public static final int scenesdk_webview_action_bar_cancel = 2131624266;
    public static final int scenesdk_webview_action_bar_more = 2131624267;
    public static final int scenesdk_webview_button_more = 2131624268;
    public static final int scenesdk_webview_button_redpoint = 2131624269;
    public static final int scenesdk_webview_task_red_envelope_big = 2131624270;
    public static final int scenesdk_webview_task_red_envelope_small = 2131624271;
    public static final int scenesdk_webview_task_view_star = 2131624272;
    public static final int scenesdk_zhike_reward_ad_tag_1 = 2131624273;
    public static final int scenesdk_zhike_reward_ad_tag_2 = 2131624274;
    public static final int scenesdk_zhike_reward_ad_tag_3 = 2131624275;
    public static final int scenesdk_zhike_reward_ad_top_info_bg = 2131624276;
    public static final int scenesdk_zhike_reward_feed_ad_top_shade = 2131624277;
    public static final int scenesdk_zhike_reward_video_close_icon = 2131624278;
    public static final int scenesdk_zhike_reward_video_open = 2131624279;
    public static final int scenesdk_zhike_reward_video_redpacket = 2131624280;
    public static final int scenesdk_zhike_reward_video_star = 2131624281;
    public static final int song_top_bg = 2131624292;
    public static final int song_top_bg_2 = 2131624293;
    public static final int ssdk_privacy_blue_style_icon = 2131624294;
    /**
     * This field breaks the alphabetical order of the names, but its id, 2131624302, is still the
     * largest, so the ascending order of the values holds through the end of the list.
     */
    public static final int obraren_adsdk_icon = 2131624302;

    /**
     * Private and empty, so no instance can be created. Access from elsewhere is only through the
     * static fields.
     */
    private R$mipmap() {
    }

    static {
        // Runs once, during class initialization. Each blank final must be assigned exactly once,
        // and only on this path, or the class would not compile. The two img_cd_ ids are adjacent,
        // 2131624106 and 2131624107.
        img_cd_pause = 2131624106;
        img_cd_play = 2131624107;
        // These three assignments finish the blank finals declared with the me_card_ names. Once
        // this block completes, every field in the class holds a fixed id for the rest of the run.
        me_card_music = 2131624113;
        me_card_singer = 2131624114;
        me_card_student = 2131624115;
    }
}
