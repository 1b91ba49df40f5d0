/*
 * Process-wide settings: server path fragments, default screen metrics, payment keys and a base
 * URL. Most fields are mutable statics, and the payment keys and base URL stay null until
 * something assigns them.
 */
package com.renrezo.base.utils;

public class Constants {
    public static final String ANDROID = "android";
    public static String APP_NAME = "hylapp";
    public static String UPDATE_VERSION = "/system/upgrade";
    public static String WXPAY_CALLBACK_URL = "/wxpayCallback/App/order";

    /**
     * Defaults of 720 by 1280 at density 1.0 apply until other code overwrites them.
     */
    public static int SCREEN_WIDTH = 720;
    public static int SCREEN_HEIGHT = 1280;
    public static float SCREEN_DENSITY = 1.0f;

    public static String WEIXIN_APP_ID;
    public static String WEIXIN_MCH_ID;
    public static String WEIXIN_API_KEY;
    public static String WEIXIN_SECRET;

    public static int HEADER_TITLE_LEFT_ICON_DISPLAY_FLAG = 0;

    public static String BASE_URL;
}
