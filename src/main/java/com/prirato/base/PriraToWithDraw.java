package com.prirato.base;

import com.prirato.base.bean.withdraw.WithdrawBean;
import com.prirato.base.bean.withdraw.WithdrawMissionsBean;

import internal.sdk.core.manager.WithdrawManager;

public class PriraToWithDraw {


    /**
     * 查询提现信息
     */
    public static void startQueryWithdraw(CommonCallback<WithdrawMissionsBean> callback) {
        WithdrawManager.getInstance().queryWithdraw(PriraTo.getContext(), callback);
    }

    /**
     * 开始进行提现申请
     */
    public static void startRequestWithdraw(String accountType,
                                            String account,
                                            String name,
                                            String money,
                                            String mobile,
                                            CommonCallback<WithdrawBean> callback) {
        WithdrawManager.getInstance().requestWithdraw(PriraTo.getContext(), accountType, account, name, money, mobile, callback);
    }


    /**
     * 开始进行微信提现申请
     */
    public static void startRequestWXWithdraw(String money,
                                              String code,
                                              CommonCallback<WithdrawBean> callback) {
        WithdrawManager.getInstance().requestWXWithdraw(PriraTo.getContext(), money, code, callback);
    }
}
