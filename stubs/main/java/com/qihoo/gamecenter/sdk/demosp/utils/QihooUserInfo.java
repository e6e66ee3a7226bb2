// Stand-in for the 360 SDK sample's user info (served by no registry): the user_me object's id.
package com.qihoo.gamecenter.sdk.demosp.utils;

import org.json.JSONObject;

public class QihooUserInfo {
    private String id;

    public static QihooUserInfo parseUserInfo(JSONObject userMe) {
        QihooUserInfo userInfo = new QihooUserInfo();
        userInfo.id = userMe.optString("id");
        return userInfo;
    }

    public String getId() {
        return id;
    }
}
