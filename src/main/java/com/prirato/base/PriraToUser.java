package com.prirato.base;

import com.prirato.base.bean.user.SpecificUserInfo;
import com.prirato.base.bean.user.UserBean;
import com.prirato.base.bean.user.UserTokenBean;

import internal.sdk.core.manager.UserManager;

import java.util.List;

/**
 * 账户管理
 */
public class PriraToUser {

    public static void registerVisitor(int deviceType, String deviceId,
                                       CommonCallback<UserBean> callback) {
        UserManager.getInstance().registerVisitor(deviceType, deviceId, callback);
    }

    public static void registerWithWechat(String openId, String unionId, String token,
                                          CommonCallback<UserBean> callback) {
        UserManager.getInstance().registerWithWechat(openId, unionId, token, callback);
    }

    public static void getUserInfo(CommonCallback<UserBean> callback) {
        UserManager.getInstance().getUserInfo(callback);
    }

    public static void logout(CommonCallback<Boolean> callback) {
        UserManager.getInstance().logout(callback);
    }

    public static void startBindAccount(String accountType, String address, String code,
                                        CommonCallback<UserBean> callback) {
        UserManager.getInstance().startBindAccount(accountType, address, code, callback);
    }

    public static void bindInviter(String inviterId, CommonCallback<Boolean> callback) {
        UserManager.getInstance().bindInviter(inviterId, callback);
    }

    public static void getUserToken(CommonCallback<UserTokenBean> callback) {
        UserManager.getInstance().getUserToken(callback);
    }

    public static void getSpecificUsersInfo(List<String> userIdList,
                                            CommonCallback<List<SpecificUserInfo>> callback) {
        UserManager.getInstance().getSpecificUsersInfo(userIdList, callback);
    }

    public static void getUserRanking(int start, int end, String subType,
                                      CommonCallback<List<UserBean>> callback) {
        UserManager.getInstance().getUserRanking(start, end, subType, callback);
    }
}
