package com.prirato.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meta.fraud.sdk.MetaFraud;
import com.prirato.base.http.FissionUtil;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;

import internal.sdk.core.codec.StringCodec;
import internal.sdk.core.config.SdkConfig;
import internal.sdk.core.manager.FissionRequestCallback;
import internal.sdk.core.manager.SdkCore;
import internal.sdk.core.storage.PrefsStore;

import java.util.HashMap;

public class PriraTo {

    /**
     * 初始化 SDK;
     */
    public static void init(final Context mContext, CommonBuilder commonBuilder, InitCallback initCallback) {
        SdkCore priraTo = SdkCore.getInstance();
        priraTo.initCallback = initCallback;
        if (commonBuilder == null) {
            Log.e(priraTo.tag, StringCodec.decode(""));
            priraTo.initiated = false;
            initCallback.onFailed(-1, StringCodec.decode(""));
            return;
        }

        if (mContext == null) {
            Log.e(priraTo.tag, StringCodec.decode(""));
            priraTo.initiated = false;
            initCallback.onFailed(-1, StringCodec.decode(""));
            return;
        }
        priraTo.context = mContext.getApplicationContext();
        priraTo.appId = commonBuilder.getAppId();
        priraTo.deviceId = commonBuilder.getDeviceId();
        priraTo.appKey = commonBuilder.getAppKey();
        priraTo.url = commonBuilder.getUrl();
        priraTo.platformId = commonBuilder.getPlatformId();
        priraTo.channel = commonBuilder.getChannel();
        priraTo.extendInfo = commonBuilder.getExtendInfo();
        if (TextUtils.isEmpty(priraTo.deviceId)) {
            Log.e(priraTo.tag, StringCodec.decode(""));
            priraTo.initiated = false;
            initCallback.onFailed(-1, StringCodec.decode(""));
            return;
        }
        if (TextUtils.isEmpty(priraTo.appId)) {
            Log.e(priraTo.tag, StringCodec.decode(""));
            priraTo.initiated = false;
            initCallback.onFailed(-1, StringCodec.decode(""));
            return;
        }

        try {
            priraTo.setup();
        } catch (Exception | Error e) {
            e.printStackTrace();
            priraTo.initiated = false;
            priraTo.initCallback.onFailed(-1, StringCodec.decode(""));
        }

        final String appId = priraTo.appId;
        MetaFraud.getInstance().initSDK(mContext, appId);

    }

    /**
     * 返回已注册的用户 id
     * @return userId
     */
    public static String getUserId() {
        return SdkCore.getInstance().getUserId();
    }

    /**
     * 设置用户Id
     */
    public static void setUserId(String userId) {
        SdkCore priraTo = SdkCore.getInstance();
        priraTo.userId = userId;
        PrefsStore.getInstance().putString(priraTo.context, StringCodec.decode(""), StringCodec.decode(""), userId);
        if (!PrefsStore.getInstance().getBoolean(PriraTo.getContext(), StringCodec.decode(""), StringCodec.decode(""))) {
            Context mContext = PriraTo.getContext();
            String fissionHost = SdkConfig.getFissionHost();
            String fissionKey = SdkCore.getInstance().getFissionKey();
            // 检查 host 和 key 是否设置过
            if (TextUtils.isEmpty(fissionHost) || TextUtils.isEmpty(fissionKey)) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(SdkCore.getInstance().getUserId())) {
                params.put(StringCodec.decode(""), SdkCore.getInstance().getUserId());
                params.put(StringCodec.decode(""), OpenUDIDClient.getOpenUDID(PriraTo.getContext()));

                FissionUtil.requestFission(fissionHost, null, FissionUtil.buildParametersWithSigned(mContext, params), new FissionRequestCallback(priraTo));
            }
        }

    }

    /**
     * 获取渠道
     * @return channel
     */
    public static String getChannel() {
        return SdkCore.getInstance().channel;
    }

    /**
     * 返回平台ID
     * @return platformId
     */
    public static String getPlatformId() {
        return SdkCore.getInstance().platformId;
    }

    /**
     * 获取AppId
     * @return appId
     */
    public static String getAppId() {
        return SdkCore.getInstance().appId;
    }

    /**
     * 获取扩展信息
     * @return 扩展信息
     */
    public static String getWDExtendInfo() {
        return SdkCore.getInstance().extendInfo;
    }

    /**
     * 判断是否初始化成功
     */
    public static boolean hasInitiated() {
        return SdkCore.getInstance().initiated;
    }

    /**
     * 返回SDK上下文
     */
    public static Context getContext() {
        return SdkCore.getInstance().context;
    }

    /**
     * 返回当前的version
     */
    public static String getVersionName() {
        return SdkCore.getInstance().getVersionName();
    }

    /**
     * 返回设备id
     */
    public static String getDeviceId() {
        return SdkCore.getInstance().deviceId;
    }


    public static String getFissionHostUrl() {
        return SdkCore.getInstance().getFissionHostUrl();
    }

    /**
     * 返回裂变秘钥
     */
    public static String getFissionKey() {
        return SdkCore.getInstance().getFissionKey();
    }


    /**
     * 是否为调试模式
     */
    public static boolean getTestMode() {
        return SdkCore.getInstance().testMode;
    }

    /**
     * 设置调试模式
     */
    public static void setTestMode(boolean testMode) {
        SdkCore.getInstance().testMode = testMode;
    }


    /**
     * 判断设备是否运行在VM上面
     * @return {@code true} : 运行在vm上;{@code false} : 未运行在vm上
     */
    public static boolean runningOnVm() {
        return SdkCore.getInstance().runningOnVm();
    }

    /**
     * 是否为海外
     */
    public static boolean isOversea() {
        return SdkCore.getInstance().isOversea();
    }


    /**
     * 手动设置国家码
     */
    public static void setCountryCode(String countryCode) {
        SdkCore.getInstance().setCountryCode(countryCode);
    }

    /**
     * 获取国家码
     */
    public static String getCountryCode() {
        return SdkCore.getInstance().getCountryCode();
    }

    /**
     * 生成默认的设备id
     */
    public static String genDefaultDeviceId(Context context) {
        return SdkCore.getInstance().genDefaultDeviceId(context);
    }

    /**
     * 注册事件回调
     */
    public static void registerEventCallback(EventCallback callback) {
        SdkCore.getInstance().eventCallback = callback;
    }

    /**
     * 上报事件而不需要value
     */
    public static void reportAppEvent(String event) {
        SdkCore.getInstance().reportAppEvent(event, null, null);
    }

    /**
     * 上报事件而不需要回调
     */
    public static void reportAppEvent(String event, Object value) {
        SdkCore.getInstance().reportAppEvent(event, value, null);
    }

    /**
     * 查询事件值
     */
    public static void queryEventValue(String eventType, CommonCallback<String> callback) {
        SdkCore.getInstance().queryEventValue(eventType, callback);
    }

    /**
     * 上报事件
     */
    public static void reportAppEvent(String eventType, Object value, CommonCallback<Boolean> callback) {
        SdkCore.getInstance().reportAppEvent(eventType, value, callback);
    }
}
