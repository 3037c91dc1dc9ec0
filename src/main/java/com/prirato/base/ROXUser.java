package com.prirato.base;

import com.prirato.base.activity.VirtualActivity;
import com.prirato.base.bean.user.QttUserInfo;
import com.prirato.base.bean.user.ROXUserInfo;

import internal.sdk.core.manager.AccountManager;

public class ROXUser
{
    public static void qttUserInfoQuery(CommonCallback<QttUserInfo> callback) {
        AccountManager.getInstance().queryQttUserInfo(callback);
    }

    public static void startBindAccount(String accountType, String address, String code, CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().startBindAccount(accountType, address, code, callback);
    }

    public static void bindInviter(String inviterId, CommonCallback<Boolean> callback) {
        AccountManager.getInstance().bindInviter(inviterId, callback);
    }

    public static void virtualRegister(CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().virtualRegister(callback);
    }

    public static void startRetrieveInviter(CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().startRetrieveInviter(callback);
    }

    public static void bindVirtualWechat(String openId, String unionId, String token, CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().bindVirtualWechat(openId, unionId, token, callback);
    }

    public static void getAPAuthInfo(CommonCallback<String> callback) {
        AccountManager.getInstance().getAPAuthInfo(callback);
    }

    public static void bindWallet(String walletType, String walletAccount, CommonCallback<Boolean> callback) {
        AccountManager.getInstance().bindWallet(walletType, walletAccount, callback);
    }

    public static void logout(CommonCallback<Boolean> callback) {
        AccountManager.getInstance().logout(callback);
    }

    public static void startVirtualBind(CommonCallback<ROXUserInfo> callback) {
        VirtualActivity.callback = callback;
        VirtualActivity.launch();
    }

    public static void registerVirtualWechat(String openId, String unionId, String token, CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().registerVirtualWechat(openId, unionId, token, callback);
    }

    public static void registerVisitor(String deviceId, CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().registerVisitor(deviceId, callback);
    }

    public static void registerWithGoogle(String idToken, CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().registerWithGoogle(idToken, callback);
    }

    public static void registerWithWechat(String appId, String code, CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().registerWithWechat(appId, code, callback);
    }

    public static void registerWithFacebook(String userId, String token, CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().registerWithFacebook(userId, token, callback);
    }

    public static void getUserInfo(CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().getUserInfo("", callback);
    }

    public static void getSpecialUserInfo(String userId, CommonCallback<ROXUserInfo> callback) {
        AccountManager.getInstance().getUserInfo(userId, callback);
    }


}
