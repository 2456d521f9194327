/*
 * Int constants, one per name, with no two sharing a value. Static final primitives with constant
 * initializers are inlined into every class that uses them at compile time, so a changed value
 * reaches only callers that are recompiled.
 */
package com.taldevan.smaetrader.mobile_core;

public final class LayoutIds {

    /**
     * A duplicate value would make two case labels of a switch over these constants fail to
     * compile.
     */
    public static final int alert_dialog = 2130903050;
    public static final int my_horizontal_scroll_item = 2130903154;
    public static final int multiple_list_view = 2130903152;
    public static final int multiple_title = 2130903153;
    public static final int refresh_list_item = 2130903176;
    public static final int preference = 2130903172;

    // 版本检测
    public static final int un_force_updata = 2130903216;
    public static final int force_updata = 2130903087;
    public static final int preference_widget_switch = 2130903173;
    public static final int switch_button = 2130903194;

    public static final int force_updata_notification = 2130903088;
    public static final int pull_to_refresh_header_vertical = 2130903175;
    public static final int pull_to_refresh_header_horizontal = 2130903174;

    public static final int refresh_listview_header = 2130903178;
    public static final int refresh_listview_footer = 2130903177;


    public static final int capture = 2130903067;
}
