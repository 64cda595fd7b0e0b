package com.ll.zyy.subassembly_lib.data.constant;

/**
 * Several groups reuse the same numbers for different meanings, so always read a code together
 * with its group.
 */
public class NetInfo {
    //============ app_id ============
    public static final String APP_ID = "ANDROID_DANCE_TWO";
    //============ 支付渠道 ============
    public static final int PAY_CHANNEL_WX = 1;   //微信
    public static final int PAY_CHANNEL_AL = 2;   //支付宝
    public static final int PAY_CHANNEL_XM = 3;   //小米
    public static final int PAY_CHANNEL_HW = 4;   //华为
    public static final int PAY_CHANNEL_OP = 5;   //OPPO
    public static final int PAY_CHANNEL_VI = 6;   //VIVO
    public static final int PAY_CHANNEL_MZ = 7;   //魅族
    //============ 商品渠道 ============
    public static final int GOODS_CHANNEL_ZY = 1;
    public static final int GOODS_CHANNEL_XM = 3;   //小米
    public static final int GOODS_CHANNEL_HW = 4;   //华为
    public static final int GOODS_CHANNEL_OP = 5;   //OPPO
    public static final int GOODS_CHANNEL_VI = 6;   //VIVO
    public static final int GOODS_CHANNEL_MZ = 7;   //魅族
    //============ 续费类型 ============
    public static final int VIP_WEEK_CONTINUE = 101;   //周卡
    public static final int VIP_MONTH_CONTINUE = 102;   //月卡
    public static final int VIP_QUARTER_CONTINUE = 103;   //季卡
    public static final int VIP_YEAR_CONTINUE = 104;   //年卡
    //============ 优惠券状态 ============
    public static final int COUPON_NOT_USED = 1;   //待使用
    public static final int COUPON_OCCUPY = 2;   //占用中
    public static final int COUPON_ALREADY_USED = 3;   //已使用
    public static final int COUPON_EXPIRED = 4;   //已过期
    //============ VIP类型 ============
    public static final int VIP_SVIP = 1;   //SVIP VIP类型 (1SVIP,2年卡,3半年卡,4季卡,5月卡,6周卡)
    public static final int VIP_YEAR = 2;//年卡
    public static final int VIP_HALF_YEAR = 3;//半年
    public static final int VIP_QUARTER = 4;//季卡
    public static final int VIP_MONTHLY = 5;//月卡
    public static final int VIP_WEEK = 6;//周卡
    //============ 订阅类型 ============
    public static final int DY_WEEK = 101;   //订阅类型 101周 102月 103季 104年
    public static final int DY_MONTH = 102;   //订阅类型 101周 102月 103季 104年
    public static final int DY_QUARTER = 103;   //订阅类型 101周 102月 103季 104年
    public static final int DY_YEAR = 104;   //订阅类型 101周 102月 103季 104年


}
