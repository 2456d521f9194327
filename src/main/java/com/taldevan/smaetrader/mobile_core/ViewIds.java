/*
 * Int constants, one per name, with no two sharing a value, so any of them can serve as a distinct
 * case label in a switch. As static final primitives with constant initializers, they are inlined
 * into each using class at compile time, so a changed value takes effect only in callers that are
 * recompiled.
 */
package com.taldevan.smaetrader.mobile_core;

public final class ViewIds {

    public static final int btn_cancel = 2131099711;
    /**
     * From open to auto_focus the values rise by one per line, 2131099648 through 2131099664;
     * together with the later group from restart_preview on, every value up to 2131099673 is
     * taken.
     */
    public static final int open = 2131099648;
    public static final int colse = 2131099649;
    public static final int disabled = 2131099650;
    public static final int pullFromStart = 2131099651;
    public static final int pullFromEnd = 2131099652;
    public static final int both = 2131099653;
    public static final int manualOnly = 2131099654;
    public static final int pullDownFromTop = 2131099655;
    public static final int pullUpFromBottom = 2131099656;
    public static final int rotate = 2131099657;
    public static final int flip = 2131099658;
    public static final int none = 2131099659;
    public static final int right = 2131099660;
    public static final int left = 2131099661;
    public static final int reveal = 2131099662;
    public static final int dismiss = 2131099663;
    public static final int auto_focus = 2131099664;
    /**
     * pop_layout, txt_pop_title, market_closed and limit_closed leave 2131099706 unused between
     * them.
     */
    public static final int pop_layout = 2131099704;
    public static final int txt_pop_title = 2131099705;
    public static final int market_closed = 2131099707;
    public static final int limit_closed = 2131099708;


    /**
     * The constants from here to xlistview_header_progressbar fall between 2131100291 and
     * 2131100372 but are not listed in value order.
     */
    public static final int head_scroll_view = 2131100294;
    public static final int my_h_scroll_view = 2131100295;
    public static final int fl_inner = 2131100358;
    public static final int pull_to_refresh_image = 2131100359;
    public static final int pull_to_refresh_progress = 2131100360;
    public static final int switchWidget = 2131100357;
    public static final int head = 2131100291;
    public static final int list_items = 2131100292;
    public static final int txt_title = 2131100293;
    public static final int txt_head_item = 2131100297;
    public static final int xlistview_header_arrow = 2131100371;
    public static final int xlistview_footer_progressbar = 2131100365;
    public static final int xlistview_header_progressbar = 2131100372;

    // 版本更新界面
    public static final int lib_local_version = 2131099941;
    /**
     * The lib_ constants run 2131099941 to 2131099948 in listing order.
     */
    public static final int lib_server_version = 2131099942;
    public static final int lib_updata_content = 2131099943;
    public static final int lib_updata = 2131099944;
    public static final int lib_cancel = 2131099945;
    public static final int lib_icon = 2131099946;
    public static final int lib_updata_title = 2131099947;
    public static final int lib_updata_prog = 2131099948;

    /**
     * btn_left and btn_right are adjacent values, 2131100490 and 2131100491.
     */
    public static final int btn_left = 2131100490;
    public static final int btn_right = 2131100491;
    public static final int list_item_textview = 2131100363;
    public static final int item_container = 2131100296;

    public static final int pull_to_refresh_text = 2131100361;
    public static final int pull_to_refresh_sub_text = 2131100362;

    public static final int xlistview_header_hint_textview = 2131100369;
    public static final int xlistview_footer_hint_textview = 2131100366;
    public static final int xlistview_header_text = 2131100368;

    public static final int xlistview_header_time = 2131100370;
    public static final int xlistview_header_content = 2131100367;
    public static final int xlistview_footer_content = 2131100364;

    /**
     * status_view, viewfinder_view and preview_view take 2131099813 down to 2131099811 in listing
     * order.
     */
    public static final int status_view = 2131099813;

    public static final int viewfinder_view = 2131099812;
    public static final int preview_view = 2131099811;
    /**
     * This group and the two below it fill 2131099665 to 2131099673 in mixed order, so any new
     * value in that range would repeat one already used.
     */
    public static final int restart_preview = 2131099670;

    public static final int return_scan_result = 2131099671;
    public static final int launch_product_query = 2131099668;
    public static final int decode = 2131099665;
    public static final int decode_failed = 2131099666;
    public static final int decode_succeeded = 2131099667;
    public static final int quit = 2131099669;

    public static final int search_book_contents_failed = 2131099672;
    public static final int search_book_contents_succeeded = 2131099673;
}
