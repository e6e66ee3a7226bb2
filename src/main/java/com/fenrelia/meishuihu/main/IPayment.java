/*
 * Declares the calls that Unity's scripts make on the payment SDK. SDKManager creates one
 * implementation by class name and forwards Destroy, Pause and Resume to it. Outcomes such as
 * login and pay reach Unity through SDKManager.activityResult rather than through return values.
 */
package com.fenrelia.meishuihu.main;

import android.content.Intent;

/**
 * What Unity's scripts call on the SDK that SDKManager created from the ClassName setting.
 */
public interface IPayment {
    void Destroy();

    void Pause();

    void Resume();

    void enterUserCenter();

    void exitGame();

    int getErrorCode();

    String getOrderNo();

    String getResponseMsg();

    void init(String productId);

    void login();

    void logout();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void sendFeed(String productId, int moneyAmount);

    void startPay(int money, String ext1, String ext);

    void submitExtendData(String data);

    void switchAccount();
}
