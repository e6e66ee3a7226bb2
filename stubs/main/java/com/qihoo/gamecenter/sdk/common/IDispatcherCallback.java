// Stand-in for the 360 game-center SDK's callback type (served by no registry).
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}
