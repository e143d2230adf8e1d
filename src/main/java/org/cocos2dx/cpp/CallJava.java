/*
 * Bridges the native C++ game and Android services. C++ calls the static CallJava* methods with a
 * request id and arguments; each one posts a switch onto the UI thread, which forwards the
 * arguments to local notifications, AppLovin, the AppsFlyer application object, FirebaseLogEvent
 * or GpgManager. Answers travel the other way through the JavaToCpp* methods, which queue the
 * native callbacks on the GL thread. All methods share the static activity reference, so init must
 * run before any of them.
 */
package org.cocos2dx.cpp;

public final class CallJava
{
	// JAVA => CPP
	static final int NRESPONSE_RESULT_CITIZEN = 1;
	static final int NRESPONSE_APPLOVIN_AD = 2;
	static final int NRESPONSE_SERVER_TIME = 4;
	static final int NRESPONSE_GPG_SIGN_IN = 11;
	static final int NRESPONSE_GPG_SIGN_OUT = 12;
	static final int NRESPONSE_GPG_LOAD_ALL_ACH = 13;
	static final int NRESPONSE_GPG_LOAD_CLOUD = 14;
	static final int NRESPONSE_GPG_LOAD_CLOUD_FAIL = 15;
	static final int NRESPONSE_GPG_SAVE_CLOUD = 16;
	static final int NRESPONSE_GPG_SAVE_CLOUD_FAIL = 17;

	// CPP => JAVA
	static final int NREQUEST_LOCAL_NOTY_SHOW = 1;
	static final int NREQUEST_LOCAL_NOTY_CANCLE = 2;
	static final int NREQUEST_USER_AGREE = 3;
	static final int NREQUEST_CHECK_CITIZEN = 4;
	static final int NREQUEST_APPLOVIN_AD_SHOW = 5;
	static final int NREQUEST_APPLOVIN_AD_HIODE = 6;
	static final int NREQUEST_APPSFLYER_IAP = 7;
	static final int NREQUEST_APPSFLYER_AD_EVENT = 8;
	static final int NREQUEST_APPSFLYER_LEVEL_EVENT = 9;
	static final int NREQUEST_FIREBASE_LOG_PLAY = 11;
	static final int NREQUEST_FIREBASE_LOG_CLEAR = 12;
	static final int NREQUEST_FIREBASE_LOG_FAIL = 13;
	static final int NREQUEST_FIREBASE_LOG_TIME = 14;
	static final int NREQUEST_FIREBASE_LOG_NTIME = 15;
	static final int NREQUEST_FIREBASE_LOG_SUPERBOX = 16;
	static final int NREQUEST_FIREBASE_LOG_FIREST_CLEAR = 17;
	static final int NREQUEST_FIREBASE_LOG_EXCEPTION = 100;

	static final int NREQUEST_GPG_SIGN_IN = 101;
	static final int NREQUEST_GPG_SIGN_OUT = 102;
	static final int NREQUEST_GPG_LOAD_ACH = 103;
	static final int NREQUEST_GPG_SHOW_ACH = 104;
	static final int NREQUEST_GPG_UNLOCK_ACH = 105;
	static final int NREQUEST_GPG_SHOW_LDB = 106;
	static final int NREQUEST_GPG_SCORE_LDB = 107;
	static final int NREQUEST_GPG_SHOW_CLOUD = 108;
	static final int NREQUEST_GPG_LOAD_CLOUD = 109;
	static final int NREQUEST_GPG_SAVE_CLOUD = 110;

	// Native Method : Cpp
	public static native void nativeCppInt1(int requestid, int value);
	public static native void nativeCppInt2(int requestid, int value1, int value2);
	public static native void nativeCppChar1(int requestid, final String strData);
	public static native void nativeCppChar2(int requestid, final String strData1, final String strData2);

	/**
	 * Set once by init and dereferenced by every method without a null check. A call that arrives
	 * before init throws a NullPointerException.
	 */
	private static AppActivity sAppActivity;

	private CallJava() { }

	public static void init(final AppActivity act)
	{
		sAppActivity = act;
	}

	// INT
	public static void CallJavaInt1(int requestid, int value)
	{
		// The dispatch is queued on the UI thread, so the caller returns at once and gets no
		// result. Any answer comes back later through a JavaToCpp* method.
		sAppActivity.runOnUiThread(() -> {
			switch(requestid)
			{
			case NREQUEST_LOCAL_NOTY_CANCLE:
				LocalNotificationReceiver.cancelLocalNotification(value);
				break;
			case NREQUEST_APPLOVIN_AD_SHOW:
				sAppActivity.appLovin.ShowAppLovinAd(value);
				break;
			case NREQUEST_APPLOVIN_AD_HIODE:
				sAppActivity.appLovin.HideAppLovinAd(value);
				break;
			case NREQUEST_APPSFLYER_LEVEL_EVENT: {
				// The cast needs the app's Application class to be AppsFlyer. Otherwise a
				// ClassCastException is thrown on the UI thread.
				AppsFlyer appsFlyer = (AppsFlyer)sAppActivity.getApplicationContext();
				appsFlyer.trackEventLevel(value);
				break;
				}
			default:
				break;
			}
		});
	}

	public static void JavaToCppInt1(int requestid, int value)
	{
		// The callback is posted to the cocos2d-x GL thread instead of running on the caller's
		// thread, which for GpgManager replies is a Play services listener. The lambda captures
		// requestid and value.
		sAppActivity.runOnGLThread(() -> { nativeCppInt1(requestid, value); });
	}

	public static void JavaToCppInt2(int requestid, int value1, int value2)
	{
		sAppActivity.runOnGLThread(() -> { nativeCppInt2(requestid, value1, value2); });
	}

	public static void JavaToCppChar1(int requestid, final String strData)
	{
		sAppActivity.runOnGLThread(() -> { nativeCppChar1(requestid, strData); });
	}

	public static void JavaToCppChar2(int requestid, final String strData1, final String strData2)
	{
		sAppActivity.runOnGLThread(() -> { nativeCppChar2(requestid, strData1, strData2); });
	}


	// CHAR
	public static void CallJavaChar1(final int requestid, final String strData)
	{
		sAppActivity.runOnUiThread(() -> {
			switch(requestid)
			{
			case NREQUEST_FIREBASE_LOG_PLAY:
			{
				// If the Firebase helper was never created, the event is dropped silently. The GPG
				// cases below have no such check on mGpgManger.
				if (sAppActivity.mFirebaseLogEvent != null) {
					sAppActivity.mFirebaseLogEvent.LogEvent_Play(strData);
				}
				break;
			}
			case NREQUEST_FIREBASE_LOG_FAIL:
			{
				if (sAppActivity.mFirebaseLogEvent != null) {
					sAppActivity.mFirebaseLogEvent.LogEvent_Fail(strData);
				}
				break;
			}
			case NREQUEST_FIREBASE_LOG_TIME:
			{
				if (sAppActivity.mFirebaseLogEvent != null) {
					sAppActivity.mFirebaseLogEvent.LogEvent_Time(strData);
				}
				break;
			}
			case NREQUEST_FIREBASE_LOG_NTIME:
			{
				if (sAppActivity.mFirebaseLogEvent != null) {
					sAppActivity.mFirebaseLogEvent.LogEvent_NewTime(strData);
				}
				break;
			}

			case NREQUEST_FIREBASE_LOG_SUPERBOX:
			{
				if (sAppActivity.mFirebaseLogEvent != null) {
					sAppActivity.mFirebaseLogEvent.LogEvent_SuperBox(strData);
				}
				break;
			}
			case NREQUEST_FIREBASE_LOG_FIREST_CLEAR:
			{
				if (sAppActivity.mFirebaseLogEvent != null) {
					sAppActivity.mFirebaseLogEvent.LogEvent_FirstClear(strData);
				}
				break;
			}
			case NREQUEST_FIREBASE_LOG_EXCEPTION:
			{
				if (sAppActivity.mFirebaseLogEvent != null) {
					sAppActivity.mFirebaseLogEvent.LogEvent_Exception(strData);
				}
				break;
			}
			case NREQUEST_GPG_UNLOCK_ACH:
			{
				// GpgManager ignores the call when no player is signed in or the achievements
				// client is missing, and C++ gets no reply.
				sAppActivity.mGpgManger.unlockAchievement(strData);
				break;
			}
			case NREQUEST_GPG_SAVE_CLOUD:
			{
				sAppActivity.mGpgManger.saveCloud(strData);
				break;
			}
			default:
				break;
			}
		});
	}
	public static void CallJavaChar2(int requestid, final String strData1, final String strData2)
	{

	}
	public static void CallJavaChar3(final int requestid, final String strData1, final String strData2, final String strData3)
	{
		sAppActivity.runOnUiThread(() -> {
					switch (requestid) {
						case NREQUEST_APPSFLYER_AD_EVENT: {
							AppsFlyer appsFlyer = (AppsFlyer) sAppActivity.getApplicationContext();
							// The three strings are passed in order; their meaning is set by
							// AppsFlyer.trackEventAd.
							appsFlyer.trackEventAd(strData1,strData2,strData3);
							break;
						}
						case NREQUEST_FIREBASE_LOG_CLEAR:
						{
							if (sAppActivity.mFirebaseLogEvent != null)
							sAppActivity.mFirebaseLogEvent.LogEvent_Clear(strData1,strData2, strData3);
							break;
						}
						default:
							break;
					}
				});
	}
	public static void CallJavaChar5(final int requestid, final String strData1, final String strData2, final String strData3, final String strData4, final String strData5)
	{
		sAppActivity.runOnUiThread(() -> {
			switch(requestid)
			{
			case NREQUEST_APPSFLYER_IAP:
			{
				AppsFlyer appsFlyer = (AppsFlyer)sAppActivity.getApplicationContext();
				// The five strings are passed through unchanged; AppsFlyer decides how they are
				// validated.
				appsFlyer.validateAndTrackInAppPurchase(strData1,strData2,strData3,strData4,strData5);
				break;
			}
			default:
				break;
			}
		});
	}
	public static void CallJavaChar6(final int requestid, final String strData1, final String strData2, final String strData3, final String strData4, final String strData5, final String strData6)
	{

	}
	public static void CallJavaChar1Int2(final int requestid, final String strData1, final int intData2, final int intData3)
	{
		sAppActivity.runOnUiThread(() -> {
					switch(requestid)
					{
						case NREQUEST_GPG_SCORE_LDB:
						{
							// The int score widens to the long parameter. intData3 is not used in
							// this case.
							sAppActivity.mGpgManger.submitScore(strData1, intData2);
							break;
						}
						case NREQUEST_LOCAL_NOTY_SHOW:
						{
							// The string and both ints go to the notification scheduler as they
							// are.
							LocalNotificationReceiver.showLocalNotification(strData1, intData2, intData3);
							break;
						}
						default:
							break;
					}
				});


	}
	public static void CallJavaChar2Float1(final int requestid, final String strData1, final String strData2, final float floatData)
	{

	}



	public static void CallJavaVoid(int requestid)
	{
		// These requests take no arguments. Sign-in and the loads answer asynchronously through
		// the NRESPONSE_GPG_* ids, not through this call.
		sAppActivity.runOnUiThread(() -> {
			switch(requestid)
			{
				case NREQUEST_GPG_SIGN_IN:
				{
					sAppActivity.mGpgManger.signIn();
					break;
				}
				case NREQUEST_GPG_SIGN_OUT:
				{
					sAppActivity.mGpgManger.signOut();
					break;
				}
				case NREQUEST_GPG_LOAD_ACH:
				{
					sAppActivity.mGpgManger.loadAchievements();
					break;
				}
				case NREQUEST_GPG_SHOW_ACH:
				{
					sAppActivity.mGpgManger.showAchievements();
					break;
				}
				case NREQUEST_GPG_SHOW_LDB:
				{
					sAppActivity.mGpgManger.showLeaderboards();
					break;
				}
				case NREQUEST_GPG_SHOW_CLOUD:
				{
					sAppActivity.mGpgManger.showCloudUI();
					break;
				}
				case NREQUEST_GPG_LOAD_CLOUD:
				{
					sAppActivity.mGpgManger.loadCloud();
					break;
				}
				default:
					break;
			}
		});
	}

}
