// Stand-in for the 360 game-center SDK's screen host (served by no registry); Matrix opens no screen.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
