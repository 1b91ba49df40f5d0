/*
 * Holds app-wide constants: server URLs and request query strings, handler message codes, a page
 * size and key names, plus one mutable login key. All members are static, so they are read
 * directly as Constant.X, and the class also inherits whatever Constants declares.
 */
package com.obvevex.shopsuzhouseller.util;

import com.renrezo.base.utils.Constants;

public class Constant extends Constants{

    /**
     * Mutable and initially null; it holds whatever login key other code assigns at runtime, so
     * any read before that assignment sees null.
     */
    public static String LOGIN_KEY = null;

    /**
     * The message codes 0x0901 to 0x0907 here and below are all distinct, so a handler can switch
     * on them without collisions.
     */
    public static final int NETWORK_NOT_AVALIABLE_MESSAG = 0x0901;

    public static final int NET_SUCCESS = 0x0903;

    /**
     * Each REQ_ string that starts with '?' is a query which, appended to this base, forms a full
     * request URL: BASE_URL + REQ_LOGIN_URL ends in index.php?act=peisong_login&op=index.
     */
    public static final String BASE_URL = "https://www.seller-shop.example/mobile/index.php";
    public static final String REQ_UNLOGIN_URL = "?act=logout";//退出登录
    public static final String REQ_COMMENT = "?act=feedback";//意见反馈
    public static final String REQ_ABOUT = "?act=about";//关于
    public static final String REQ_LOGIN_URL = "?act=peisong_login&op=index";//登陆地址
    public static final String REQ_UPLOAD_PIC = "?act=upload";//上传图片
    public static final String REQ_YZM = "?act=login&op=f_vfsend";//获取验证码
    public static final String REQ_PCENTER_INFO = "?act=seller_centre";//卖家用户中心信息
    public static final String REQ_COMMIT_MODIFYPHONE = "?act=seller_centre&op=change_phone";//修改手机号码
    public static final String REQ_COMMIT_MODFIYCODE = "?act=seller_centre&op=change_passwd";//修改密码
    public static final String REQ_PRODUCT_URL = "?act=seller_goods&op=goods_list";//商品列表
    /**
     * Unlike the REQ_ queries, this value and the next are relative paths rather than '?' query
     * strings.
     */
    public static final String GOODS_PIC_TEXT = "goods/desc?id=";//商品图文详情
    public static final String PRODUCT_INFO_URL = "goodsinfo/query"; //商品详情


    /**
     * These four are already complete URLs on the same script as BASE_URL, and each selects its
     * own act and op.
     */
    public static final String MYORDER = "https://www.seller-shop.example/mobile/index.php?act=peisong_shopping_valid&op=valid_name";//根据订单ID查询待发放状态订单具体信息_名称
    public static final String MYORDER_DETAIL = "https://www.seller-shop.example/mobile/index.php?act=seller_order&op=show_order";//根据订单ID查询具体某一订单详情
    public static final String MYORDER_DETAIL_VALID = "https://www.seller-shop.example/mobile/index.php?act=peisong_shopping_valid&op=valid_list";//根据订单ID查询待发放状态订单具体信息
    public static final String MYORDER_DETAIL_VALID2 = "https://www.seller-shop.example/mobile/index.php?act=peisong_shopping_valid&op=valid";//根据订单ID查询待发放状态订单具体信息_二级页面

    /**
     * Not final, and it ends in 'key=', so a key value has to be concatenated onto it before the
     * request is sent.
     */
    public static String UPDATE_VERSION="https://www.seller-shop.example/mobile/index.php?act=peisong_centre&op=version&apptype=android&key=";//获取最新版本

    public static final String TEST = "?act=member_centre";
    public static String REQ_COMMENT_LIST_URL = "comment/sup/list";//供货商评价列表
    public static String REQ_GOODS_COMMENT_LIST_URL = "comment/goods/list";//商品评价列表

    public final static  int PAGE_SIZE = 10; //每页数量

    public final static String PCENTER_INFO_OBJECT = "pceterinfo.object";//个人中心对象标示

    public final static String PERSON_PHONE_NUM="person";

    public final static int NET_STATUS_NODATA = 0x0902;
    public final static int NET_LOAD = 0x0904;
    public final static int NET_REFRESH = 0x0905;//刷新
    public final static int NET_REFRESHING = 0x0907;//正在刷新
    public final static int NET_FAILURE = 0x0906;//刷新失败
}
