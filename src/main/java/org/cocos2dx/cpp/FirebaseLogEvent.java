/*
 * Sends analytics events to Firebase Analytics. Each LogEvent_* method builds a Bundle with a
 * fixed parameter key for the caller's string and logs it under a fixed event name. The analytics
 * handle is created lazily on first use if initialize was not called.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLogEvent
{
    /**
     * The field is static, so each new instance replaces it for all instances. initialize reads it
     * to obtain the analytics handle.
     */
    private static AppActivity sAppActivity;

    private FirebaseAnalytics mFirebaseAnalytics = null;

    public FirebaseLogEvent(final AppActivity act)
    {
        sAppActivity = act;
    }

    public void initialize()
    {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(sAppActivity);
    }


    public void LogEvent_FirstClear(String vtype)
    {
        // Every logging method repeats this check, so logging works even when initialize was never
        // called directly.
        if(mFirebaseAnalytics == null) initialize();
        Bundle param = new Bundle();
        param.putString("first_ver", vtype);
        mFirebaseAnalytics.logEvent("first_clear", param);
    }

    public void LogEvent_Play(String level)
    {
        if(mFirebaseAnalytics == null) initialize();
        Bundle param = new Bundle();
        param.putString("play_level", level);
        mFirebaseAnalytics.logEvent("play_stage", param);
    }
    /**
     * The level, star and move arrive as strings and are logged as three string parameters of one
     * event.
     */
    public void LogEvent_Clear(String level, String star, String move)
    {
        if(mFirebaseAnalytics == null) initialize();
        Bundle param = new Bundle();
        param.putString("clear_level", level);
        param.putString("clear_star", star);
        param.putString("clear_move", move);
        mFirebaseAnalytics.logEvent("clear_stage", param);
    }
    public void LogEvent_Fail(String level)
    {
        if(mFirebaseAnalytics == null) initialize();
        Bundle param = new Bundle();
        param.putString("fail_level", level);
        mFirebaseAnalytics.logEvent("fail_stage", param);
    }
    public void LogEvent_Time(String type)
    {
        if(mFirebaseAnalytics == null) initialize();
        Bundle param = new Bundle();
        param.putString("time_min", type);
        mFirebaseAnalytics.logEvent("user_time", param);
    }

    public void LogEvent_NewTime(String type)
    {
        if(mFirebaseAnalytics == null) initialize();
        Bundle param = new Bundle();
        param.putString("ntime_min", type);
        mFirebaseAnalytics.logEvent("newuser_time", param);
    }

    public void LogEvent_SuperBox(String type)
    {
        if(mFirebaseAnalytics == null) initialize();
        Bundle param = new Bundle();
        // Unlike the other methods, the caller's string is the event name itself, sent with an
        // empty Bundle, so each distinct value becomes its own event.
        mFirebaseAnalytics.logEvent(type, param);
    }

    public void LogEvent_Exception(String type)
    {
        if(mFirebaseAnalytics == null) initialize();
        Bundle param = new Bundle();
        param.putString("log_name", type);
        mFirebaseAnalytics.logEvent("exception", param);
    }




}
