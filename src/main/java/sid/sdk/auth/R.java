package sid.sdk.auth;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int containerName = 2130968944;
        public static int containerVersion = 2130968953;
        public static int elkLoaderContainerMinimalHeight = 2130969094;
        public static int sidButtonClientId = 2130969915;
        public static int sidButtonCornerRadius = 2130969916;
        public static int sidButtonLoader = 2130969917;
        public static int sidButtonStrokeColor = 2130969918;
        public static int sidButtonText = 2130969919;
        public static int sidButtonType = 2130969920;

        private attr() {
        }
    }

    public static final class bool {
        public static int sidButtonIsTablet = 2131034120;

        private bool() {
        }
    }

    public static final class color {
        public static int color_sid_button_grey = 2131099754;
        public static int color_sid_button_primary = 2131099755;
        public static int color_sid_button_white = 2131099756;
        public static int color_sid_primary_dark_default = 2131099757;
        public static int color_sid_primary_light_default = 2131099758;
        public static int color_sid_secondary_dark_default = 2131099759;
        public static int color_sid_secondary_light_default = 2131099760;
        public static int color_sid_text_button_white = 2131099761;
        public static int color_sid_theme_default_dark = 2131099762;
        public static int color_sid_theme_default_light = 2131099763;
        public static int color_sid_warning_default = 2131099764;
        public static int color_sid_widget_background_dark_default = 2131099765;
        public static int color_sid_widget_background_light_default = 2131099766;

        private color() {
        }
    }

    public static final class dimen {
        public static int sid_constraint_match_parent = 2131166392;
        public static int sid_corner_default = 2131166393;
        public static int sid_corner_large = 2131166394;
        public static int sid_corner_small = 2131166395;
        public static int sid_large_border_height = 2131166396;
        public static int sid_logo_padding = 2131166397;
        public static int sid_max_height = 2131166398;
        public static int sid_medium_border_height = 2131166399;
        public static int sid_min_height = 2131166400;
        public static int sid_padding_tiny = 2131166401;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_sid_anim_sb_logo_16dp = 2131231825;
        public static int ic_sid_anim_sb_logo_22dp = 2131231826;
        public static int ic_sid_anim_sb_logo_26dp = 2131231827;
        public static int ic_sid_arrow_big = 2131231828;
        public static int ic_sid_arrow_left = 2131231829;
        public static int ic_sid_arrow_mini_right = 2131231830;
        public static int ic_sid_arrow_right = 2131231831;
        public static int ic_sid_baseline_arrow_24dp = 2131231832;
        public static int ic_sid_baseline_close_24dp = 2131231833;
        public static int ic_sid_cross = 2131231834;
        public static int ic_sid_cross_black = 2131231835;
        public static int ic_sid_cross_without_curve = 2131231836;
        public static int ic_sid_dots = 2131231837;
        public static int ic_sid_spinner = 2131231838;
        public static int ic_sid_user_avatar = 2131231839;
        public static int img_sid_cat_error_cat = 2131231897;
        public static int img_sid_cat_error_nose = 2131231898;
        public static int img_sid_cat_error_wire = 2131231899;
        public static int img_sid_profile_holder = 2131231900;

        private drawable() {
        }
    }

    public static final class id {
        public static int continue_on = 2131362269;
        public static int default_type = 2131362307;
        public static int fill = 2131362553;
        public static int login = 2131362781;
        public static int login_short = 2131362782;
        public static int progress = 2131363231;
        public static int root_view = 2131363398;
        public static int sid_login_text_view = 2131363507;
        public static int toolbar = 2131363652;
        public static int web_view = 2131363783;
        public static int white_type = 2131363793;

        private id() {
        }
    }

    public static final class integer {
        public static int sid_animation_circle_duration = 2131427412;
        public static int sid_animation_path_alpha_duration = 2131427413;

        private integer() {
        }
    }

    public static final class layout {
        public static int sid_button_layout = 2131559038;
        public static int sid_web_view_activity = 2131559039;

        private layout() {
        }
    }

    public static final class raw {
        public static int actalis_root_ca = 2131886080;
        public static int actalis_webclickstream = 2131886081;
        public static int global_sign = 2131886086;
        public static int harica_root_ca = 2131886087;
        public static int id_sb_ru = 2131886090;
        public static int id_sb_ru_ext = 2131886091;
        public static int id_sb_ru_root = 2131886092;
        public static int id_sb_ru_x11 = 2131886093;
        public static int rusca_root_rsa2022 = 2131886108;
        public static int rusca_sub_rsa2022 = 2131886109;
        public static int sbca_ext = 2131886110;
        public static int sbca_ext_web = 2131886111;
        public static int sbca_int = 2131886112;
        public static int sbca_root_ext = 2131886113;
        public static int sbca_root_int = 2131886114;
        public static int sbca_test_ext = 2131886115;
        public static int sbca_test_ext_g2 = 2131886116;
        public static int sbca_test_int = 2131886117;
        public static int sbca_test_int_g2 = 2131886118;
        public static int sbca_test_root_ext = 2131886119;
        public static int sbca_test_root_int = 2131886120;

        private raw() {
        }
    }

    public static final class string {
        public static int browser_not_found = 2131951911;
        public static int browser_or_webview_not_found = 2131951912;
        public static int sid_auth_by_continue = 2131953687;
        public static int sid_browser_header_back_button_text = 2131953688;
        public static int sid_browser_header_close_button_text = 2131953689;
        public static int sid_browser_not_found_toast = 2131953690;
        public static int sid_close_button_desctiption = 2131953691;
        public static int sid_continue_sid_logo_text = 2131953692;
        public static int sid_ds_continue = 2131953693;
        public static int sid_elk_error_button = 2131953694;
        public static int sid_elk_error_description = 2131953695;
        public static int sid_elk_error_title = 2131953696;
        public static int sid_error_screen_image_description = 2131953697;
        public static int sid_fill_sid_logo_text = 2131953698;
        public static int sid_login_as_text = 2131953699;
        public static int sid_login_sb_id_logo_text = 2131953700;
        public static int sid_login_short_sid_logo_text = 2131953701;
        public static int sid_open_sb_description = 2131953702;
        public static int sid_open_sb_service_partner = 2131953703;
        public static int sid_open_sb_title = 2131953704;
        public static int sid_rotate_spinner_default_description = 2131953705;
        public static int sid_rotate_spinner_label_animation = 2131953706;
        public static int sid_sb_host = 2131953707;
        public static int sid_sb_online_host = 2131953708;
        public static int sid_sb_online_scheme = 2131953709;
        public static int sid_sb_scheme = 2131953710;
        public static int sid_talkback_click_text = 2131953711;
        public static int sid_user_info_image_description = 2131953712;
        public static int sid_versions_error_message_format = 2131953713;
        public static int sid_versions_info_message_format = 2131953714;
        public static int sid_versions_warning_message_format = 2131953715;
        public static int sms_sender = 2131953724;

        private string() {
        }
    }

    public static final class style {
        public static int SIDAppModalStyle = 2132017948;
        public static int SIDBottomSheetDialogTheme = 2132017949;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ELKContainerView = new int[]{2130968944, 2130968953, 2130969094};
        public static int ELKContainerView_containerName = 0x00000000;
        public static int ELKContainerView_containerVersion = 0x00000001;
        public static int ELKContainerView_elkLoaderContainerMinimalHeight = 0x00000002;
        public static int[] SIDButton = new int[]{2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920};
        public static int SIDButton_sidButtonClientId = 0x00000000;
        public static int SIDButton_sidButtonCornerRadius = 0x00000001;
        public static int SIDButton_sidButtonLoader = 0x00000002;
        public static int SIDButton_sidButtonStrokeColor = 0x00000003;
        public static int SIDButton_sidButtonText = 0x00000004;
        public static int SIDButton_sidButtonType = 0x00000005;

        private styleable() {
        }
    }
}
