/*
 * Gathers string keys, one per field of several kinds of records, grouped by comment regions: red
 * packets, transfers, coin balances, MakeCash, shared fields, balance funds, withdrawals, incoming
 * transfers, a QR code and a browser page. Every key is a public static String, so callers write
 * RecordKeys plus the name and each literal lives in one place. Apart from the shared region, each
 * group's texts start with the same prefix, such as redbag_ or zfbzz_.
 */
package com.gtdev5.zgjt.constant;

public class RecordKeys {

    // region  红包内信息记录类

    /**
     * 发送人ID
     */
    public static String redbagSenderId = "redbag_sender_id";

    /**
     * 发送还是领取 true是发送
     */
    public static String redbagIsSend = "redbag_issend";

    /**
     * 红包金额
     */
    public static String redbagCharge = "redbag_charge";

    /**
     * 祝福语
     */
    public static String redbagWish = "redbag_wish";

    /**
     * 领取红包人ID
     */
    public static String redbagGeterId = "redbag_geter_id";

    /**
     * 领取时间
     */
    public static String redbagTime = "redbag_time";

    /**
     * 是否已领取
     */
    public static String redbagHasGet = "redbag_hasget";

    // endregion


    // region 转账

    /**
     * 收到的转账是否领取
     */
    public static String transferIsGet = "transfer_isget";

    /**
     * 转账金额
     */
    public static String transferCharge = "transfer_charge";


    /**
     * 转给谁
     */
    public static String transferName = "transfer_name";

    /**
     * 发送时间
     */
    public static String transferSendTime = "transfer_send_time";

    /**
     * 领取时间
     */
    public static String transferGetTime = "transfer_get_time";

    /**
     * 转账的状态
     */
    public static String transferState = "transfer_state";

    // endregion


    //region 腾讯币

    public static String qqCountBgPath = "qqcount_bgpath";

    public static String qqCountCharge = "qqcount_charge";

    public static String qqCountQqCoin  = "qqcount_qqcoin";

    public static String qqCountJifen = "qqcount_jifen";

    // endregion


    // region MakeCash

    // 金额
    public static String makeCashCharge = "makecash_charge";

    // 时间
    public static String makeCashTime = "makecash_time";

    // 卡号信息
    public static String makeCashCardInfo = "makecash_cardinfo";

    // 是否需要金额
    public static String makeCashIsNeedCharge = "makecash_isneedcharge";

    // endregion



    // region   common

    public static String chargeKey = "charge";
    /**
     * chargeKey and timeKey are bare, unprefixed texts, unlike the charge and time keys of the
     * grouped records.
     */
    public static String timeKey = "time";

    public static String screenMy = "screen_my";
    public static String screenOther = "screen_other";

    /**
     * 朋友圈内容
     */
    public static String momentString = "momentstring";


    /**
     * 朋友圈内容的位置
     */
    public static String momentStringPosition = "momentstring_position";


    // 字体样式
    public static String fontColorTagOpen = "<font color='#576b95'>";
    /**
     * Text placed between fontColorTagOpen and this closing tag forms one HTML font element: open
     * + "abc" + close gives <font color='#576b95'>abc</font>.
     */
    public static String fontTagClose = "</font>";

    // 支付方式
    public static String payType = "pay_type";

    // 支付金额
    public static String payCharge = "pay_charge";

    // 支付对象的名字
    public static String payName = "pay_name";

    // 支付对象ID
    public static String payPersonId = "pay_personid";

    // 公众号
    public static String payGongzhonghao = "pay_gongzhognhao";


    // endregion


    // 零钱通 / 余额宝
    public static String yebBg = "yeb_bg";

    public static String yebAllCharge = "yeb_all_charge";

    public static String yebAllGetCharge = "yeb_all_getcharge";
    public static String yebWanGet = "yeb_wan_get";
    public static String yeb7DaysGet = "yeb_7_daysget";


    // 支付宝 - 提现
    public static String zfbtxCardId = "zfbtx_cardid";
    public static String zfbtxName = "zfbtx_name";
    public static String zfbtxCharge = "zfbtx_charge";
    public static String zfbtxMakeTime = "zfbtx_maketime";
    public static String zfbtxGetTime = "zfbtx_gettime";
    public static String zfbtxBillType = "zfbtx_billtype";
    public static String zfbtxIsNeedReduce = "zfbtx_isneedreduce";


    // 支付宝转账转入
    public static String zfbzzPersonId = "zfbzz_personid";
    public static String zfbzzCharge = "zfbzz_charge";
    public static String zfbzzReason = "zfbzz_reason";
    public static String zfbzzTime = "zfbzz_time";
    public static String zfbzzPayType = "zfbzz_paytype";
    public static String zfbzzBillType = "zfbzz_billtype";
    public static String zfbzzDealState = "zfbzz_dealstate";
    public static String zfbzzIsShowRecord = "zfbzz_isshowrecord";
    /**
     * The zfbzz_ group holds nine keys, more than any other prefixed group in this class.
     */
    public static String zfbzzIsGet = "zfbzz_isget";


    // 二维码
    public static String qrCodeString = "qrcode_string";


    // 浏览器
    public static String browserTitle = "browser_title";
    public static String browserUrl = "browser_url";

}
