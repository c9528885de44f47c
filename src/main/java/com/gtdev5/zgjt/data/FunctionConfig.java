/*
 * Maps numeric function ids to display beans and to the Activity classes that open them, and keeps
 * track of which ids need VIP and which ids sit on the main screen. The single instance reads the
 * VIP id list from preferences once, when it is created, and buildFunction consults that list so
 * every FunctionBean carries its need-VIP flag. Main-screen ids are stored as one '&'-joined
 * string under "main_fun_lis": getMainFunctionIds reads it, parseFunctions turns it into beans
 * through getFunctionBean, and saveMainFunctions writes it back in the same format. An id that a
 * switch does not list yields null, and list building drops it.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;
import android.util.Log;

import com.geetol.mylibrary.util.StringUtils;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.FunctionBean;
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardListActivity;
import com.gtdev5.zgjt.ui.activity.main.OtherShotListActivity;
import com.gtdev5.zgjt.ui.activity.main.PersonActivity;
import com.gtdev5.zgjt.ui.activity.main.WxShotListActivity;
import com.gtdev5.zgjt.ui.activity.main.WxShotListNewActivity;
import com.gtdev5.zgjt.ui.activity.other.QCodeActivity;
import com.gtdev5.zgjt.ui.activity.other.SoftKitsActivity;
import com.gtdev5.zgjt.ui.activity.other.UpperCaseTransfromActivity;
import com.gtdev5.zgjt.ui.activity.other.VipActivity;
import com.gtdev5.zgjt.ui.activity.other.caculater.CaculaterActivity;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;
import com.gtdev5.zgjt.ui.activity.qqactivity.QQCountSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.FunRedBagSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxAloneSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxChangeListSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxFunChargeSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxFunMainSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxFunVoiceChatSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxGroupSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxGroupVoiceChatSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxMomentSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxPaySetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxPaySuccessSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxQQMakeCashActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxQQTransferSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxTransactionRecordSetActivity;
import com.gtdev5.zgjt.ui.activity.wxactivity.WxVedioCallSetActivity;
import com.gtdev5.zgjt.ui.activity.wxpreview.WxNewFriendPreviewActivity;
import com.gtdev5.zgjt.ui.activity.zfbsetactivity.ZfbBillSetActivity;
import com.gtdev5.zgjt.ui.activity.zfbsetactivity.ZfbChargeSetActivity;
import com.gtdev5.zgjt.ui.activity.zfbsetactivity.ZfbMakeCashBillSetActivity;
import com.gtdev5.zgjt.ui.activity.zfbsetactivity.ZfbTransactionBillSetActivity;
import com.gtdev5.zgjt.ui.activity.zfbsetactivity.ZfbYuebaoSetActivity;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {
    private Context context;
    /**
     * Filled only by loadVipIds and read by isVipFunction with a linear scan.
     */
    private List<Integer> vipFunctionIds;

    /**
     * The VIP ids are loaded here and nowhere else, because loadVipIds is private. The set is
     * therefore fixed for the life of the singleton, and later changes to "fun_vip_name" are not
     * seen.
     */
    private FunctionConfig(Context context) {
        this.context = context;
        loadVipIds();
    }

    /**
     * The name resource is resolved against the stored context, and the VIP flag comes from
     * vipFunctionIds. That list must already be loaded, which the constructor guarantees before
     * any bean can be built.
     */
    private FunctionBean buildFunction(int id, int nameRes, int iconRes) {
        return createFunctionBean(id, getStringById(nameRes), iconRes, isVipFunction(id));
    }

    private FunctionBean createFunctionBean(int id, String name, int iconRes, boolean needVip) {
        FunctionBean bean = new FunctionBean();
        bean.setF_id(id);
        bean.setF_ne(name);
        bean.setF_im(iconRes);
        bean.setNeed_vip(needVip);
        return bean;
    }

    private static FunctionConfig instance;

    /**
     * The context from the first call is kept, and the ctx passed on later calls is ignored. The
     * second null check inside the lock stops two threads that race on the first call from each
     * constructing an instance.
     */
    public static FunctionConfig getInstance(Context ctx) {
        if (instance == null) {
            synchronized (FunctionConfig.class) {
                if (instance == null)
                    instance = new FunctionConfig(ctx);
            }
        }
        return instance;
    }

    /**
     * Ids are converted in order and duplicates are kept. Ids that getFunctionBean does not list
     * come back as null and are skipped, so [9, 10, 11] gives beans for 9 and 11 only.
     */
    private List<FunctionBean> toFunctionBeans(List<Integer> ids) {

        List<FunctionBean> beans = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            FunctionBean fb = getFunctionBean(ids.get(i));
            if (fb != null) {
                beans.add(fb);
            }
        }

        return beans;
    }

    /**
     * The list is cleared first so that a repeat call rebuilds it instead of appending to it. An
     * empty preference falls back to the built-in list of 14 ids. Each token is parsed on its own,
     * and a token that fails is logged and skipped, so "19&x&20" gives [19, 20].
     */
    private void loadVipIds() {
        if (vipFunctionIds == null) vipFunctionIds = new ArrayList<>();
        vipFunctionIds.clear();

        String vipStr = (String) PreferenceHelper.getValue(context, "fun_vip_name", "");
        String[] vipIds;
        if (StringUtils.isNotEmpty(vipStr)) {
            vipIds = vipStr.split("&");
        } else {
            vipIds = "19&20&21&22&23&24&25&31&32&33&34&29&30&41".split("&");
        }
        for (String fid : vipIds) {
            try {
                vipFunctionIds.add(Integer.valueOf(fid));
            } catch (Exception e) {
                Log.e("zeoy", "vip功能字符串转换成int类型失败，请检查FunctionCons类的vip字符串");
            }
        }
    }

    private String getStringById(int id) {
        return context.getString(id);
    }

    /**
     * The Long is unboxed, so a null argument throws NullPointerException. intValue truncates
     * values outside the int range before they are matched. Any id without a case, such as 10,
     * returns null, so callers must check the result before starting an Activity.
     */
    public Class getActivityClass(Long activityId) {
        Class<?> cls = null;
        
        switch (activityId.intValue()) {
            case 1:
                cls = WxShotListActivity.class;
                break;
            case 1001:
                cls = WxShotListNewActivity.class;
                break;
            // Ids 42, 43, 1042, 2 and 1043, across this group and the next, all open
            // OtherShotListActivity.
            case 42:
            case 43:
            case 1042:
                cls = OtherShotListActivity.class;
                break;
            case 2:
            case 1043:
                cls = OtherShotListActivity.class;
                break;
            case 44:
            case 1044:
                cls = PersonActivity.class;
                break;


            case 8:
            case 1008:
                cls = VipActivity.class;
                break;
            case 45:
            case 1045:
                cls = SoftKitsActivity.class;
                break;

            case 3:
                cls = PersonListActivity.class;
                break;
            case 4:
                cls = BankCardListActivity.class;
                break;
            case 5:
                cls = QCodeActivity.class;
                break;
            case 6:
                cls = CaculaterActivity.class;
                break;
            case 7:
                cls = UpperCaseTransfromActivity.class;
                break;
            case 9:
                //聊天
                cls = WxAloneSetActivity.class;
                break;
            case 11:
                //群聊
                cls = WxGroupSetActivity.class;
                break;
            case 12:
                cls = WxFunMainSetActivity.class;
                break;
            case 13:
                //朋友圈
                cls = WxMomentSetActivity.class;
                break;
            case 14:
                //微信语音
                cls = WxFunVoiceChatSetActivity.class;
                break;
            case 15:
                cls = WxGroupVoiceChatSetActivity.class;
                break;
            case 16:
                //微信视频
                cls = WxVedioCallSetActivity.class;
                break;
            case 17:
                //添加朋友
                cls = WxNewFriendPreviewActivity.class;
                break;
            // Three ids share one setup screen, with no distinction made here between them.
            case 18:
            case 31:
            case 26:
                //微信，支付宝，QQ红包
                cls = FunRedBagSetActivity.class;
                break;
            case 19:
            case 34:
                //转账
                cls = WxQQTransferSetActivity.class;
                break;
            case 20:
                //零钱
                cls = WxFunChargeSetActivity.class;
                break;
            case 21:
                //零钱明细
                cls = WxChangeListSetActivity.class;
                break;
            case 22:
            case 33:
                //提现
                cls = WxQQMakeCashActivity.class;
                break;
            case 23:
                //微信支付
                cls = WxPaySetActivity.class;
                break;
            case 24:
                //微信支付成功
                cls = WxPaySuccessSetActivity.class;
                break;
            case 25:
                cls = WxTransactionRecordSetActivity.class;
                break;
            case 27:
                cls = ZfbChargeSetActivity.class;
                break;
            case 28:
                cls = ZfbYuebaoSetActivity.class;
                break;
            case 29:
                cls = ZfbBillSetActivity.class;
                break;
            case 30:
                cls = ZfbTransactionBillSetActivity.class;
                break;
            case 32:
                cls = QQCountSetActivity.class;
                break;
            case 40:
                cls = ZfbMakeCashBillSetActivity.class;
                break;
            // Ids 41 and 30 open the same Activity.
            case 41:
                cls = ZfbTransactionBillSetActivity.class;
                break;
            default:
                cls = null;
                break;
        }
        return cls;
    }

    /**
     * The default is used when nothing has been saved. Its trailing '&' matches the format written
     * by saveMainFunctions, and String.split drops the trailing empty token, so the default yields
     * 8 ids.
     */
    public String getMainFunctionIds() {
        return (String) PreferenceHelper.getValue(context, "main_fun_lis", "9&11&18&19&20&12&22&13&");
    }

    /**
     * A token that does not parse as an int becomes 0 and is dropped, as is a literal 0, so
     * "9&abc&11&" gives [9, 11]. An empty string splits to one empty token, which fails to parse,
     * so the result is an empty list. A null idList throws NullPointerException.
     */
    public List<FunctionBean> parseFunctions(String idList) {
        List<Integer> ids = new ArrayList();
        for (String token : idList.split("&")) {
            int id;
            try {
                id = Integer.parseInt(token);
            } catch (Exception e) {
                id = 0;
            }
            if (id != 0)
                ids.add(id);
        }
        return toFunctionBeans(ids);
    }

    /**
     * Each id is written with a trailing '&', so ids 9 and 11 are stored as "9&11&", which
     * parseFunctions reads back. An empty list stores "", which parseFunctions turns into an empty
     * list.
     */
    public void saveMainFunctions(List<FunctionBean> mainFunctions) {
        StringBuilder sb = new StringBuilder();
        for (FunctionBean function : mainFunctions) {
            sb.append(function.getF_id() + "&");
        }
        PreferenceHelper.putValue(context, "main_fun_lis", sb.toString());
    }

    /**
     * The int argument is boxed, so equals compares values and not references.
     */
    public boolean isVipFunction(int f_id) {
        for (Integer vid : vipFunctionIds) {
            if (vid.equals(f_id)) return true;
        }
        return false;
    }

    /**
     * Each call builds a fresh bean from the id's string and icon resources. Ids 1001, 1008 and
     * 1042 to 1045 reuse the labels of lower ids but show different icons. An unlisted id, such as
     * 10, returns null.
     */
    public FunctionBean getFunctionBean(int functionId) {
        FunctionBean fb;
        switch (functionId) {
            case 9:
                fb = buildFunction(functionId, R.string.shot_wx_alone, R.mipmap.danliao);
                break;
            case 11:
                fb = buildFunction(functionId, R.string.shot_wx_group, R.mipmap.qunliao);
                break;
            case 18:
                fb = buildFunction(functionId, R.string.shot_wx_redbag, R.mipmap.hbao);
                break;
            case 13:
                fb = buildFunction(functionId, R.string.shot_wx_moment, R.mipmap.penyq);
                break;
            case 19:
                fb = buildFunction(functionId, R.string.shot_wx_transfer, R.mipmap.zhaunz);
                break;
            case 12:
                fb = buildFunction(functionId, R.string.shot_wx_main, R.mipmap.shoye);
                break;
            case 14:
                fb = buildFunction(functionId, R.string.shot_wx_voicecall, R.mipmap.yuyin);
                break;
            case 15:
                fb = buildFunction(functionId, R.string.shot_wx_groupcall, R.mipmap.qunyuy);
                break;
            case 16:
                fb = buildFunction(functionId, R.string.shot_wx_vedio, R.mipmap.shiping);
                break;
            case 20:
                fb = buildFunction(functionId, R.string.shot_wx_change, R.mipmap.lingqian);
                break;
            case 17:
                fb = buildFunction(functionId, R.string.shot_wx_newfriend, R.mipmap.xinpy);
                break;
            case 21:
                fb = buildFunction(functionId, R.string.shot_wx_changelist, R.mipmap.lqmxi);
                break;
            case 22:
                fb = buildFunction(functionId, R.string.shot_wx_makecash, R.mipmap.tixian);
                break;
            case 23:
                fb = buildFunction(functionId, R.string.shot_wx_pay, R.mipmap.weixzf);
                break;
            case 24:
                fb = buildFunction(functionId, R.string.shot_wx_payok, R.mipmap.zifucg);
                break;
            case 25:
                fb = buildFunction(functionId, R.string.shot_wx_paylsit, R.mipmap.jiaoyijilu);
                break;
            case 34:
                fb = buildFunction(functionId, R.string.shot_qq_transfer, R.mipmap.qqzz);
                break;
            case 31:
                fb = buildFunction(functionId, R.string.shot_qq_redbag, R.mipmap.qqhb);
                break;
            case 32:
                fb = buildFunction(functionId, R.string.shot_qq_count, R.mipmap.qqzhu);
                break;
            case 33:
                fb = buildFunction(functionId, R.string.shot_qq_makecash, R.mipmap.qqtx);
                break;
            case 27:
                fb = buildFunction(functionId, R.string.shot_zfb_change, R.mipmap.zfbye);
                break;
            case 28:
                fb = buildFunction(functionId, R.string.shot_zfb_yuebao, R.mipmap.yueb);
                break;
            case 26:
                fb = buildFunction(functionId, R.string.shot_zfb_redbag, R.mipmap.zfbhb);
                break;
            case 29:
                fb = buildFunction(functionId, R.string.shot_zfb_zhangdan, R.mipmap.zfbzd);
                break;
            case 40:
                fb = buildFunction(functionId, R.string.shot_zfb_makecash, R.mipmap.zfbtx);
                break;
            case 41:
                fb = buildFunction(functionId, R.string.shot_zfb_transaction, R.mipmap.zfbzz);
                break;
            case 30:
                fb = buildFunction(functionId, R.string.shot_zfb_getchange, R.mipmap.zfbsk);
                break;
            case 1:
                fb = buildFunction(functionId, R.string.shot_wx, R.mipmap.wxjt);
                break;
            case 3:
                fb = buildFunction(functionId, R.string.user_store, R.mipmap.jsk);
                break;
            case 4:
                fb = buildFunction(functionId, R.string.card_store, R.mipmap.yhk);
                break;
            case 5:
                fb = buildFunction(functionId, R.string.zxing_code, R.mipmap.ewm);
                break;
            case 7:
                fb = buildFunction(functionId, R.string.exchange_num, R.mipmap.dxxzh);
                break;
            case 6:
                fb = buildFunction(functionId, R.string.caculater, R.mipmap.jisq);
                break;
            case 8:
                fb = buildFunction(functionId, R.string.vip_use, R.mipmap.hyuan);
                break;
            case 43:
                fb = buildFunction(functionId, R.string.shot_qq, R.mipmap.qqjietu);
                break;
            case 42:
                fb = buildFunction(functionId, R.string.shot_zfb, R.mipmap.zfbjt);
                break;
            case 2:
                fb = buildFunction(functionId, R.string.shot_other, R.mipmap.zfb);
                break;
            case 45:
                fb = buildFunction(functionId, R.string.soft_kits, R.mipmap.ic_launcher_jtx);
                break;
            case 44:
                fb = buildFunction(functionId, R.string.shot_set, R.mipmap.shezhi);
                break;
            case 1001:
                fb = buildFunction(functionId, R.string.shot_wx, R.mipmap.main_wx);
                break;
            case 1043:
                fb = buildFunction(functionId, R.string.shot_zfb, R.mipmap.main_zfb);
                break;
            case 1042:
                fb = buildFunction(functionId, R.string.shot_qq, R.mipmap.main_qq);
                break;
            case 1008:
                fb = buildFunction(functionId, R.string.vip_use, R.mipmap.main_vip);
                break;
            case 1044:
                fb = buildFunction(functionId, R.string.shot_set, R.mipmap.main_use);
                break;
            case 1045:
                fb = buildFunction(functionId, R.string.soft_kits, R.mipmap.main_kits);
                break;
            default:
                fb = null;
                break;

        }

        return fb;
    }
}
