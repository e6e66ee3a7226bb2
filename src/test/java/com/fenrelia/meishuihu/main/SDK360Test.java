/*
 * Checks SDK360 through the IPayment that SDKManager holds, the way Unity's scripts call it. Each
 * test starts the game so the SDK exists, calls one method and reads the screen Matrix kept with
 * getScreen. It then plays the user with Matrix.answer and compares the OnActivityResult lines
 * logged under "Unity" with ones built by result(). Matrix keeps the last callback, so several
 * answers can be given to one screen, and each is tested for what it sends.
 */
package com.fenrelia.meishuihu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Unity's calls on the SDK that the game started; 360's screens answer through Matrix. */
@RunWith(RobolectricTestRunner.class)
public class SDK360Test {
    /**
     * A successful login with token t0k3n and, deep inside, user_me's id 88001, which SDK360
     * reports as userid.
     */
    private static final String SIGNED_IN = "{\"errno\":0,\"data\":{\"access_token\":\"t0k3n\",\"user_login_res\":"
            + "{\"data\":{\"accessinfo\":{\"user_me\":{\"id\":\"88001\"}}}}}}";

    private NewUnityPlayerActivity activity;

    @Before
    public void startGame() {
        // setup creates the SDK named by the manifest, so GetIPayment is not null in these tests.
        activity = Robolectric.buildActivity(NewUnityPlayerActivity.class).setup().get();
    }

    private static List<String> results() {
        return NewUnityPlayerActivityTest.logs("Unity");
    }

    private static String result(int requestCode, int resultCode, String data) throws Exception {
        // Keys are put in the same order as SDKManager.activityResult puts them, so the two texts
        // match character for character.
        return "GlobalController.OnActivityResult " + new JSONObject()
                .put("requestCode", requestCode).put("resultCode", resultCode).put("data", data);
    }

    @Test
    public void loginGivesTheTokenAndUser() throws Exception {
        SDKManager.GetIPayment().login();
        // login opens the screen with function_code 257.
        assertEquals(257, Matrix.getScreen().getIntExtra("function_code", 0));

        Matrix.answer(SIGNED_IN);
        // The same callback takes a second answer. Without user_login_res, userid is empty and the
        // login still succeeds.
        Matrix.answer("{\"errno\":0,\"data\":{\"access_token\":\"t0k3n\"}}");
        assertEquals(List.of(result(200, 0,
                "{\"access_token\":\"t0k3n\",\"errorcode\":\"0\",\"errormsg\":\"success\",\"userid\":\"88001\"}"),
                result(200, 0, "{\"access_token\":\"t0k3n\",\"errorcode\":\"0\",\"errormsg\":\"success\",\"userid\":\"\"}")), results());
    }

    @Test
    public void logoutSwitchesTheAccount() throws Exception {
        SDKManager.GetIPayment().logout();
        // logout opens a different screen, with function_code 258.
        assertEquals(258, Matrix.getScreen().getIntExtra("function_code", 0));

        Matrix.answer(SIGNED_IN);
        // A signed-in answer to logout is sent as requestCode 201, without the token.
        assertEquals(List.of(result(201, 0, "{\"errorcode\":\"0\",\"errormsg\":\"SwitchAccount\"}")), results());
    }

    @Test
    public void cancelSendsNothingAndNoTokenFails() throws Exception {
        // The failure that the login and logout answers below are expected to produce: requestCode
        // 200, resultCode 3, and errorcode "-1" with an empty message.
        String failed = result(200, 3, "{\"errorcode\":\"-1\",\"errormsg\":\"\"}");
        SDKManager.GetIPayment().login();
        Matrix.answer("{\"errno\":-1}");
        Matrix.answer("{}");
        Matrix.answer("{\"errno\":0,\"data\":{}}");
        SDKManager.GetIPayment().logout();
        Matrix.answer("{\"errno\":-1}");
        Matrix.answer("{\"errno\":4009911}");
        // Of the six answers, only two send anything, and both send this failure.
        assertEquals(List.of(failed, failed), results());
    }

    @Test
    public void payOpensThePayScreenAndReportsItsAnswer() throws Exception {
        // ext carries player_uid, user_name and user_id; ext1 is empty.
        SDKManager.GetIPayment().startPay(600, "", "{\"player_uid\":\"ab12345\",\"user_name\":\"Lin\",\"user_id\":\"7\"}");

        Bundle pay = Matrix.getScreen().getExtras();
        assertEquals(1025, pay.getInt("function_code"));
        // qihoo_user_id is player_uid "ab12345" without its first two characters.
        assertEquals("12345", pay.getString("qihoo_user_id"));
        assertEquals("600", pay.getString("amount"));
        // amount stays the 600 given, as text, and rate is "10"; 600 / 10 gives the 60 in the
        // product name.
        assertEquals("10", pay.getString("rate"));
        assertEquals("60金锭", pay.getString("product_name"));
        assertEquals("Meishuihu", pay.getString("app_name"));
        assertEquals("Lin", pay.getString("app_user_name"));
        assertEquals("7", pay.getString("app_user_id"));
        // app_ext_1 is GetSendParameter's flattening of ext.
        assertEquals("player_uid=ab12345&user_name=Lin&user_id=7", pay.getString("app_ext_1"));

        Matrix.answer("{\"error_code\":0,\"error_msg\":\"paid\"}");
        Matrix.answer("{\"error_msg\":\"no code\"}");
        // The first line is Matrix's immediate "unpaid" from the pay screen, and the second is the
        // user's answer. The third answer lacks error_code and sends nothing. Pay results use
        // requestCode 199 and resultCode 0 whatever the outcome, which errorcode carries.
        assertEquals(List.of(result(199, 0, "{\"errorcode\":\"1\",\"errormsg\":\"unpaid\"}"),
                result(199, 0, "{\"errorcode\":\"0\",\"errormsg\":\"paid\"}")), results());
    }

    @Test
    public void payWithoutPlayerUidFailsAndOpensNoPayScreen() throws Exception {
        // Without player_uid, the text of org.json's JSONException becomes errormsg, with
        // errorcode -1.
        SDKManager.GetIPayment().startPay(600, "", "{\"user_name\":\"Lin\",\"user_id\":\"7\"}");

        // The pay screen would answer "unpaid" at once; only the failure arrives.
        assertEquals(List.of(result(199, 0, "{\"errorcode\":\"-1\",\"errormsg\":\"No value for player_uid\"}")), results());
    }

    @Test
    public void exitFinishesUnlessTheUserStays() {
        SDKManager.GetIPayment().exitGame();
        // exitGame opens the screen with function_code 2050.
        assertEquals(2050, Matrix.getScreen().getIntExtra("function_code", 0));

        Matrix.answer("{\"which\":0,\"label\":\"cancel\"}");
        // An answer with which 0 leaves the game running; which 2 finishes the activity.
        assertFalse(activity.isFinishing());
        Matrix.answer("{\"which\":2,\"label\":\"quit\"}");
        assertTrue(activity.isFinishing());
    }
}
