package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It wires CallJava to the ads, analytics and Play Games helpers that
 * CallJava reaches through it.
 */
public class AppActivity extends Cocos2dxActivity {
    AppLovinManager appLovin;
    FirebaseLogEvent mFirebaseLogEvent;
    GpgManager mGpgManger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallJava.init(this);
        appLovin = new AppLovinManager(this);
        mFirebaseLogEvent = new FirebaseLogEvent(this);
        mGpgManger = new GpgManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGpgManger.signInSilently();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mGpgManger.ActivityResult(requestCode, data);
    }
}
