/*
 * Implements the game's IPayment bridge on top of the Matrix SDK. init captures the Unity current
 * activity; each later call builds an Intent for ContainerActivity tagged with a function_code and
 * hands it to Matrix.execute or Matrix.invokeActivity with one of the callback fields. Login and
 * account switch share mQihooUserInfo and mAccessToken, which their callbacks overwrite from the
 * JSON result, while startPay first builds a QihooPayInfo from the ext JSON. Results reach the
 * game only through SDKManager.activityResult as a result code, a status and a JSON message. init
 * must run before any other method, since all of them read mActivity.
 */
package com.sj.ext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenrelia.meishuihu.main.IPayment;
import com.fenrelia.meishuihu.main.SDKManager;
import com.fenrelia.meishuihu.sdk360.R;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.demosp.utils.QihooPayInfo;
import com.qihoo.gamecenter.sdk.demosp.utils.QihooUserInfo;
import com.qihoo.gamecenter.sdk.demosp.utils.Utils;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.psdk.QPushAgent;
import com.qihoo.stat.QHStatDo;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class SDK360 implements IPayment {

    private static final String TAG = "SdkUserBaseActivity";

    /**
     * Set only in init and read by every intent builder and SDK call, so it must be assigned
     * before any of them run.
     */
    Activity mActivity;

    /**
     * Both values are overwritten by each completed login or account switch, and become null when
     * the result lacks the matching JSON path.
     */
    protected QihooUserInfo mQihooUserInfo;
    protected String mAccessToken = null;
    private boolean mIsInOffline = false;
    protected boolean mIsLandscape;

    /**
     * Canceled results (errno -1 or absent) are dropped, so the game gets no result for them.
     * Input that is not JSON at all passes the cancel check, yields a null token and is reported
     * as the failure below.
     */
    private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {

        @Override
        public void onFinished(String data) {
            if (!isCancelLogin(data)) {
                mIsInOffline = false;
                // The login result carries the access token, so it is not logged
                Log.d(TAG, "mLoginCallback, data received");
                mQihooUserInfo = parseUserInfoFromLoginResult(data);
                mAccessToken = parseAccessTokenFromLoginResult(data);
                if (!TextUtils.isEmpty(mAccessToken)) {
                    // The listener receives result 200 with status 0 and a JSON object holding
                    // access_token, errorcode "0", errormsg "success" and userid ("" when the
                    // result has no user_me).
                    SDKManager.activityResult(200, 0, "{\"access_token\":\"" + mAccessToken + "\",\"errorcode\":\"0\",\"errormsg\":\"success\",\"userid\":\"" + (mQihooUserInfo == null ? "" : mQihooUserInfo.getId()) + "\"}");
                } else {
                    // Reached when data.access_token is missing; for example {"errno":0} gives a
                    // null token and therefore result 200 with status 3 and errorcode -1.
                    SDKManager.activityResult(200, 3, SDKManager.generateErrorMsg(-1, ""));
                }
            }
        }
    };

    private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {

        @Override
        public void onFinished(String data) {
            Log.d(TAG, "mQuitCallback, data is " + data);
            try {
                JSONObject jsonRes = new JSONObject(data);
                // A missing "which" becomes -1 and takes the default branch, so only 0 keeps the
                // game running. Data that is not JSON throws before the switch and finishes
                // nothing.
                int which = jsonRes.optInt("which", -1);

                switch (which) {
                    case 0:
                        break;
                    default:
                        mActivity.finish();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Every payment outcome, success or failure, is sent as result 199 with status 0, and the
     * SDK's error_code and error_msg go into generateErrorMsg. If either key is missing, getInt or
     * getString throws and nothing is sent.
     */
    private IDispatcherCallback mPayCallback = new IDispatcherCallback() {

        @Override
        public void onFinished(String data) {
            Log.d(TAG, "mPayCallback, data is " + data);
            try {
                JSONObject jsonRes = new JSONObject(data);
                int error_code = jsonRes.getInt("error_code");
                String error_msg = jsonRes.getString("error_msg");
                SDKManager.activityResult(199, 0, SDKManager.generateErrorMsg(error_code, error_msg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Uses the same cancel rule as login. On success the new token replaces the stored one and
     * result 201 is sent with errorcode 0 and message "SwitchAccount".
     */
    private IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {

        @Override
        public void onFinished(String data) {
            if (!isCancelLogin(data)) { //切换失败与登录失败回调一致
                // The switch result carries the access token, so it is not logged
                Log.d(TAG, "mAccountSwitchCallback, data received");
                mQihooUserInfo = parseUserInfoFromLoginResult(data);
                mAccessToken = parseAccessTokenFromLoginResult(data);
                if (!TextUtils.isEmpty(mAccessToken)) {
                    SDKManager.activityResult(201, 0, SDKManager.generateErrorMsg(0, "SwitchAccount"));
                } else {
                    SDKManager.activityResult(200, 3, SDKManager.generateErrorMsg(-1, ""));
                }
            }
        }
    };

    /**
     * Packs the orientation flag and function code 2049 into a Bundle, with ContainerActivity as
     * the target.
     */
    private Intent getBBSIntent(boolean screenOrientation) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", screenOrientation);
        bundle.putInt("function_code", 2049);
        Intent bbsIntent = new Intent(mActivity, ContainerActivity.class);
        bbsIntent.putExtras(bundle);
        return bbsIntent;
    }

    /**
     * Returns false when the current activity has no view with this id, so each optional login
     * flag defaults to off.
     */
    private boolean getCheckBoxBoolean(int resId) {
        CheckBox checkBox = mActivity.findViewById(resId);
        if (checkBox != null) {
            return checkBox.isChecked();
        }
        return false;
    }

    /**
     * Uses function code 257. The six boolean flags come from checkboxes in the current activity,
     * and the background path from getUiBackgroundPicPath, which may be null.
     */
    private Intent getLoginIntent(boolean screenOrientation) {
        Intent loginIntent = new Intent(mActivity, ContainerActivity.class);
        loginIntent.putExtra("screen_orientation", screenOrientation);
        loginIntent.putExtra("function_code", 257);
        loginIntent.putExtra("login_show_close_icon", getCheckBoxBoolean(R.id.isShowClose));
        loginIntent.putExtra("support_offline", getCheckBoxBoolean(R.id.isSupportOffline));
        loginIntent.putExtra("show_autologin_switch", getCheckBoxBoolean(R.id.isShowSwitchButton));
        loginIntent.putExtra("hide_wellcom", getCheckBoxBoolean(R.id.isHideWellcome));

        loginIntent.putExtra("ui_background_pictrue", getUiBackgroundPicPath());

        loginIntent.putExtra("autologin_noui", getCheckBoxBoolean(R.id.isAutoLoginHideUI));
        loginIntent.putExtra("show_dlg_on_failed_autologin", getCheckBoxBoolean(R.id.isShowDlgOnFailedAutoLogin));

        return loginIntent;
    }

    /**
     * Copies every QihooPayInfo field into a Bundle under the keys the SDK reads, with function
     * code 1025. qihooPayInfo must be non-null, which doSdkPay checks before calling.
     */
    private Intent getPayIntent(boolean screenOrientation, QihooPayInfo qihooPayInfo) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", screenOrientation);
        bundle.putString("qihoo_user_id", qihooPayInfo.getQihooUserId());
        bundle.putString("amount", qihooPayInfo.getMoneyAmount());
        bundle.putString("rate", qihooPayInfo.getExchangeRate());
        bundle.putString("product_name", qihooPayInfo.getProductName());
        bundle.putString("product_id", qihooPayInfo.getProductId());
        bundle.putString("notify_uri", qihooPayInfo.getNotifyUri());
        bundle.putString("app_name", qihooPayInfo.getAppName());
        bundle.putString("app_user_name", qihooPayInfo.getAppUserName());
        bundle.putString("app_user_id", qihooPayInfo.getAppUserId());
        bundle.putString("app_ext_1", qihooPayInfo.getAppExt1());

        bundle.putInt("function_code", 1025);
        Intent payIntent = new Intent(mActivity, ContainerActivity.class);
        payIntent.putExtras(bundle);
        return payIntent;
    }

    /**
     * Fields are set in order inside one try block. If a step throws (ext malformed, player_uid,
     * user_name or user_id missing, or player_uid shorter than two characters), the failure goes
     * to SDKManager as result 199 with errorcode -1, and null is returned so no payment starts.
     */
    private QihooPayInfo getQihooPay(int money, String ext) {
        QihooPayInfo qihooPay = new QihooPayInfo();
        try {
            JSONObject json = new JSONObject(ext);
            // Drops the first two characters of player_uid, so "ab1234" gives "1234".
            qihooPay.setQihooUserId(json.getString("player_uid").substring(2));
            qihooPay.setMoneyAmount("" + money);// 充值价格
            qihooPay.setExchangeRate("10");// 默认[10]  应用具体充值的比例
            // Integer division: money 65 gives a name starting with 6, which is money divided by
            // the rate of 10 set above, rounded down.
            qihooPay.setProductName((money / 10) + "金锭");// 商品名称  显示给用户的
            qihooPay.setProductId("123456");// 游戏处自定义的商品ID
            qihooPay.setNotifyUri("http://pay.game.example:8913/SDK360pay");//充值成功异步回调URI
            qihooPay.setAppName(mActivity.getString(R.string.app_name));// 应用名称
            qihooPay.setAppUserName(json.getString("user_name"));//应用用户名
            qihooPay.setAppUserId(json.getString("user_id"));//游戏处玩家id  subuserid
            // The whole raw ext string, not the parsed object, is passed to GetSendParameter.
            qihooPay.setAppExt1(SDKManager.GetSendParameter(ext));
        } catch (Exception e) {
            SDKManager.activityResult(199, 0, SDKManager.generateErrorMsg(-1, e.getMessage()));
            return null;
        }

        return qihooPay;
    }
    /**
     * Uses function code 258 and the same flags as the login intent, except the auto-login switch
     * and the two auto-login options.
     */
    private Intent getSwitchAccountIntent(boolean screenOrientation) {
        Intent switchAccountIntent = new Intent(mActivity, ContainerActivity.class);
        switchAccountIntent.putExtra("screen_orientation", screenOrientation);
        switchAccountIntent.putExtra("function_code", 258);
        switchAccountIntent.putExtra("login_show_close_icon", getCheckBoxBoolean(R.id.isShowClose));
        switchAccountIntent.putExtra("support_offline", getCheckBoxBoolean(R.id.isSupportOffline));
        switchAccountIntent.putExtra("hide_wellcom", getCheckBoxBoolean(R.id.isHideWellcome));

        switchAccountIntent.putExtra("ui_background_pictrue", getUiBackgroundPicPath());
        return switchAccountIntent;
    }

    /**
     * Returns the field's text as-is, possibly empty, or null when the layout has no such field.
     * Either value is put into the intent unchanged.
     */
    private String getUiBackgroundPicPath() {
        EditText bgPictruePathEditText = mActivity.findViewById(R.id.bgPictruePath);
        if (bgPictruePathEditText != null) {
            return bgPictruePathEditText.getText().toString();
        }
        return null;
    }

    /**
     * Unlike the other builders, this Intent names no target component. The qid comes from a text
     * field in the current activity.
     */
    private Intent getUserInfoIntent() {
        EditText editText = mActivity.findViewById(R.id.et_get_user_info);
        String qid = editText.getText().toString();
        Intent getUserInfoIntent = new Intent();
        getUserInfoIntent.putExtra("function_code", 515);
        getUserInfoIntent.putExtra("qid", qid);
        return getUserInfoIntent;
    }


    /**
     * Input that is not JSON returns false, so it counts as a finished login and is left to the
     * parsers below.
     */
    private boolean isCancelLogin(String loginResult) {
        try {
            JSONObject json = new JSONObject(loginResult);
            int errno = json.optInt("errno", -1);
            // errno -1 (or missing) means the login was canceled
            if (-1 == errno) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Returns null when the result is not JSON, has no data object or has no access_token. Callers
     * treat a null or empty token as failure.
     */
    private String parseAccessTokenFromLoginResult(String loginResult) {
        String accessToken = null;
        try {
            JSONObject json = new JSONObject(loginResult);
            JSONObject data = json.getJSONObject("data");
            accessToken = data.getString("access_token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accessToken;
    }


    /**
     * Walks data.user_login_res.data.accessinfo.user_me. Any missing level makes getJSONObject
     * throw, and null is returned.
     */
    private QihooUserInfo parseUserInfoFromLoginResult(String loginResult) {
        QihooUserInfo userInfo = null;
        try {
            JSONObject json = new JSONObject(loginResult);
            JSONObject dataJson = json.getJSONObject("data");
            JSONObject userLoginResJson = dataJson.getJSONObject("user_login_res");
            JSONObject dataInnerJson = userLoginResJson.getJSONObject("data");
            JSONObject accessInfoJson = dataInnerJson.getJSONObject("accessinfo");
            JSONObject userMeJson = accessInfoJson.getJSONObject("user_me");
            userInfo = QihooUserInfo.parseUserInfo(userMeJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    /**
     * Releases Matrix resources for the activity captured in init.
     */
    @Override
    public void Destroy() {
        Matrix.destroy(mActivity);
    }

    @Override
    public void Pause() {

    }

    @Override
    public void Resume() {

    }

    @Override
    public void enterUserCenter() {

    }

    /**
     * Shows the SDK quit screen. Whether the activity then finishes is decided in mQuitCallback.
     */
    @Override
    public void exitGame() {
        doSdkQuit(false);
    }

    @Override
    public int getErrorCode() {
        return 0;
    }

    @Override
    public String getOrderNo() {
        return null;
    }

    @Override
    public String getResponseMsg() {
        return null;
    }

    @Override
    public void init(String productId) {
        // Keeps the Unity activity current at call time for the object's lifetime. The push, stat
        // and Matrix inits that follow each receive it.
        mActivity = UnityPlayer.currentActivity;
        QPushAgent.init(mActivity);  // 注册qPush统计推送开关
        QHStatDo.init(mActivity);
        Matrix.init(mActivity);
    }

    @Override
    public void login() {
        doSdkLogin(false);
    }

    /**
     * Maps to the account switch flow, so its outcome arrives through mAccountSwitchCallback, as
     * result 201 on success.
     */
    @Override
    public void logout() {
        doSdkSwitchAccount(false);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void sendFeed(String productId, int moneyAmount) {

    }

    /**
     * The pay fields are built from money and ext alone, inside getQihooPay.
     */
    @Override
    public void startPay(int money, String ext1, String ext) {
        doSdkPay(mQihooUserInfo, false, money, ext);
    }

    @Override
    public void submitExtendData(String data) {

    }

    @Override
    public void switchAccount() {

    }

    /**
     * Opens the screen only when Utils reports a network connection. Otherwise it returns without
     * any result, and no callback is registered either way.
     */
    protected void doSdkBBS(QihooUserInfo qihooUserInfo, boolean screenOrientation) {
        if (Utils.isNetAvailable(mActivity)) {
            Intent bbsIntent = getBBSIntent(screenOrientation);
            Matrix.invokeActivity(mActivity, bbsIntent, null);
        }
    }
    /**
     * The SDK's answer is only printed to standard output. Nothing is passed on to the game.
     */
    protected void doSdkGetUserInfo(QihooUserInfo qihooUserInfo) {
        Intent getUserInfoIntent = getUserInfoIntent();

        Matrix.execute(mActivity, getUserInfoIntent, new IDispatcherCallback() {

            @Override
            public void onFinished(String data) {
                System.out.println(data);
            }
        });

    }

    public void onGotUserInfo(QihooUserInfo qihooUserInfo) {

    }

    /**
     * Clears the offline flag before launching. The result arrives in mLoginCallback.
     */
    protected void doSdkLogin(boolean screenOrientation) {
        mIsInOffline = false;
        Intent loginIntent = getLoginIntent(screenOrientation);
        Matrix.execute(mActivity, loginIntent, mLoginCallback);
    }

    /**
     * A null from getQihooPay means the failure was already reported as result 199, so no intent
     * is launched.
     */
    protected void doSdkPay(QihooUserInfo qihooUserInfo, boolean screenOrientation, int money, String ext) {
        Log.e("doSdkPay", "充值");
        QihooPayInfo qihooPay = getQihooPay(money, ext);
        if (qihooPay == null) {
            return;
        }
        Intent payIntent = getPayIntent(screenOrientation, qihooPay);
        payIntent.putExtra("function_code", 1025);
        Log.e("setQihooUserId", "充值A");
        Matrix.invokeActivity(mActivity, payIntent, mPayCallback);
    }

    /**
     * Uses function code 2050. The user's choice comes back to mQuitCallback, which finishes the
     * activity for any answer other than 0.
     */
    protected void doSdkQuit(boolean screenOrientation) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", screenOrientation);
        bundle.putInt("function_code", 2050);
        Intent quitIntent = new Intent(mActivity, ContainerActivity.class);
        quitIntent.putExtras(bundle);
        Matrix.invokeActivity(mActivity, quitIntent, mQuitCallback);
    }

    /**
     * The result arrives in mAccountSwitchCallback, which may replace the stored token and user
     * info.
     */
    protected void doSdkSwitchAccount(boolean screenOrientation) {
        Intent switchAccountIntent = getSwitchAccountIntent(screenOrientation);
        Matrix.invokeActivity(mActivity, switchAccountIntent, mAccountSwitchCallback);
    }
}
