package com.huawei.it.xinsheng.app.more;

public final class R {
    public static final class array {
        public static final int find_title_24hour = 0x20080000;
    }

    public static final class attr {
        public static final int customProgressView_BorderWidth = 0x20010002;
        public static final int customProgressView_InnerColor = 0x20010001;
        public static final int customProgressView_OuterColor = 0x20010000;
        public static final int customProgressView_TextColor = 0x20010004;
        public static final int customProgressView_TextSize = 0x20010003;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x20060000;
        public static final int item_pd = 0x20060001;
        public static final int textsize_bottombar_bt_vote = 0x20060002;
    }

    public static final class drawable {
        public static final int hot_24_hour_item1_rect = 0x20020000;
        public static final int hot_24_hour_item2_rect = 0x20020001;
        public static final int online_accessories = 0x20020002;
    }

    public static final class id {
        public static final int bt_idea = 0x20090003;
        public static final int bt_vote = 0x20090004;
        public static final int button_1 = 0x2009001b;
        public static final int button_2 = 0x2009001c;
        public static final int file__progress_text = 0x20090014;
        public static final int file_image = 0x2009000f;
        public static final int file_name = 0x20090010;
        public static final int file_progress = 0x20090013;
        public static final int file_size = 0x20090011;
        public static final int fl_contain_float = 0x20090001;
        public static final int fragment = 0x20090015;
        public static final int gv_face = 0x2009000c;
        public static final int head = 0x2009000b;
        public static final int head_container = 0x20090019;
        public static final int iv_face = 0x20090016;
        public static final int iv_head = 0x2009001a;
        public static final int iv_operate_2 = 0x20090006;
        public static final int iv_operate_3 = 0x20090007;
        public static final int iv_selector = 0x20090017;
        public static final int ll_contain_title = 0x20090008;
        public static final int lmv_loadMore = 0x20090000;
        public static final int nick = 0x2009001d;
        public static final int open_file = 0x20090012;
        public static final int rootView = 0x2009000a;
        public static final int save = 0x2009000d;
        public static final int tv_button = 0x20090002;
        public static final int tv_icon = 0x20090009;
        public static final int tv_operate_1 = 0x20090005;
        public static final int tv_text = 0x20090018;
        public static final int viewpager = 0x2009000e;
    }

    public static final class layout {
        public static final int activity_carddetail_h5 = 0x20040000;
        public static final int first_fragment = 0x20040001;
        public static final int holder_bottombar_general = 0x20040002;
        public static final int holder_bottombar_idea = 0x20040003;
        public static final int holder_bottombar_pk = 0x20040004;
        public static final int holder_bottombar_vote = 0x20040005;
        public static final int holder_find_card_title = 0x20040006;
        public static final int holder_find_card_title_night = 0x20040007;
        public static final int holder_floatoperate_general = 0x20040008;
        public static final int holder_subject_container = 0x20040009;
        public static final int hot_24_list_item = 0x2004000a;
        public static final int hot_24_list_item_night = 0x2004000b;
        public static final int layout_find_fragment = 0x2004000c;
        public static final int nick_guide_activity = 0x2004000d;
        public static final int nick_guide_face_activity = 0x2004000e;
        public static final int nick_guide_fragment = 0x2004000f;
        public static final int online_accessories_activity = 0x20040010;
        public static final int online_accessories_fragment = 0x20040011;
        public static final int organization_account_plaza = 0x20040012;
        public static final int photo_item = 0x20040013;
        public static final int second_layout = 0x20040014;
        public static final int third_layout = 0x20040015;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x20030000;
        public static final int icon_find_bbs_hwjs = 0x20030001;
        public static final int icon_find_bbs_hwjs_night = 0x20030002;
        public static final int icon_find_bbs_qcsh = 0x20030003;
        public static final int icon_find_bbs_qcsh_night = 0x20030004;
        public static final int icon_find_circle = 0x20030005;
        public static final int icon_find_circle_night = 0x20030006;
        public static final int icon_find_find = 0x20030007;
        public static final int icon_find_find_night = 0x20030008;
        public static final int icon_find_organize = 0x20030009;
        public static final int icon_find_organize_night = 0x2003000a;
        public static final int icon_find_video = 0x2003000b;
        public static final int icon_find_video_night = 0x2003000c;
    }

    public static final class string {
        public static final int addnickname_error = 0x20050000;
        public static final int app_add_limit = 0x20050001;
        public static final int create_nick = 0x20050002;
        public static final int donation_num = 0x20050003;
        public static final int edit = 0x20050004;
        public static final int find_bottomop_clickload = 0x20050005;
        public static final int find_title_bbs_hwjs = 0x20050006;
        public static final int find_title_bbs_qcsh = 0x20050007;
        public static final int find_title_circle_hot = 0x20050008;
        public static final int find_title_circle_more = 0x20050009;
        public static final int find_title_newfind = 0x2005000a;
        public static final int find_title_video_hot = 0x2005000b;
        public static final int guide_nick_name = 0x2005000c;
        public static final int hint_nick = 0x2005000d;
        public static final int hot_organization_account = 0x2005000e;
        public static final int i_know = 0x2005000f;
        public static final int ic_donation_project = 0x20050010;
        public static final int love_outreach = 0x20050011;
        public static final int more = 0x20050012;
        public static final int more_shortcut_tip_create = 0x20050013;
        public static final int more_shortcut_tip_del = 0x20050014;
        public static final int more_shortcut_tip_power = 0x20050015;
        public static final int on_line_download = 0x20050016;
        public static final int organization_account_plaza = 0x20050017;
        public static final int say = 0x20050018;
        public static final int selef = 0x20050019;
        public static final int str_app_all = 0x2005001a;
        public static final int str_app_favorites = 0x2005001b;
        public static final int str_app_groups = 0x2005001c;
        public static final int str_complete = 0x2005001d;
        public static final int str_manage = 0x2005001e;
        public static final int str_no_app_favorite = 0x2005001f;
        public static final int submit = 0x20050020;
        public static final int welcome = 0x20050021;
    }

    public static final class style {
        public static final int MyEditText = 0x20070000;
    }

    public static final class styleable {
        public static final int[] BottomSheet = new int[]{
        0x7f0100e7, 0x7f0100e8, 0x7f0100e9, 0x7f0100ea,
        0x7f0100eb, 0x7f0100ec, 0x7f0100ed, 0x7f0100ee,
        0x7f0100ef, 0x7f0100f0, 0x7f0100f1, 0x7f0100f2,
        0x7f0100f3
    };
        public static final int BottomSheet_bottom_sheet_bg_color = 0x00000000;
        public static final int BottomSheet_bottom_sheet_button_text_appearance = 0x00000006;
        public static final int BottomSheet_bottom_sheet_column_count = 0x0000000c;
        public static final int BottomSheet_bottom_sheet_grid_bottom_padding = 0x00000009;
        public static final int BottomSheet_bottom_sheet_grid_spacing = 0x00000008;
        public static final int BottomSheet_bottom_sheet_grid_text_appearance = 0x00000003;
        public static final int BottomSheet_bottom_sheet_grid_top_padding = 0x0000000a;
        public static final int BottomSheet_bottom_sheet_item_icon_color = 0x00000007;
        public static final int BottomSheet_bottom_sheet_list_text_appearance = 0x00000002;
        public static final int BottomSheet_bottom_sheet_message_text_appearance = 0x00000004;
        public static final int BottomSheet_bottom_sheet_message_title_text_appearance = 0x00000005;
        public static final int BottomSheet_bottom_sheet_selector = 0x0000000b;
        public static final int BottomSheet_bottom_sheet_title_text_appearance = 0x00000001;
        public static final int[] CommentsListView = new int[]{
        0x7f010132
    };
        public static final int CommentsListView_comlist_isNight = 0x00000000;
        public static final int[] CropImageView = new int[]{
        0x7f01013d, 0x7f01013e, 0x7f01013f, 0x7f010140
    };
        public static final int CropImageView_highlightColor = 0x00000000;
        public static final int CropImageView_showCircle = 0x00000002;
        public static final int CropImageView_showHandles = 0x00000003;
        public static final int CropImageView_showThirds = 0x00000001;
        public static final int[] CustomPagerSlidingTabScrip = new int[]{
        0x7f010141, 0x7f010142, 0x7f010143, 0x7f010144,
        0x7f010145, 0x7f010146, 0x7f010147, 0x7f010148,
        0x7f010149, 0x7f01014a, 0x7f01014b, 0x7f01014c,
        0x7f01014d, 0x7f01014e, 0x7f01014f, 0x7f010150,
        0x7f010151, 0x7f010152
    };
        public static final int CustomPagerSlidingTabScrip_defaulttabPadding = 0x0000000f;
        public static final int CustomPagerSlidingTabScrip_dividerColor = 0x00000002;
        public static final int CustomPagerSlidingTabScrip_dividerPadding2 = 0x00000005;
        public static final int CustomPagerSlidingTabScrip_dividerWidth = 0x00000010;
        public static final int CustomPagerSlidingTabScrip_indicatorColor = 0x00000000;
        public static final int CustomPagerSlidingTabScrip_indicatorHeight = 0x00000003;
        public static final int CustomPagerSlidingTabScrip_isdrawdivider = 0x00000006;
        public static final int CustomPagerSlidingTabScrip_mdividerPadding = 0x00000011;
        public static final int CustomPagerSlidingTabScrip_scrollOffset = 0x00000008;
        public static final int CustomPagerSlidingTabScrip_shouldExpand = 0x0000000a;
        public static final int CustomPagerSlidingTabScrip_tabBackground2 = 0x00000009;
        public static final int CustomPagerSlidingTabScrip_tabPaddingLeftRight = 0x00000007;
        public static final int CustomPagerSlidingTabScrip_tabTextColor2 = 0x0000000c;
        public static final int CustomPagerSlidingTabScrip_tabTextColorSelect = 0x0000000d;
        public static final int CustomPagerSlidingTabScrip_tabTextSize = 0x0000000e;
        public static final int CustomPagerSlidingTabScrip_tab_textAllCaps = 0x0000000b;
        public static final int CustomPagerSlidingTabScrip_underlineColor = 0x00000001;
        public static final int CustomPagerSlidingTabScrip_underlineHeight = 0x00000004;
        public static final int[] CustomProgressView = new int[]{
        0x20010000, 0x20010001, 0x20010002, 0x20010003,
        0x20010004
    };
        public static final int CustomProgressView_customProgressView_BorderWidth = 0x00000002;
        public static final int CustomProgressView_customProgressView_InnerColor = 0x00000001;
        public static final int CustomProgressView_customProgressView_OuterColor = 0x00000000;
        public static final int CustomProgressView_customProgressView_TextColor = 0x00000004;
        public static final int CustomProgressView_customProgressView_TextSize = 0x00000003;
        public static final int[] EdgeLineTextLineColorStyleable = new int[]{
        0x7f010163
    };
        public static final int EdgeLineTextLineColorStyleable_lineColor = 0x00000000;
        public static final int[] EmoticonsIndicatorView = new int[]{
        0x7f010164, 0x7f010165
    };
        public static final int EmoticonsIndicatorView_bmpNomal = 0x00000000;
        public static final int EmoticonsIndicatorView_bmpSelect = 0x00000001;
        public static final int[] ExpandableTextView = new int[]{
        0x7f010166, 0x7f010167, 0x7f010168, 0x7f010169,
        0x7f01016a, 0x7f01016b
    };
        public static final int ExpandableTextViewAttr_duration = 0x00000001;
        public static final int ExpandableTextViewAttr_maxExpandLines = 0x00000000;
        public static final int[] ExpandableTextViewAttr = new int[]{
        0x7f01016c, 0x7f01016d
    };
        public static final int ExpandableTextView_animDuration = 0x00000001;
        public static final int ExpandableTextView_collapseDrawable = 0x00000003;
        public static final int ExpandableTextView_contentTextColor = 0x00000004;
        public static final int ExpandableTextView_contentTextSize = 0x00000005;
        public static final int ExpandableTextView_expandDrawable = 0x00000002;
        public static final int ExpandableTextView_maxCollapsedLines = 0x00000000;
        public static final int[] FlexboxLayout = new int[]{
        0x7f01016e, 0x7f01016f, 0x7f010170, 0x7f010171,
        0x7f010172, 0x7f010173, 0x7f010174, 0x7f010175,
        0x7f010176, 0x7f010177, 0x7f010178
    };
        public static final int[] FlexboxLayout_Layout = new int[]{
        0x7f010179, 0x7f01017a, 0x7f01017b, 0x7f01017c,
        0x7f01017d, 0x7f01017e, 0x7f01017f, 0x7f010180,
        0x7f010181, 0x7f010182
    };
        public static final int FlexboxLayout_Layout_layout_alignSelf = 0x00000004;
        public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 0x00000003;
        public static final int FlexboxLayout_Layout_layout_flexGrow = 0x00000001;
        public static final int FlexboxLayout_Layout_layout_flexShrink = 0x00000002;
        public static final int FlexboxLayout_Layout_layout_maxHeight = 0x00000008;
        public static final int FlexboxLayout_Layout_layout_maxWidth = 0x00000007;
        public static final int FlexboxLayout_Layout_layout_minHeight = 0x00000006;
        public static final int FlexboxLayout_Layout_layout_minWidth = 0x00000005;
        public static final int FlexboxLayout_Layout_layout_order = 0x00000000;
        public static final int FlexboxLayout_Layout_layout_wrapBefore = 0x00000009;
        public static final int FlexboxLayout_alignContent = 0x00000004;
        public static final int FlexboxLayout_alignItems = 0x00000003;
        public static final int FlexboxLayout_dividerDrawable = 0x00000005;
        public static final int FlexboxLayout_dividerDrawableHorizontal = 0x00000006;
        public static final int FlexboxLayout_dividerDrawableVertical = 0x00000007;
        public static final int FlexboxLayout_flexDirection = 0x00000000;
        public static final int FlexboxLayout_flexWrap = 0x00000001;
        public static final int FlexboxLayout_justifyContent = 0x00000002;
        public static final int FlexboxLayout_showDivider = 0x00000008;
        public static final int FlexboxLayout_showDividerHorizontal = 0x00000009;
        public static final int FlexboxLayout_showDividerVertical = 0x0000000a;
        public static final int[] FontSizeStype = new int[]{
        0x7f010008, 0x7f010032
    };
        public static final int FontSizeStype_darkColor = 0x00000000;
        public static final int FontSizeStype_lightColor = 0x00000001;
        public static final int[] HintEditText = new int[]{
        0x7f010194, 0x7f010195, 0x7f010196
    };
        public static final int HintEditText_maxLength = 0x00000000;
        public static final int HintEditText_noWordCountSuffix = 0x00000002;
        public static final int HintEditText_texthit = 0x00000001;
        public static final int[] KPSwitchPanelLayout = new int[]{
        0x7f010197
    };
        public static final int KPSwitchPanelLayout_ignore_recommend_height = 0x00000000;
        public static final int[] PageIndicatorStype = new int[]{
        0x7f010008, 0x7f010032
    };
        public static final int PageIndicatorStype_darkColor = 0x00000000;
        public static final int PageIndicatorStype_lightColor = 0x00000001;
        public static final int[] PlayView = new int[]{
        0x7f0101ad, 0x7f0101ae, 0x7f0101af, 0x7f0101b0,
        0x7f0101b1
    };
        public static final int PlayView_circle_radius = 0x00000004;
        public static final int PlayView_progress_default_color = 0x00000000;
        public static final int PlayView_progress_default_height = 0x00000003;
        public static final int PlayView_progress_reached_color = 0x00000001;
        public static final int PlayView_progress_reached_height = 0x00000002;
        public static final int[] PullToRefresh = new int[]{
        0x7f0101b4, 0x7f0101b5, 0x7f0101b6, 0x7f0101b7,
        0x7f0101b8, 0x7f0101b9, 0x7f0101ba, 0x7f0101bb,
        0x7f0101bc, 0x7f0101bd, 0x7f0101be, 0x7f0101bf,
        0x7f0101c0, 0x7f0101c1, 0x7f0101c2, 0x7f0101c3,
        0x7f0101c4, 0x7f0101c5, 0x7f0101c6
    };
        public static final int PullToRefresh_ptrAdapterViewBackground = 0x00000010;
        public static final int PullToRefresh_ptrAnimationStyle = 0x0000000c;
        public static final int PullToRefresh_ptrDrawable = 0x00000006;
        public static final int PullToRefresh_ptrDrawableBottom = 0x00000012;
        public static final int PullToRefresh_ptrDrawableEnd = 0x00000008;
        public static final int PullToRefresh_ptrDrawableStart = 0x00000007;
        public static final int PullToRefresh_ptrDrawableTop = 0x00000011;
        public static final int PullToRefresh_ptrHeaderBackground = 0x00000001;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00000003;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 0x0000000a;
        public static final int PullToRefresh_ptrHeaderTextColor = 0x00000002;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 0x0000000e;
        public static final int PullToRefresh_ptrMode = 0x00000004;
        public static final int PullToRefresh_ptrOverScroll = 0x00000009;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0x00000000;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 0x0000000f;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 0x0000000d;
        public static final int PullToRefresh_ptrShowIndicator = 0x00000005;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x0000000b;
        public static final int[] PumpAnswerListView = new int[]{
        0x7f0101c7
    };
        public static final int PumpAnswerListView_pumplist_isNight = 0x00000000;
        public static final int[] RatingBar = new int[]{
        0x7f0101c8, 0x7f0101c9, 0x7f0101ca, 0x7f0101cb,
        0x7f0101cc, 0x7f0101cd, 0x7f0101ce, 0x7f0101cf,
        0x7f0101d0, 0x7f0101d1
    };
        public static final int RatingBar_clickable = 0x00000006;
        public static final int RatingBar_starCount = 0x00000002;
        public static final int RatingBar_starEmpty = 0x00000003;
        public static final int RatingBar_starImageSize = 0x00000000;
        public static final int RatingBar_starFill = 0x00000004;
        public static final int RatingBar_starHalf = 0x00000005;
        public static final int RatingBar_starPadding = 0x00000001;
        public static final int RatingBar_starStep = 0x00000007;
        public static final int RatingBar_stepSize = 0x00000008;
        public static final int RatingBar_widthExpand = 0x00000009;
        public static final int[] RoundImageView = new int[]{
        0x7f01003a, 0x7f0101dd, 0x7f0101de, 0x7f0101df,
        0x7f0101e0
    };
        public static final int RoundImageView_borderRadius = 0x00000001;
        public static final int RoundImageView_circle_border_color = 0x00000003;
        public static final int RoundImageView_circle_border_show = 0x00000004;
        public static final int RoundImageView_circle_border_width = 0x00000002;
        public static final int RoundImageView_type = 0x00000000;
        public static final int[] RoundProgressBar = new int[]{
        0x7f0101e1, 0x7f0101e2, 0x7f0101e3, 0x7f0101e4,
        0x7f0101e5, 0x7f0101e6, 0x7f0101e7, 0x7f0101e8
    };
        public static final int RoundProgressBar_roundColor = 0x00000000;
        public static final int RoundProgressBar_roundProgressColor = 0x00000001;
        public static final int RoundProgressBar_roundWidth = 0x00000002;
        public static final int RoundProgressBar_rpbMax = 0x00000005;
        public static final int RoundProgressBar_rpbTextColor = 0x00000003;
        public static final int RoundProgressBar_style = 0x00000007;
        public static final int RoundProgressBar_textIsDisplayable = 0x00000006;
        public static final int RoundProgressBar_textSize = 0x00000004;
        public static final int[] ScaleView = new int[]{
        0x7f0101e9, 0x7f0101ea
    };
        public static final int ScaleView_fullScreen = 0x00000001;
        public static final int ScaleView_scaleValue = 0x00000000;
        public static final int[] SendToView = new int[]{
        0x7f0101fa
    };
        public static final int SendToView_name = 0x00000000;
        public static final int[] SlipButton = new int[]{
        0x7f0101fb, 0x7f0101fc, 0x7f0101fd
    };
        public static final int SlipButton_slip_Btn_drawable = 0x00000002;
        public static final int SlipButton_switch_off_Bkg_drawable = 0x00000001;
        public static final int SlipButton_switch_on_Bkg_drawable = 0x00000000;
        public static final int[] StateViewColorSTyeleable = new int[]{
        0x7f010008, 0x7f010032, 0x7f0101ff
    };
        public static final int StateViewColorSTyeleable_darkColor = 0x00000000;
        public static final int StateViewColorSTyeleable_dieColor = 0x00000002;
        public static final int StateViewColorSTyeleable_lightColor = 0x00000001;
        public static final int[] SwipeBackLayout = new int[]{
        0x7f010200, 0x7f010201, 0x7f010202, 0x7f010203,
        0x7f010204
    };
        public static final int SwipeBackLayout_edge_flag = 0x00000001;
        public static final int SwipeBackLayout_edge_size = 0x00000000;
        public static final int SwipeBackLayout_shadow_bottom = 0x00000004;
        public static final int SwipeBackLayout_shadow_left = 0x00000002;
        public static final int SwipeBackLayout_shadow_right = 0x00000003;
        public static final int[] SwitchTabLabel = new int[]{
        0x7f010210
    };
        public static final int SwitchTabLabel_iTextSize = 0x00000000;
        public static final int[] Switcher = new int[]{
        0x7f010211
    };
        public static final int Switcher_key = 0x00000000;
        public static final int[] TabView = new int[]{
        0x7f010222, 0x7f010223, 0x7f010224
    };
        public static final int TabView_tab_image = 0x00000000;
        public static final int TabView_tab_name = 0x00000001;
        public static final int TabView_text_color = 0x00000002;
        public static final int[] VoteSelectItem = new int[]{
        0x7f010249, 0x7f01024a, 0x7f01024b, 0x7f01024c
    };
        public static final int VoteSelectItem_initItemCount = 0x00000000;
        public static final int VoteSelectItem_itemLayout = 0x00000001;
        public static final int VoteSelectItem_limitLayout = 0x00000003;
        public static final int VoteSelectItem_lineSize = 0x00000002;
        public static final int[] WaitingDots = new int[]{
        0x7f01024d, 0x7f01024e, 0x7f01024f, 0x7f010250
    };
        public static final int WaitingDots_autoplay = 0x00000003;
        public static final int WaitingDots_dotsColor = 0x00000000;
        public static final int WaitingDots_jumpHeight = 0x00000002;
        public static final int WaitingDots_period = 0x00000001;
        public static final int[] WheelView = new int[]{
        0x7f010251, 0x7f010252, 0x7f010253, 0x7f010254,
        0x7f010255
    };
        public static final int WheelView_centerDrawable = 0x00000002;
        public static final int WheelView_custombackground = 0x00000003;
        public static final int WheelView_isNight = 0x00000004;
        public static final int WheelView_items_text_color = 0x00000001;
        public static final int WheelView_value_text_color = 0x00000000;
        public static final int[] XsKeyBoardView = new int[]{
        0x7f010256, 0x7f010257, 0x7f010258
    };
        public static final int XsKeyBoardView_show_custom_emoticon = 0x00000002;
        public static final int XsKeyBoardView_show_default_emoticon = 0x00000000;
        public static final int XsKeyBoardView_show_download_emoticon_icon = 0x00000001;
        public static final int[] faceview = new int[]{
        0x7f010259
    };
        public static final int faceview_displaymode = 0x00000000;
        public static final int[] p_CustomPagerSlidingTabScrip = new int[]{
        0x7f01025a, 0x7f01025b, 0x7f01025c, 0x7f01025d,
        0x7f01025e, 0x7f01025f, 0x7f010260, 0x7f010261,
        0x7f010262, 0x7f010263, 0x7f010264, 0x7f010265,
        0x7f010266, 0x7f010267, 0x7f010268, 0x7f010269,
        0x7f01026a, 0x7f01026b
    };
        public static final int p_CustomPagerSlidingTabScrip_p_defaulttabPadding = 0x0000000f;
        public static final int p_CustomPagerSlidingTabScrip_p_dividerColor = 0x00000002;
        public static final int p_CustomPagerSlidingTabScrip_p_dividerPadding = 0x00000005;
        public static final int p_CustomPagerSlidingTabScrip_p_dividerWidth = 0x00000010;
        public static final int p_CustomPagerSlidingTabScrip_p_indicatorColor = 0x00000000;
        public static final int p_CustomPagerSlidingTabScrip_p_indicatorHeight = 0x00000003;
        public static final int p_CustomPagerSlidingTabScrip_p_isdrawdivider = 0x00000006;
        public static final int p_CustomPagerSlidingTabScrip_p_mdividerPadding = 0x00000011;
        public static final int p_CustomPagerSlidingTabScrip_p_scrollOffset = 0x00000008;
        public static final int p_CustomPagerSlidingTabScrip_p_shouldExpand = 0x0000000a;
        public static final int p_CustomPagerSlidingTabScrip_p_tabBackground = 0x00000009;
        public static final int p_CustomPagerSlidingTabScrip_p_tabPaddingLeftRight = 0x00000007;
        public static final int p_CustomPagerSlidingTabScrip_p_tabTextColor = 0x0000000c;
        public static final int p_CustomPagerSlidingTabScrip_p_tabTextColorSelect = 0x0000000d;
        public static final int p_CustomPagerSlidingTabScrip_p_tabTextSize = 0x0000000e;
        public static final int p_CustomPagerSlidingTabScrip_p_textAllCaps = 0x0000000b;
        public static final int p_CustomPagerSlidingTabScrip_p_underlineColor = 0x00000001;
        public static final int p_CustomPagerSlidingTabScrip_p_underlineHeight = 0x00000004;
    }
}
