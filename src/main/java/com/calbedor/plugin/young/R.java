package com.calbedor.plugin.young;

public final class R {

	public R() {
	}

	public static final class styleable {

		public styleable() {
		}

		public static final int CrystalRangeSeekbar[] = {
				1241579520, 1241579521, 1241579522, 1241579523, 1241579524, 1241579525, 1241579526, 1241579527,
				1241579528, 1241579529, 1241579530, 1241579531, 1241579532, 1241579533, 1241579534, 1241579535,
				1241579536, 1241579537, 1241579538, 1241579539, 1241579540, 1241579541, 1241579542, 1241579543,
				1241579544, 1241579545, 1241579546, 1241579547, 1241579548
		};
		public static final int CrystalRangeSeekbar_corner_radius = 0;
		public static final int CrystalRangeSeekbar_min_value = 1;
		public static final int CrystalRangeSeekbar_max_value = 2;
		public static final int CrystalRangeSeekbar_min_start_value = 3;
		public static final int CrystalRangeSeekbar_max_start_value = 4;
		public static final int CrystalRangeSeekbar_steps = 5;
		public static final int CrystalRangeSeekbar_gap = 6;
		public static final int CrystalRangeSeekbar_fix_gap = 7;
		public static final int CrystalRangeSeekbar_bar_color_mode = 8;
		public static final int CrystalRangeSeekbar_bar_color = 9;
		public static final int CrystalRangeSeekbar_bar_gradient_start = 10;
		public static final int CrystalRangeSeekbar_bar_gradient_end = 11;
		public static final int CrystalRangeSeekbar_bar_highlight_color_mode = 12;
		public static final int CrystalRangeSeekbar_bar_highlight_color = 13;
		public static final int CrystalRangeSeekbar_bar_highlight_gradient_start = 14;
		public static final int CrystalRangeSeekbar_bar_highlight_gradient_end = 15;
		public static final int CrystalRangeSeekbar_thumb_diameter = 16;
		public static final int CrystalRangeSeekbar_position = 17;
		public static final int CrystalRangeSeekbar_data_type = 18;
		public static final int CrystalRangeSeekbar_bar_height = 19;
		public static final int CrystalRangeSeekbar_seek_bar_touch_enabled = 20;
		public static final int CrystalRangeSeekbar_left_thumb_color = 21;
		public static final int CrystalRangeSeekbar_left_thumb_color_pressed = 22;
		public static final int CrystalRangeSeekbar_left_thumb_image = 23;
		public static final int CrystalRangeSeekbar_left_thumb_image_pressed = 24;
		public static final int CrystalRangeSeekbar_right_thumb_color = 25;
		public static final int CrystalRangeSeekbar_right_thumb_color_pressed = 26;
		public static final int CrystalRangeSeekbar_right_thumb_image = 27;
		public static final int CrystalRangeSeekbar_right_thumb_image_pressed = 28;
		public static final int ParallaxScroll[] = {
				1241579549, 1241579550, 1241579551, 1241579552, 1241579553
		};
		public static final int ParallaxScroll_parallax_factor = 0;
		public static final int ParallaxScroll_alpha_factor = 1;
		public static final int ParallaxScroll_inner_parallax_factor = 2;
		public static final int ParallaxScroll_parallax_views_num = 3;
		public static final int ParallaxScroll_circular_parallax = 4;

	}

	public static final class style {

		public style() {
		}

		public static final int topic_picture_browser_theme = 1242038272;

	}

	// 字符串
	public static final class string {

		public string() {
		}

		public static final int app_name = 1241972736;
		public static final int concern_cancle = 1241972737;
		public static final int concern_success = 1241972738;
		public static final int copy = 1241972739;
		public static final int image_content = 1241972740;
		public static final int intertrest_users = 1241972741;
		public static final int network_error = 1241972742;
		public static final int play_loading = 1241972743;
		public static final int repeat_play = 1241972744;
		public static final int save_image_fail = 1241972745;
		public static final int save_image_success = 1241972746;
		public static final int save_sdcard_fail = 1241972747;
		
		public static final int small_video = 1241972748;
		
		public static final int str_young_column = 1241972749;
		public static final int str_young_item_active = 1241972750;
		public static final int str_young_item_album = 1241972751;
		public static final int str_young_item_interest_test = 1241972752;
		public static final int str_young_item_plan = 1241972753;
		public static final int str_young_item_video = 1241972754;
		public static final int str_young_movable = 1241972755;

		public static final int young_interest_people_tested = 1241972756;
		public static final int young_interest_state_tested = 1241972757;
		public static final int young_interest_state_untested = 1241972758;
		public static final int young_level_0 = 1241972759;
		public static final int young_level_1 = 1241972760;
		public static final int young_level_2 = 1241972761;
		public static final int young_level_3 = 1241972762;
		public static final int young_level_4 = 1241972763;
		public static final int young_level_5 = 1241972764;
		public static final int young_list_recomment = 1241972765;
		public static final int young_list_share = 1241972766;
		
		public static final int young_setting_age = 1241972767;
		public static final int young_setting_age_hint = 1241972768;
		public static final int young_setting_age_title = 1241972769;
		public static final int young_setting_birthday = 1241972770;
		public static final int young_setting_birthday_hint = 1241972771;
		public static final int young_setting_favorite = 1241972772;
		public static final int young_setting_finish = 1241972773;
		public static final int young_setting_network_not_available = 1241972774;
		public static final int young_setting_title = 1241972775;
		public static final int young_setting_update_failed = 1241972776;

	}

	public static final class layout {

		public layout() {
		}

		public static final int activity_act = 1241710592;
		public static final int activity_main = 1241710593;
		public static final int activity_picture_browser = 1241710594;
		public static final int activity_small_video = 1241710595;
		public static final int activity_web_view = 1241710596;
		public static final int activity_young_column = 1241710597;
		public static final int activity_young_fav_setting = 1241710598;
		public static final int activity_young_interest_test = 1241710599;
		public static final int adapter_young_act_banner = 1241710600;
		public static final int adapter_young_act_img = 1241710601;
		public static final int adapter_young_act_tag = 1241710602;
		public static final int article_share_dialog = 1241710603;
		public static final int barrage_young_item_normal = 1241710604;
		public static final int club_cardbox_common_footer_view = 1241710605;
		public static final int club_cardbox_common_header_view = 1241710606;
		public static final int club_cardbox_common_video_footer = 1241710607;
		public static final int club_cardbox_video = 1241710608;
		public static final int club_follow_pop_layout = 1241710609;
		public static final int club_video_player_view_mute_complete = 1241710610;
		public static final int club_video_player_view_mute_init = 1241710611;
		public static final int club_video_player_view_mute_loading = 1241710612;
		public static final int club_young_banner_item_layout = 1241710613;
		public static final int club_young_fragment = 1241710614;
		public static final int club_young_intell_live_itemlayout = 1241710615;
		public static final int club_young_item_fragment_layout = 1241710616;
		public static final int column_young_recycler_item = 1241710617;
		public static final int column_young_recycler_item_star = 1241710618;
		public static final int fragment_young_column = 1241710619;
		public static final int fragment_young_interest_test = 1241710620;
		public static final int item_young_setting_flow_tag = 1241710621;
		public static final int layout_day_wheel_picker = 1241710622;
		public static final int layout_range_age_picker = 1241710623;
		public static final int publish_entrance_layout = 1241710624;
		public static final int recommend_notification = 1241710625;
		public static final int refresh_ring_anim_view = 1241710626;
		public static final int small_video_item_layout = 1241710627;
		public static final int small_video_list_fra_recycler_item = 1241710628;
		public static final int small_video_list_item = 1241710629;
		public static final int usercardbox_item = 1241710630;
		public static final int young_adapter_open_eye_video_item = 1241710631;
		public static final int young_carbox_column = 1241710632;
		public static final int young_carbox_column_item_layout = 1241710633;
		public static final int young_carbox_movable = 1241710634;
		public static final int young_carbox_movable_item_layout = 1241710635;
		public static final int young_cardbox_ad = 1241710636;
		public static final int young_cardbox_big_picture = 1241710637;
		public static final int young_cardbox_common_column_view = 1241710638;
		public static final int young_cardbox_common_footer_view = 1241710639;
		public static final int young_cardbox_common_header_view = 1241710640;
		public static final int young_cardbox_common_video_body = 1241710641;
		public static final int young_cardbox_multi_picture = 1241710642;
		public static final int young_fragment_young_open_eye_video = 1241710643;
		public static final int young_intel_item_fragment_layout = 1241710644;
		public static final int young_interest_test_item_layout = 1241710645;
		public static final int young_listitem_cardbox = 1241710646;
		public static final int young_small_video_entrance = 1241710647;

	}

	public static final class id {

		public id() {
		}

		public static final int _byte = 1241907208;
		public static final int _double = 1241907209;
		public static final int _float = 1241907210;
		public static final int _integer = 1241907211;
		public static final int _long = 1241907212;
		public static final int _short = 1241907213;

		public static final int ah_pic_content = 1241907316;

		public static final int ahlib_favorite_nav = 1241907214;
		public static final int ahlib_test_nav = 1241907254;
		public static final int article_share_drawer = 1241907260;
		public static final int b_tag = 1241907431;
		public static final int b_tag_1 = 1241907435;
		public static final int barrage = 1241907231;
		public static final int barrage_view_holder = 1241907200;
		public static final int bottom_bar = 1241907220;
		public static final int btn_cancel = 1241907331;
		public static final int btn_center = 1241907332;
		public static final int btn_confirm = 1241907333;
		public static final int btn_finish = 1241907246;
		public static final int cardview_video = 1241907284;
		public static final int civ_club_cardbox_common_header_publisher_pic = 1241907273;
		public static final int club_cardbox_common_footer = 1241907262;
		public static final int club_cardbox_common_footer_bottom_line = 1241907282;
		public static final int club_cardbox_common_footer_left_first_tag = 1241907263;
		public static final int club_cardbox_common_footer_left_second_tag = 1241907264;
		public static final int club_cardbox_common_footer_left_tag = 1241907280;
		public static final int club_cardbox_common_footer_right_first_container = 1241907265;
		public static final int club_cardbox_common_footer_right_first_img = 1241907266;
		public static final int club_cardbox_common_footer_right_first_view = 1241907267;
		public static final int club_cardbox_common_footer_right_second_container = 1241907268;
		public static final int club_cardbox_common_footer_right_second_img = 1241907269;
		public static final int club_cardbox_common_footer_right_second_view = 1241907270;
		public static final int club_cardbox_common_footer_right_tag = 1241907281;
		public static final int club_cardbox_common_header = 1241907271;
		public static final int club_cardbox_common_header_publisher_car = 1241907277;
		public static final int club_cardbox_common_header_publisher_isvip = 1241907274;
		public static final int club_cardbox_common_header_publisher_name = 1241907275;
		public static final int club_cardbox_common_header_publisher_time = 1241907276;
		public static final int club_fragment_next = 1241907308;
		public static final int club_fragment_tab_container = 1241907239;
		public static final int club_fragment_view_container = 1241907240;
		public static final int club_home_tabbar = 1241907201;
		public static final int club_photo_container = 1241907285;
		public static final int club_video_ad_jump_key = 1241907202;
		public static final int club_video_listener_key = 1241907203;
		public static final int club_young_banner_item_pic = 1241907295;
		public static final int club_young_data_container = 1241907228;
		public static final int club_young_data_view_container = 1241907298;
		public static final int club_young_focus_banner = 1241907299;
		public static final int club_young_intell_live_container = 1241907311;
		public static final int club_young_interest_test_error_view = 1241907327;
		public static final int club_young_item = 1241907300;
		public static final int club_young_item_album = 1241907302;
		public static final int club_young_item_error_view = 1241907313;
		public static final int club_young_item_interest_test = 1241907303;
		public static final int club_young_item_list = 1241907312;
		public static final int club_young_item_plan = 1241907301;
		public static final int club_young_item_video = 1241907304;
		public static final int club_young_preference_entrance = 1241907305;
		public static final int club_young_user_name = 1241907307;
		public static final int club_young_user_pic = 1241907306;
		public static final int club_young_user_preference_container = 1241907309;
		public static final int club_young_videoitem_error_view = 1241907420;
		public static final int club_young_videoitem_rl_video = 1241907418;
		public static final int column_description = 1241907234;
		public static final int column_error_view = 1241907245;
		public static final int column_horizontal_scrollview = 1241907383;
		public static final int column_star_style_2 = 1241907236;
		public static final int column_title = 1241907233;
		public static final int column_title_content = 1241907232;
		public static final int concern_state_img = 1241907322;
		public static final int container_picker = 1241907329;
		public static final int container_toolbar = 1241907330;
		public static final int content = 1241907261;
		public static final int desc_tv = 1241907321;
		public static final int discovery_divider_bottom = 1241907334;
		public static final int duration = 1241907293;
		public static final int empty_view = 1241907338;
		public static final int flow_layout = 1241907252;
		public static final int follow_btn = 1241907374;
		public static final int follow_cancel = 1241907286;
		public static final int fragment_root = 1241907227;
		public static final int gradient = 1241907204;
		public static final int head_portrait = 1241907319;
		public static final int home_pagerl = 1241907297;
		public static final int img_latest_stamp = 1241907317;
		public static final int item_line = 1241907287;
		public static final int iv_ad_tag = 1241907296;
		public static final int iv_club_cardbox_common_header_more = 1241907278;
		public static final int iv_pull_refresh_header_load_image = 1241907357;
		public static final int jingxuan_small_video_container = 1241907436;
		public static final int lay_header = 1241907229;
		public static final int layout_favorite = 1241907251;
		public static final int layout_progress_text = 1241907351;
		public static final int left = 1241907206;
		public static final int line = 1241907248;
		public static final int line_bottom = 1241907258;
		public static final int ll_left = 1241907349;
		public static final int loading = 1241907294;
		public static final int mask_layer = 1241907290;
		public static final int nick = 1241907320;
		public static final int owner_video_item_shade_view = 1241907360;
		public static final int pic_root_layout = 1241907315;
		public static final int picker_day = 1241907337;
		public static final int picker_month = 1241907336;
		public static final int picker_year = 1241907335;
		public static final int picture_content_browser = 1241907218;
		public static final int picture_content_download = 1241907221;
		public static final int picture_content_share = 1241907222;
		public static final int picture_content_title = 1241907219;
		public static final int publish_entrance_button = 1241907310;
		public static final int publish_entrance_container = 1241907344;
		public static final int publish_entrance_live = 1241907348;
		public static final int publish_entrance_text = 1241907345;
		public static final int publish_entrance_topic = 1241907346;
		public static final int publish_entrance_video = 1241907347;
		public static final int range_seek_bar = 1241907343;
		public static final int rc_description = 1241907354;
		public static final int rc_image = 1241907350;
		public static final int rc_paused_text = 1241907356;
		public static final int rc_progress_bar = 1241907355;
		public static final int rc_progress_text = 1241907352;
		public static final int rc_title = 1241907353;
		public static final int recycler_item_column = 1241907314;
		public static final int refresh_footer = 1241907419;
		public static final int repeat = 1241907291;
		public static final int right = 1241907207;
		public static final int share_drawer = 1241907223;
		public static final int small_video_item_author = 1241907361;
		public static final int small_video_item_author_name = 1241907363;
		public static final int small_video_item_author_pic = 1241907362;
		public static final int small_video_item_pic = 1241907359;
		public static final int small_video_item_title = 1241907364;
		public static final int small_video_list_fra_item_recycler = 1241907367;
		public static final int small_video_list_fra_recycler_item_des = 1241907366;
		public static final int small_video_list_fra_recycler_item_img = 1241907365;
		public static final int small_video_list_item_bottom_divider = 1241907371;
		public static final int small_video_list_item_left = 1241907369;
		public static final int small_video_list_item_right = 1241907370;
		public static final int small_video_list_item_top_divider = 1241907368;
		public static final int solid = 1241907205;
		public static final int star_content = 1241907318;
		public static final int star_line_view = 1241907238;
		public static final int star_recycler = 1241907237;
		public static final int start = 1241907292;
		public static final int start_title = 1241907235;
		public static final int thumb = 1241907289;
		public static final int ticket_empty_view = 1241907328;
		public static final int title_bar_back = 1241907243;
		public static final int title_bar_background = 1241907230;
		public static final int title_bar_ll = 1241907241;
		public static final int title_bar_tv = 1241907242;
		public static final int topic_card_error_view = 1241907325;
		public static final int topic_fragment_recyclerview = 1241907324;
		public static final int topic_ptr_framelayout = 1241907323;
		public static final int tv_age_text = 1241907249;
		public static final int tv_age_value = 1241907250;
		public static final int tv_cancel = 1241907339;
		public static final int tv_club_cardbox_common_header_follow = 1241907279;
		public static final int tv_club_cardbox_video_title = 1241907283;
		public static final int tv_confirm = 1241907342;
		public static final int tv_date_value = 1241907247;
		public static final int tv_jingxuan_hot_topic_name = 1241907432;
		public static final int tv_pull_refresh_header_load_text = 1241907358;
		public static final int tv_tag = 1241907259;
		public static final int tv_title = 1241907340;
		public static final int tv_title_des = 1241907341;
		public static final int user_name_tv = 1241907373;
		public static final int user_pic_layout = 1241907272;
		public static final int user_report = 1241907288;
		public static final int v_snaker_bar_tag = 1241907244;
		public static final int view_error = 1241907253;
		public static final int view_jingxuan_bottom_margin = 1241907434;
		public static final int young_act_banner = 1241907256;
		public static final int young_act_img = 1241907257;
		public static final int young_act_item_error_view = 1241907216;
		public static final int young_act_item_list = 1241907215;
		public static final int young_cardbox_ad_container = 1241907390;
		public static final int young_cardbox_ad_desc = 1241907392;
		public static final int young_cardbox_ad_pic = 1241907395;
		public static final int young_cardbox_ad_src = 1241907394;
		public static final int young_cardbox_ad_tag = 1241907393;
		public static final int young_cardbox_ad_title = 1241907391;
		public static final int young_cardbox_big_picture_content = 1241907397;
		public static final int young_cardbox_big_picture_pic = 1241907398;
		public static final int young_cardbox_big_picture_title = 1241907396;
		public static final int young_cardbox_common_comment_layout = 1241907403;
		public static final int young_cardbox_common_comment_tv = 1241907404;
		public static final int young_cardbox_common_header_layout = 1241907406;
		public static final int young_cardbox_common_share_layout = 1241907405;
		public static final int young_cardbox_common_viewcount_num = 1241907399;
		public static final int young_cardbox_common_zan_layout = 1241907400;
		public static final int young_cardbox_common_zan_num = 1241907402;
		public static final int young_cardbox_multi_picture_container = 1241907417;
		public static final int young_cardbox_multi_picture_content = 1241907416;
		public static final int young_cardbox_multi_picture_title = 1241907415;
		public static final int young_cardbox_prize_icon = 1241907401;
		public static final int young_cardbox_video = 1241907414;
		public static final int young_cardbox_video_content = 1241907413;
		public static final int young_cardbox_video_title = 1241907412;
		public static final int young_columncardbox_container = 1241907384;
		public static final int young_columncardbox_cover_iv = 1241907385;
		public static final int young_columncardbox_summary_tv = 1241907387;
		public static final int young_columncardbox_title_tv = 1241907386;
		public static final int young_common_header_follow = 1241907411;
		public static final int young_common_header_publisher_level = 1241907409;
		public static final int young_common_header_publisher_name = 1241907408;
		public static final int young_common_header_publisher_pic = 1241907407;
		public static final int young_common_header_publisher_time = 1241907410;
		public static final int young_fragment_container = 1241907217;
		public static final int young_interest_card_view = 1241907421;
		public static final int young_interest_fragment_container = 1241907255;
		public static final int young_interest_item_cover_iv = 1241907422;
		public static final int young_interest_item_first_user_picview = 1241907428;
		public static final int young_interest_item_people_count_tv = 1241907429;
		public static final int young_interest_item_second_user_picview = 1241907427;
		public static final int young_interest_item_share_iv = 1241907424;
		public static final int young_interest_item_tag_iv = 1241907423;
		public static final int young_interest_item_test_state_tv = 1241907430;
		public static final int young_interest_item_third_user_picview = 1241907426;
		public static final int young_interest_item_title_tv = 1241907425;
		public static final int young_interest_test_list = 1241907326;
		public static final int young_movablecardbox_container = 1241907388;
		public static final int young_movablecardbox_cover_iv = 1241907389;
		public static final int young_open_eye_item_good = 1241907380;
		public static final int young_open_eye_item_good_count = 1241907382;
		public static final int young_open_eye_item_good_img = 1241907381;
		public static final int young_open_eye_item_header = 1241907378;
		public static final int young_open_eye_item_img = 1241907376;
		public static final int young_open_eye_item_nickname = 1241907379;
		public static final int young_open_eye_item_rootview = 1241907375;
		public static final int young_open_eye_item_text = 1241907377;
		public static final int young_user_headimg = 1241907372;
		public static final int young_usercardbox_container = 1241907433;
		public static final int young_video_item_error_view = 1241907225;
		public static final int young_video_item_list = 1241907224;
		public static final int young_webview = 1241907226;

	}

	public static final class drawable {

		public drawable() {
		}

		public static final int bg_login_perference_img = 1241645056;
		public static final int bg_topic_list_collect = 1241645057;
		public static final int bg_topic_list_uncollect = 1241645058;
		public static final int btn_close_black = 1241645059;
		public static final int club_card_arrow_next = 1241645060;
		public static final int club_icon_close = 1241645061;
		public static final int club_young_perference_lab_blue_bg = 1241645062;
		public static final int club_young_perference_lab_green_bg = 1241645063;
		public static final int common_club_item_shadow_bg_blue_inner = 1241645064;
		public static final int default_big = 1241645065;
		public static final int download_white = 1241645066;
		public static final int follow_cancel = 1241645067;
		public static final int follow_pop_bg = 1241645068;
		public static final int ic_launcher = 1241645069;
		public static final int icon_btn_addfriend = 1241645070;
		public static final int icon_feed_comment = 1241645071;
		public static final int icon_feed_good = 1241645072;
		public static final int icon_hand_p = 1241645073;
		public static final int icon_hand_press = 1241645074;
		public static final int icon_more = 1241645075;
		public static final int icon_repeat_play = 1241645076;
		public static final int icon_repeat_play_p = 1241645077;
		public static final int icon_smallvideo_maskbg = 1241645078;
		public static final int icon_video_live = 1241645079;
		public static final int icon_video_live_p = 1241645080;
		public static final int icon_video_live_selector = 1241645081;
		public static final int icon_video_play_selector = 1241645082;
		public static final int icon_video_repeat_play_selector = 1241645083;
		public static final int list_item_seletor = 1241645084;
		public static final int logo_default_small = 1241645085;
		public static final int logo_new_big = 1241645086;
		public static final int nav_icon_close = 1241645087;
		public static final int publish_entrance_add_ahimage = 1241645088;
		public static final int publish_entrance_view_bg = 1241645089;
		public static final int slide_circle_icon = 1241645090;
		public static final int small_video_gradient = 1241645091;
		public static final int tag_0 = 1241645092;
		public static final int tag_1 = 1241645093;
		public static final int tag_2 = 1241645094;
		public static final int tag_3 = 1241645095;
		public static final int topic_list_label_bg = 1241645096;
		public static final int topic_list_label_bg_top = 1241645097;
		public static final int topic_list_liveing_label_bg = 1241645098;
		public static final int user_report = 1241645099;
		public static final int userpic_default = 1241645100;
		public static final int userpic_man_default = 1241645101;
		public static final int userpic_man_default2 = 1241645102;
		public static final int video_duration_bg = 1241645103;
		public static final int video_icon_play = 1241645104;
		public static final int video_icon_play_p = 1241645105;
		public static final int video_player_center_load_progress_icon = 1241645106;
		public static final int video_player_loading = 1241645107;
		public static final int wheel_bg = 1241645108;
		public static final int wheelcenter = 1241645109;
		public static final int young_ad_bg = 1241645110;
		public static final int young_ad_icon = 1241645111;
		public static final int young_back_black = 1241645112;
		public static final int young_barrage_bg = 1241645113;
		public static final int young_btn_back_black = 1241645114;
		public static final int young_close_attention = 1241645115;
		public static final int young_follow = 1241645116;
		public static final int young_icon_waterfall_feed = 1241645117;
		public static final int young_interest_placement = 1241645118;
		public static final int young_interest_share = 1241645119;
		public static final int young_item_active = 1241645120;
		public static final int young_item_interest = 1241645121;
		public static final int young_item_plan = 1241645122;
		public static final int young_item_video = 1241645123;
		public static final int young_level_bg_0 = 1241645124;
		public static final int young_level_bg_1 = 1241645125;
		public static final int young_level_bg_2 = 1241645126;
		public static final int young_level_bg_3 = 1241645127;
		public static final int young_level_bg_4 = 1241645128;
		public static final int young_level_bg_5 = 1241645129;
		public static final int young_list_item_comment_icon = 1241645130;
		public static final int young_list_item_item_bg = 1241645131;
		public static final int young_list_item_share_icon = 1241645132;
		public static final int young_listitem_bg = 1241645133;
		public static final int young_mutual_concern = 1241645134;
		public static final int young_newest = 1241645135;
		public static final int young_open_eye_item_img_icon = 1241645136;
		
		public static final int young_setting_tag_select_icon = 1241645137;
		public static final int young_setting_tag_text_bg = 1241645138;
		public static final int young_setting_tag_text_color = 1241645139;
		
		public static final int young_share_icon = 1241645140;
		public static final int young_view_close_img = 1241645141;
		public static final int young_view_open_img = 1241645142;

	}

	public static final class dimen {

		public dimen() {
		}

		public static final int activity_horizontal_margin = 1241841664;
		public static final int activity_vertical_margin = 1241841665;
		public static final int banner_rl_margin = 1241841666;
		public static final int common_top_tabs_hight = 1241841667;
		public static final int divider_height = 1241841668;
		public static final int font01 = 1241841669;
		public static final int font03 = 1241841670;
		public static final int font04 = 1241841671;
		public static final int font05 = 1241841672;
		public static final int font06 = 1241841673;
		public static final int publish_linespacing = 1241841674;
		public static final int sub_title_height = 1241841675;

		public static final int textsize01 = 1241841676;
		public static final int textsize02 = 1241841677;
		public static final int textsize03 = 1241841678;
		public static final int textsize04 = 1241841679;
		public static final int textsize05 = 1241841680;
		public static final int textsize06 = 1241841681;
		public static final int textsize07 = 1241841682;
		public static final int textsize08 = 1241841683;
		public static final int textsize11 = 1241841684;

		public static final int textsize_t1 = 1241841685;
		public static final int textsize_t10 = 1241841686;
		public static final int textsize_t11 = 1241841687;
		public static final int textsize_t12 = 1241841688;
		public static final int textsize_t13 = 1241841689;
		public static final int textsize_t2 = 1241841690;
		public static final int textsize_t3 = 1241841691;
		public static final int textsize_t4 = 1241841692;
		public static final int textsize_t5 = 1241841693;
		public static final int textsize_t6 = 1241841694;
		public static final int textsize_t7 = 1241841695;
		public static final int textsize_t8 = 1241841696;
		public static final int textsize_t9 = 1241841697;

		public static final int thumb_height = 1241841698;
		public static final int thumb_width = 1241841699;
		public static final int title_bar_hight = 1241841700;
		public static final int title_height = 1241841701;

	}

	public static final class color {

		public color() {
		}

		public static final int ahlib_color21 = 1241776128;
		public static final int ahlib_color_a1 = 1241776129;
		public static final int ahlib_color_a1p = 1241776130;
		public static final int ahlib_color_a2 = 1241776131;
		public static final int ahlib_color_a2p = 1241776132;
		public static final int ahlib_color_a3 = 1241776133;
		public static final int ahlib_color_a3p = 1241776134;
		public static final int ahlib_color_a4 = 1241776135;
		public static final int ahlib_color_a4p = 1241776136;
		public static final int ahlib_color_a5 = 1241776137;
		public static final int ahlib_color_a5p = 1241776138;
		public static final int ahlib_color_b1 = 1241776139;
		public static final int ahlib_color_b10 = 1241776140;
		public static final int ahlib_color_b11 = 1241776141;
		public static final int ahlib_color_b12 = 1241776142;
		public static final int ahlib_color_b13 = 1241776143;
		public static final int ahlib_color_b14 = 1241776144;
		public static final int ahlib_color_b15 = 1241776145;
		public static final int ahlib_color_b16 = 1241776146;
		public static final int ahlib_color_b17 = 1241776147;
		public static final int ahlib_color_b18 = 1241776148;
		public static final int ahlib_color_b19 = 1241776149;
		public static final int ahlib_color_b2 = 1241776150;
		public static final int ahlib_color_b20 = 1241776151;
		public static final int ahlib_color_b21 = 1241776152;
		public static final int ahlib_color_b3 = 1241776153;
		public static final int ahlib_color_b4 = 1241776154;
		public static final int ahlib_color_b5 = 1241776155;
		public static final int ahlib_color_b6 = 1241776156;
		public static final int ahlib_color_b7 = 1241776157;
		public static final int ahlib_color_b8 = 1241776158;
		public static final int ahlib_color_b9 = 1241776159;

		public static final int ahlib_common_night_mask = 1241776160;

		public static final int bgcolor01 = 1241776161;
		public static final int bgcolor02 = 1241776162;
		public static final int bgcolor04 = 1241776163;
		public static final int bgcolor10 = 1241776164;
		public static final int bgcolor42 = 1241776165;

		public static final int color01 = 1241776166;
		public static final int color0180 = 1241776167;
		public static final int color02 = 1241776168;
		public static final int color04 = 1241776169;
		public static final int color05 = 1241776170;
		public static final int color06 = 1241776171;
		public static final int color07 = 1241776172;
		public static final int color08 = 1241776173;
		public static final int color09 = 1241776174;
		public static final int color12 = 1241776175;
		public static final int color14 = 1241776176;
		public static final int color16 = 1241776177;
		public static final int color1680 = 1241776178;
		public static final int color17 = 1241776179;
		public static final int color17_alpha_3 = 1241776180;
		public static final int color17_alpha_4 = 1241776181;
		public static final int color17_alpha_5 = 1241776182;
		public static final int color18 = 1241776183;
		public static final int color19 = 1241776184;
		public static final int color20 = 1241776185;
		public static final int colorAccent = 1241776186;
		public static final int colorPrimary = 1241776187;
		public static final int colorPrimaryDark = 1241776188;
		public static final int color_00 = 1241776189;
		public static final int color_111e36 = 1241776190;
		public static final int color_666D7F = 1241776191;
		public static final int color_6a708a = 1241776192;
		public static final int color_801b1b1b = 1241776193;
		public static final int color_90ffffff = 1241776194;
		public static final int color_a1 = 1241776195;
		public static final int color_b3b3b3 = 1241776196;

		public static final int color_young_level_bg_0 = 1241776197;
		public static final int color_young_level_bg_1 = 1241776198;
		public static final int color_young_level_bg_2 = 1241776199;
		public static final int color_young_level_bg_3 = 1241776200;
		public static final int color_young_level_bg_4 = 1241776201;
		public static final int color_young_level_bg_5 = 1241776202;
		public static final int color_young_level_text_0 = 1241776203;
		public static final int color_young_level_text_1 = 1241776204;
		public static final int color_young_level_text_2 = 1241776205;
		public static final int color_young_level_text_3 = 1241776206;
		public static final int color_young_level_text_4 = 1241776207;
		public static final int color_young_level_text_5 = 1241776208;

		public static final int foot_print_bg = 1241776209;
		public static final int half_transparent = 1241776210;
		public static final int refresh_head_text_color = 1241776211;
		public static final int snackbar_blue = 1241776212;

		public static final int textcolor02 = 1241776213;
		public static final int textcolor06 = 1241776214;

		public static final int topic_color_ff0055ff = 1241776215;
		public static final int wheelview_center = 1241776216;
		public static final int wheelview_slid = 1241776217;

		public static final int young_setting_tag_select_bg = 1241776218;
		public static final int young_transparent_bg = 1241776219;

	}

	public static final class attr {

		public attr() {
		}

		public static final int alpha_factor = 1241579550;
		public static final int bar_color = 1241579529;
		public static final int bar_color_mode = 1241579528;
		public static final int bar_gradient_end = 1241579531;
		public static final int bar_gradient_start = 1241579530;
		public static final int bar_height = 1241579539;
		public static final int bar_highlight_color = 1241579533;
		public static final int bar_highlight_color_mode = 1241579532;
		public static final int bar_highlight_gradient_end = 1241579535;
		public static final int bar_highlight_gradient_start = 1241579534;
		public static final int circular_parallax = 1241579553;
		public static final int corner_radius = 1241579520;
		public static final int data_type = 1241579538;
		public static final int fix_gap = 1241579527;
		public static final int gap = 1241579526;
		public static final int inner_parallax_factor = 1241579551;
		public static final int left_thumb_color = 1241579541;
		public static final int left_thumb_color_pressed = 1241579542;
		public static final int left_thumb_image = 1241579543;
		public static final int left_thumb_image_pressed = 1241579544;
		public static final int max_start_value = 1241579524;
		public static final int max_value = 1241579522;
		public static final int min_start_value = 1241579523;
		public static final int min_value = 1241579521;
		public static final int parallax_factor = 1241579549;
		public static final int parallax_views_num = 1241579552;
		public static final int position = 1241579537;
		public static final int right_thumb_color = 1241579545;
		public static final int right_thumb_color_pressed = 1241579546;
		public static final int right_thumb_image = 1241579547;
		public static final int right_thumb_image_pressed = 1241579548;
		public static final int seek_bar_touch_enabled = 1241579540;
		public static final int steps = 1241579525;
		public static final int thumb_diameter = 1241579536;

	}

}
