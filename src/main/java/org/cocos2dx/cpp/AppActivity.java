/*
 * Hosts the cocos2d-x game in an Android activity and bridges native game code to an ad SDK, a
 * platform and payment SDK, and OS services such as notifications, vibration, sharing and media
 * scanning. Native code calls the public static methods, which reach the one live instance through
 * the static _activity set in onCreate. SDK results return through native methods, and ad rewards
 * and redemption results are posted with runOnGLThread so they run on the game's render thread.
 * Lifecycle events are forwarded to AresSDK, and an idle timer in mHandler, re-armed on every
 * touch and resume, shows an interstitial after a minute without input.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.zeus.config.api.ZeusRemoteConfig;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every static bridge method dereferences _activity, so native code may call them only after
 * onCreate has run on this activity.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * True from onStart or onResume until onPause or onStop; sendFile, sendEmail and sendTxt do
     * nothing while it is false.
     */
    private boolean isRunning = false;
    /**
     * Assigned in onCreate before either SDK is initialised, so SDK callbacks that fire during
     * init can already use it.
     */
    public static AppActivity _activity;
    /**
     * Assigned in onCreateView; hideSystemUI applies its flags to this view, so it needs
     * onCreateView to have run first.
     */
    public static Cocos2dxGLSurfaceView _glSurfaceView;
    /**
     * Also used as the file name prefix in getCaptureImgPath and as a directory name in
     * getSDCardPath, so changing it changes where files are written.
     */
    public static String TAG = "PrincessAnne";

    /**
     * Replaced with a fresh system service lookup on every RunVibrator call.
     */
    private Vibrator vibrator = null;
    /**
     * Message code handled by _handler to hide the system bars on the main thread.
     */
    public static final int TAG_HIDE_SYSTEM_UI = 0;
    /**
     * Result codes passed to the native purchaseItemComplete and checkItemComplete; onPayResult
     * also passes a fourth value, 3, for SDK code 34.
     */
    public static final int Result_Success = 0;
    public static final int Result_Failure = 1;
    public static final int Result_Cancel = 2;

    /**
     * Cleared by the screen-off callback registered in onScreen.
     */
    private boolean isFirstStart = true;
    private ScreenListener screenListener;

    /**
     * Kept in a static field so the Runnable posted by purchaseItem reads it on the UI thread; a
     * second purchaseItem before that Runnable runs replaces it.
     */
    private static PayParams params;
    /**
     * An empty string means no purchase is pending; onPayResult only logs results while it is
     * empty and resets it to empty after reporting one.
     */
    private static String purchase_id_ = "";

    /**
     * Carry the last redemption result from the SDK callback to the GL-thread Runnables in
     * commitConvertCode, which read them later.
     */
    private static int g_convertFailCode;
    private static int g_convertGoodsId;

    /**
     * Message code for the idle timer armed by resetTime and handled by mHandler.
     */
    public static int SHOW_ANOTHER_ACTIVITY = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the SDK init calls below, because their callbacks read _activity.
        _activity = this;
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AresPlatform.getInstance().init(this, new AresInitListener() {

            @Override
            public void onInitResult(int code, String data) {
                Log.d("MainActivity", "init result.code:" + code + ";msg:" + data);
            }

            @Override
            public void onPayResult(final int code, String msg) {
                Log.d(TAG,"----java-----onPayResult----pay result. code:" + code + ";msg:" + msg);

                // A result that arrives with no pending id was not started by purchaseItem, so it
                // is logged and nothing is reported to the game.
                if (_activity.purchase_id_.equals(""))
                {
                    Log.d(TAG,"----java-----onPayResult----purchase_id_->null");
                }else {
                    Log.d(TAG,"----java-----onPayResult----purchase_id_->" + _activity.purchase_id_);
                    // Maps SDK codes to game results: 10 to Result_Success, 11 to Result_Failure,
                    // 33 to Result_Cancel and 34 to 3; any other code reports nothing but still
                    // clears the pending id. The native call is made directly on the SDK callback
                    // thread, not through runOnGLThread.
                    switch (code) {
                        case 10:
                            _activity.purchaseItemComplete(Result_Success,_activity.purchase_id_);break;
                        case 11:
                            _activity.purchaseItemComplete(Result_Failure,_activity.purchase_id_);break;
                        case 33:
                            _activity.purchaseItemComplete(Result_Cancel,_activity.purchase_id_);break;
                        case 34:
                            _activity.purchaseItemComplete(3,_activity.purchase_id_);break;
                    }
                    _activity.purchase_id_ = "";
                }
            }

            @Override
            public void onLoginResult(int code, AresToken aresToken) {
            }

            @Override
            public void onSwitchAccount(AresToken token) {
                // 账号切换回调，游戏可在创角之前切换账号
            }

            @Override
            public void onLogout() {
                // 游戏注销回调，游戏需要在此做角色数据缓存并返回登录
            }
        });

        // 初始化广告SDK
        AresAdSdk.getInstance().init(this, new IAdListener() {
            @Override
            public void onInitResult(int code, String msg) {
                Log.d(TAG,"----java-----AresAdSdk-----onInitResult: code-" + code + ",msg:" + msg);
            }

            @Override
            public void onAward(String msg) {
                Log.d(TAG,"----java-----AresAdSdk-----onAward: id-" + msg);
            }
        });

        // 设置广告结果回调
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            @Override
            public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String type) {
                if("free".equals(type)){
                    if(adType == AdType.VIDEO  && adCallbackType == AdCallbackType.ON_REWARD){
                        Log.d(TAG,"---java------showAwardGift--huidiao-");
                        // Posted to the GL thread so the native reward handler runs on the game's
                        // render thread rather than on the SDK's thread.
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletefree();
                            }
                        });
                    }else if(adType == AdType.INTERSTITIAL  && adCallbackType == AdCallbackType.ON_REWARD){
                        Log.d(TAG,"---java------showAwardGift--huidiao-");
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletefree();
                            }
                        });
                    }
                }else if("gift".equals(type)){
                    if(adType == AdType.VIDEO && adCallbackType == AdCallbackType.ON_REWARD){
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletegift();
                            }
                        });
                    }else if(adType == AdType.INTERSTITIAL  && adCallbackType == AdCallbackType.ON_REWARD){
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletegift();
                            }
                        });
                    }
                }else if("freeProp".equals(type)){
                    if(adType == AdType.VIDEO && adCallbackType == AdCallbackType.ON_REWARD){
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletefreeProp();
                            }
                        });
                    }else if(adType == AdType.INTERSTITIAL  && adCallbackType == AdCallbackType.ON_REWARD){
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletefreeProp();
                            }
                        });
                    }
                }else if("freeBarbie".equals(type)){
                    if(adType == AdType.VIDEO  && adCallbackType == AdCallbackType.ON_REWARD){
                        Log.d(TAG,"---java------showAwardGift--huidiao-");
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletefreeBarbie();
                            }
                        });
                    }else if(adType == AdType.INTERSTITIAL  && adCallbackType == AdCallbackType.ON_REWARD){
                        Log.d(TAG,"---java------showAwardGift--huidiao-");
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletefreeBarbie();
                            }
                        });
                    }
                }else if("freeDial".equals(type)){
                    if(adType == AdType.VIDEO  && adCallbackType == AdCallbackType.ON_REWARD){
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletefreeDial();
                            }
                        });
                    }else if(adType == AdType.INTERSTITIAL  && adCallbackType == AdCallbackType.ON_REWARD){
                        _activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                watchVideoCompletefreeDial();
                            }
                        });
                    }
                }
            }
        });

        // Called after both SDKs have been initialised and their listeners set.
        AresSDK.getInstance().onCreate();

        Log.d(TAG,"----java-----onCreate-----");
        // Arms the one-minute idle timer and registers the screen-state listener.
        resetTime();
        onScreen();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        // Forwards the permission result to the platform SDK only; the superclass method is not
        // called.
        AresSDK.getInstance().onRequestPermissionResult(i,strings,ints);
    }
    @Override
    protected void onStart() {
        // Each lifecycle override forwards to AresSDK, here before the superclass call.
        AresSDK.getInstance().onStart();
        super.onStart();
        isRunning = true;
    }

    @Override
    protected void onRestart() {
        AresSDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Points the ad SDK at this activity again, locks portrait orientation and re-arms the
        // idle timer on every return to the foreground.
        AresAdSdk.getInstance().setCurrentActivity(_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AresSDK.getInstance().onResume();
        super.onResume();
        adjustPortrait();
        isRunning = true;
        resetTime();
    }

    @Override
    protected void onPause() {
        AresSDK.getInstance().onPause();
        super.onPause();
        isRunning = false;
        // Drops any pending idle message so no interstitial is shown while the activity is paused;
        // onResume arms a new one.
        mHandler.removeMessages(SHOW_ANOTHER_ACTIVITY);

    }

    @Override
    protected void onStop() {
        AresSDK.getInstance().onStop();
        super.onStop();
        isRunning = false;
    }

    @Override
    protected void onDestroy() {
        AresSDK.getInstance().onDestroy();
        // Closes ads before the superclass teardown and shuts the ad SDK down with exit() after
        // it.
        AresAdSdk.getInstance().closeAd(AdType.NONE);
        super.onDestroy();
        isRunning = false;
        // 销毁广告SDK
        AresAdSdk.getInstance().exit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AresSDK.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        AresSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
        Log.d(TAG,"----java-----onNewIntent-----");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG,"-----java----onActivityResult---");
        AresSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }




    /**
     * Returns true at the first network whose state is CONNECTED, printing each network's state
     * and type name to stdout as it goes. It returns false when there is no ConnectivityManager,
     * the list is null, or no network is connected.
     */
    public boolean isNetworkAvailable(AppActivity context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    System.out.println(i + "===\u05f4\u032c===" + info[i].getState());
                    System.out.println(i + "===\ufffd\ufffd\ufffd\ufffd===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Requests landscape when the current configuration is not landscape. The second check also
     * covers the case where the screen is already landscape but the requested orientation is not
     * locked to it.
     */
    private void adjustLandscape()
    {
        if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Same two checks as adjustLandscape for portrait; onResume calls this right after requesting
     * portrait itself.
     */
    public void adjustPortrait()
    {
        if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Builds a path under the public DCIM/Camera directory, creating it if needed, named TAG plus
     * a ddhhmmss stamp. hh is the 12-hour clock, so a call at 15:07:09 on the 5th returns
     * .../Camera/PrincessAnne05030709.jpg. No file is created, only the path is returned.
     */
    public static String getCaptureImgPath()
    {
        String path;
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        path = dcimDir.getPath() + "/Camera/";
        dcimDir = new File(path);
        dcimDir.mkdirs();
        SimpleDateFormat format = new SimpleDateFormat("ddhhmmss");
        Date date = new Date();
        String timestamp = format.format(date);
        String tagname = TAG + timestamp + ".jpg";
        return path + tagname;
    }


    public static boolean isIncludeAd()
    {
        return AresAdSdk.getInstance().isIncludeAd();
    }

    public static void showBannerAD()
    {
        Log.d(TAG,"-----java----showBannerAD---");
        // Shows the banner at the bottom of the screen for the "main" placement.
        AresAdSdk.getInstance().showBannerAd(_activity,Gravity.BOTTOM, "main");

    }
    public static void hideBannerAD()
    {
        Log.d(TAG,"-----java----hideBannerAD---");
        AresAdSdk.getInstance().closeAd(AdType.BANNER);
    }

    public static void showSelfFullAD()
    {
        Log.d(TAG,"-----java----showSelfFullAD---");
        // Each interstitial helper below differs only in the placement string it passes to the ad
        // SDK.
        AresAdSdk.getInstance().showInterstitialAd(_activity,"failed");
    }

    public static void ForceHideHomeInterstitial()
    {
        Log.d(TAG,"-----java----ForceHideHomeInterstitial---");
        // Closes an ad of type SPLASH.
        AresAdSdk.getInstance().closeAd(AdType.SPLASH);
    }

    public static void showPopAD()
    {
        Log.d(TAG,"-----java----showPopAD---");
        AresAdSdk.getInstance().showInterstitialAd(_activity,"pause");
    }

    /**
     * Interstitial for a placement chosen by the caller.
     */
    public static void showPopAD(String placement)
    {
        AresAdSdk.getInstance().showInterstitialAd(_activity,placement);
    }

    /**
     * Interstitial video for a placement chosen by the caller.
     */
    public static void showPopVideoAD(String placement) {
        AresAdSdk.getInstance().showInterstitialVideoAd(_activity,placement);
    }

    public static void showPopADcross()
    {
        Log.d(TAG,"-----java----showPopADsignin---");
        AresAdSdk.getInstance().showInterstitialAd(_activity,"cross");
    }

    public static void showPopADSign()
    {
        Log.d(TAG,"-----java----showPopADsignin---");
        AresAdSdk.getInstance().showInterstitialAd(_activity,"signin");
    }

    public static void showPopADback()
    {
        Log.d(TAG,"-----java----showPopADsignin---");
        AresAdSdk.getInstance().showInterstitialAd(_activity,"back");
    }

    public static void showPopADminigame()
    {
        Log.d(TAG,"-----java----showPopADsignin---");
        AresAdSdk.getInstance().showInterstitialAd(_activity,"minigame");
    }

    public static void showPopADshop()
    {
        Log.d(TAG,"-----java----showPopADsignin---");
        AresAdSdk.getInstance().showInterstitialAd(_activity,"shop");
    }




    public static void showHomePageFullAD()
    {
        Log.d(TAG,"-----java----showHomePageFullAD---");
        AresAdSdk.getInstance().showInterstitialAd(_activity,"start");
    }

    public static void showOtherFullAD()
    {
        Log.d(TAG,"-----java----showOtherFullAD---");
        AresAdSdk.getInstance().showInterstitialAd(_activity,"main");
    }

    public static void hideInterestAD()
    {
        Log.d(TAG,"-----java----hideBannerAD---");
        // Closes an ad of type INTERSTITIAL.
        AresAdSdk.getInstance().closeAd(AdType.INTERSTITIAL);
    }

    //通知栏
    public static void addNoticfy(int id, String title, String hint, int timeOffset, int time_type, int time_data, boolean isElapsed, boolean isWakeUp)
    {
        Log.d(TAG,"-----java-----addNoticfy id-----" + id);

        // Packs the notification into JSON for GameAlarmManager; hint fills both ticker and text.
        // If a put throws JSONException, the trace is printed and no alarm is scheduled.
        JSONObject msg = new JSONObject();
        try {
            msg.put("id",id);
            msg.put("packageName",_activity.getPackageName());
            msg.put("ticker",hint);
            msg.put("title",title);
            msg.put("text",hint);
            msg.put("time_type",time_type);
            msg.put("time_data",time_data);
            msg.put("triggerOffset",timeOffset);
            msg.put("is_elapsed",isElapsed);
            msg.put("is_wakeup",isWakeUp);
            GameAlarmManager.alarmNotify(_activity, msg.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void cancelNoticfy(int id)
    {
        Log.d(TAG,"-----java-----cancelNoticfy id-----" + id);
        // id must match the one given to addNoticfy for the same notification.
        GameAlarmManager.cancelNotify(_activity,id);
    }

    public static void RunVibrator(long delayTime, long playTime, long delayTime2, long playTime2, int num)
    {
        // The pattern follows Vibrator.vibrate(long[], int): alternating wait and vibrate
        // durations in milliseconds, with num as the index to repeat from, or -1 for no repeat.
        // For example (0, 200, 100, 200, -1) buzzes 200 ms, pauses 100 ms, buzzes 200 ms once.
        _activity.vibrator = (Vibrator) _activity.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {delayTime,playTime,delayTime2,playTime2}; // 停止 开启 停止 开启
        _activity.vibrator.vibrate(pattern,num);
    }

    public static void checkNotificationEnterGame()
    {
        // Reads the extras of the intent returned by getIntent; the id defaults to 0 when the
        // extra is absent. The native call runs on the caller's thread.
        if(_activity.getIntent().getBooleanExtra("ForNotification",false)){
            int t_id = _activity.getIntent().getIntExtra("NotificationId",0);
            Log.d(TAG,"-----java----------FOR NOTIFICATION ENTER GAME------true-----id: " + t_id);
            notificationEnterGame(t_id);

        }else
        {
            Log.d(TAG,"-----java----------FOR NOTIFICATION ENTER GAME------false-----");
        }
    }

    //退出结束游戏
    public static native void gameExitComplete();
    public static native void notificationEnterGame(int id);
    public static void exitAD()
    {
        // Asks the platform SDK to run its exit flow; onBackPressed calls this after the default
        // back handling.
        AresPlatform.getInstance().exitSDK();
    }

    public static void flushCameraEnviroment(String data)
    {
        Log.d(TAG,"flushCameraEnviroment->fullFilePath = " + data);
        // Asks the media scanner to index the file so it shows up in the gallery; no MIME type or
        // completion callback is given.
        MediaScannerConnection.scanFile(_activity, new String[] {data},
                null,
                null);
    }

    public static void exitADComplete()
    {
        Log.d(TAG,"-----java----exitAD---onGameExitComplete---");

        // Kills this process at once, so no further lifecycle callbacks such as onPause or
        // onDestroy run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static String getSDCardPath(String fileName)
    {
        String path;
        // Returns <external storage root>/k3games/<TAG>/<fileName> after creating the directory.
        // new File drops the trailing slash of path, so "save.dat" gives
        // .../k3games/PrincessAnne/save.dat with a single separator.
        File dcimDir = Environment.getExternalStorageDirectory();
        path = dcimDir.getPath() + "/k3games/"+ TAG +"/";
        dcimDir = new File(path);
        dcimDir.mkdirs();
        return dcimDir + "/" + fileName;
    }

    public static boolean hasGift()
    {
        // Returns true on every call.
        return true;
    }

    public static boolean hasAwardGift(String placement) {
        // True when the ad SDK reports a reward ad of type VIDEO or INTERSTITIAL ready for this
        // placement; any other type gives false.
        AdType adType = AresAdSdk.getInstance().hasRewardAd(_activity, placement);
        if (adType.equals(AdType.VIDEO) || adType.equals(AdType.INTERSTITIAL)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hasAwardVideoAd() {
        // Both checks below query the "free" placement; this one accepts only VIDEO, and
        // hasAwardINTERSTITIALAd accepts only INTERSTITIAL.
        AdType adType = AresAdSdk.getInstance().hasRewardAd(_activity, "free");
        if (adType.equals(AdType.VIDEO)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean hasAwardINTERSTITIALAd() {
        AdType adType = AresAdSdk.getInstance().hasRewardAd(_activity, "free");

        if (adType.equals(AdType.INTERSTITIAL)) {
            return true;
        } else {
            return false;
        }
    }

    public static void  playVideoAD()
    {
        Log.d(TAG,"---java------showAwardGift--diaoyong-");
        // The reward arrives later through onAdCallback with placement "free", which calls
        // watchVideoCompletefree on the GL thread.
        AresAdSdk.getInstance().showRewardAd(_activity, "free");
    }

    public static void  showAwardGift(String placement)
    {
        Log.d(TAG,"---java------showAwardGift--diaoyong-");
        // The game is notified only if placement is one of the five that onAdCallback handles:
        // free, gift, freeProp, freeBarbie or freeDial.
        AresAdSdk.getInstance().showRewardAd(_activity, placement);
    }

    /**
     * Invoked on the GL thread from onAdCallback, one for each handled reward placement.
     */
    public static native void watchVideoCompletefree();
    public static native void watchVideoCompletegift();
    public static native void watchVideoCompletefreeProp();
    public static native void watchVideoCompletefreeDial();
    public static native void watchVideoCompletefreeBarbie();



    /**
     * The next few methods only return fixed values or write a log line.
     */
    public static boolean hasMore()
    {
        return false;
    }

    public static void more()
    {
        Log.d(TAG,"-----java----more---");
    }

    public static boolean hasOffer()
    {
        return false;
    }

    public static void showOffer()
    {
        Log.d(TAG,"----java-----showOffer---");

    }

    public static void checkOfferReward()
    {
        Log.d(TAG,"----java-----restoreOfferReward---");

    }


    public static native void handleOfferComplete(int result);
    public static native void handleGiftComplete();

    public static boolean canPlayVideo()
    {
        return true;
    }

    public static void censusEventTimes(String key)
    {
        // Only logs the event id; nothing is sent anywhere from here.
        Log.d(TAG,"-----java----censusEventTimes---eventId: " + key);
    }

    public static void censusEventTimes(String eventId, String key, String value)
    {
        // The overloads pack their key/value pairs into a HashMap and pass it to the map version,
        // which only logs the id and map size. Equal keys overwrite, so ("e", "a", "1", "a", "2")
        // logs map_size 1.
        HashMap<String, String> map = new HashMap<String, String>(1);
        map.put(key, value);
        censusEventTimes(eventId, map);
    }

    public static void censusEventTimes(String key, String key1, String value1, String key2, String value2)
    {
        HashMap<String, String> map = new HashMap<String, String>(2);
        map.put(key1, value1);
        map.put(key2, value2);
        censusEventTimes(key, map);
    }

    public static void censusEventTimes(String key, String key1, String value1, String key2, String value2, String key3, String value3)
    {
        HashMap<String, String> map = new HashMap<String, String>(3);
        map.put(key1, value1);
        map.put(key2, value2);
        map.put(key3, value3);
        censusEventTimes(key, map);
    }

    public static void censusEventValue(final String param, final String key, final String value, final int du)
    {
        // Same packing as censusEventTimes, with the duration passed through to the map version.
        HashMap<String, String> map = new HashMap<String, String>(1);
        map.put(key, value);
        censusEventValue(param, map, du);
    }
    public static void censusEventValue(final String param, final String key, final String value, final String key1, final String value1, final int du)
    {
        HashMap<String, String> map = new HashMap<String, String>(2);
        map.put(key, value);
        map.put(key1, value1);
        censusEventValue(param, map, du);
    }
    public static void censusEventValue(final String param, final String key, final String value, final String key1, final String value1, final String key2, final String value2, final int du)
    {
        HashMap<String, String> map = new HashMap<String, String>(3);
        map.put(key, value);
        map.put(key1, value1);
        map.put(key2, value2);
        censusEventValue(param, map, du);
    }

    public static void censusEventTimes(String eventId, HashMap<String, String> map)
    {
        Log.d(TAG,"-----java----censusEventTimes---eventId: " + eventId + ", map_size: " + map.size());

    }

    public static void censusEventValue(String eventId, HashMap<String, String> map, int duration)
    {
        // Only logs the event id, map size and duration.
        Log.d(TAG,"-----java----censusEventMap---eventId: " + eventId + ", map_size: " + map.size() + ", du: " + duration);
    }

    public static void censusLevelStart(String level)
    {
        // The level events only write log lines.
        Log.d(TAG,"-----java----censusLevelStart---level: " + level);
    }

    public static void censusLevelFaild(String level)
    {
        Log.d(TAG,"-----java----censusLevelFaild---level: " + level);
    }

    public static void censusLevelFinish(String level)
    {
        Log.d(TAG,"-----java----censusLevelFinish---level: " + level);
    }

    public static void setOfferCurrency(float value)
    {
        Log.d(TAG,"---java------setOfferCurrency--- " + value);
    }

    public static void setOfferName(String name)
    {
        Log.d(TAG,"---java------setOfferName--- " + name);
    }

    public static String gamestrignid = "";
    public static String gamestrignname = "";
    public static void jumpGameRecommend(String id,String name)
    {
        // The id and name are kept in static fields; the recommend call itself is given null.
        gamestrignid = id;
        gamestrignname = name;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AresPlatform.getInstance().gameRecommend(null);
            }
        });
    }



    /**
     * 隐藏虚拟按键
     */
    private void hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The LAYOUT flags lay the content out as if the bars were hidden, the HIDE flags hide
            // them, and IMMERSIVE_STICKY lets a swipe show them briefly without clearing the
            // flags.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; // hide status bar
            _glSurfaceView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there, where
     * view changes are allowed.
     */
    private Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_HIDE_SYSTEM_UI:
                    hideSystemUI();
                    break;
            }
        }
    };

    public static void hideDeviceSystemUI()
    {
        // The worker thread only sends a message; the bars are hidden later on the main thread by
        // _handler.
        new Thread() {
            @Override
            public void run() {
                try {
                    Message msg = new Message();
                    msg.what = TAG_HIDE_SYSTEM_UI;
                    _activity._handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // 创建Cocos2dxGLSurfaceView实例
        _glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Runs right after the view exists, since hideSystemUI needs _glSurfaceView.
        hideSystemUI();
        // Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        _glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return _glSurfaceView;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the bar flags each time the window regains focus, for example after a chooser
        // or ad screen closes.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    //灭屏
    private void onScreen() {
        // Uses the application context; only the screen-off callback does anything, clearing
        // isFirstStart.
        screenListener = new ScreenListener(getApplicationContext());
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {

            }
            @Override
            public void onScreenOff() {
                isFirstStart = false;
            }
            @Override
            public void onUserPresent() {

            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to the ad SDK and re-arms the idle timer before normal dispatch.
        AresAdSdk.getInstance().dispatchTouchEvent(event);
        resetTime();
        return super.dispatchTouchEvent(event);
    }

    private void resetTime() {
        // Removing first keeps at most one idle message pending, so the interstitial fires only
        // after a full 60 000 ms with no touch or resume.
        mHandler.removeMessages(SHOW_ANOTHER_ACTIVITY);
        Message msg = mHandler.obtainMessage(SHOW_ANOTHER_ACTIVITY);
        mHandler.sendMessageDelayed(msg, 60 * 1000);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The timer is not re-armed here, so one interstitial is shown per idle period until
            // the next touch or resume.
            if (msg.what == SHOW_ANOTHER_ACTIVITY) {// shows an interstitial after a minute without touch input
                AresAdSdk.getInstance().showInterstitialAd(_activity, "noaction");
            }
        }
    };

    public static void sendFile(String path)
    {
        // Only runs while the activity is started, and only shares the path if it names an
        // existing regular file. It is sent as a file Uri with type application/json, and any
        // exception is swallowed, so failures are silent.
        if(_activity.isRunning) {
            try {

                Log.d(TAG,"file: = " + path);
                Intent share = new Intent(Intent.ACTION_SEND);

                File file = new File(path);

                if (file.isFile()) {
                    Log.d(TAG,"-----java----sendFile---have---" + path);
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    share.setType("application/json");
                    _activity.startActivity(Intent.createChooser(share, "Share"));
                }
            } catch (Exception e) {
            }
        }
    }

    public static void sendEmail(String path) {
        if(_activity.isRunning) {
            try {
                Log.d(TAG,"filePath = " + path);
                Intent share = new Intent(Intent.ACTION_SEND);
                // The later setType("image/jpg") replaces this type, so the chooser is filtered by
                // image/jpg. The file is attached without checking that it exists, and any
                // exception is swallowed.
                share.setType("application/octet-stream");//choose email type by this
                share.putExtra(Intent.EXTRA_SUBJECT, "Hello, this is my new photos");// 主题
                share.putExtra(Intent.EXTRA_TEXT, "I like this app, now share with you, https://play.google.com/store/apps/details?id=" + _activity.getPackageName());// 正文
                share.putExtra(Intent.EXTRA_TITLE, _activity.getPackageName() + "'s show");
                File file = new File(path);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                share.setType("image/jpg");
                _activity.startActivity(Intent.createChooser(share, "Sending mail"));
            } catch (Exception e) {

            }
        }
    }

    public static void sendTxt(String value)
    {

        if(_activity.isRunning) {
            try {
                Log.d(TAG,"text: = " + value);
                Intent share = new Intent(Intent.ACTION_SEND);
                // Replaced by the text/plain type set below before the chooser starts.
                share.setType("application/octet-stream");//choose email type by this
                share.putExtra(Intent.EXTRA_TEXT, value);//添加分享内容

                share.setType("text/plain");
                _activity.startActivity(Intent.createChooser(share, "Share"));
            } catch (Exception e) {

            }
        }
    }

    public static void share()
    {
        // Runs on the UI thread and shares a fixed text message; unlike the send methods, it does
        // not check isRunning.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("text/plain");//设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享");//添加分享内容标题
                share_intent.putExtra(Intent.EXTRA_TEXT, "HI 推荐您使用一款软件:芭比时尚美妆");//添加文字
                //创建分享的Dialog
                share_intent = Intent.createChooser(share_intent, "分享到：");

                _activity.startActivity(share_intent);
            }
        });
    }

    public static boolean canGetgameRecommend()
    {
        // The remaining is/has/can queries mostly read named switches through SdkTools.swichState.
        return SdkTools.swichState("MutualPush");
    }

    public static void comment()
    {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The award callback only logs; the game receives nothing back.
                SdkTools.gotoMarket(new AresAwardCallback() {
                    @Override
                    public void onAward(String id) {
                        Log.d(TAG,"comment=============reward");
                    }
                });
            }
        });
    }

    public static void getgameForum() {
        AresPlatform.getInstance().gameForum();
    }


    /**捕捉返回事件按钮
     */
    @Override
    public void onBackPressed() {
        // The ad SDK gets the back press first. Only when it returns false does the default
        // handling run, followed by exitAD.
        if (!AresAdSdk.getInstance().onBackPressed()) {
            super.onBackPressed();
            exitAD();
        }

    }

    public static void showNativeAd(final int x,final int y,final int width,final int height)
    {
        // The "back" placement here matches the one isNativeLoaded checks.
        AresAdSdk.getInstance().showNativeAd(_activity, "back", x, y, width, height);
    }

    public static void hideNativeAd()
    {
        AresAdSdk.getInstance().hideNativeAd();
    }

    public static boolean isShowJiLi() {
        // Reads the remote switch "incentive_ad_2".
        return SdkTools.swichState("incentive_ad_2");
    }
    public static boolean isNativeWithBanner()
    {
        // t is fixed to false, so this always logs false and returns false.
        boolean t = false;
        if(t)
        {
            Log.d(TAG,"----java-----isNativeWithBanner--true-");
        }else
        {
            Log.d(TAG,"---java------isNativeWithBanner--false-");
        }
        return t;
    }

    public static boolean isNativeWithPop()
    {
        // Always returns true, so showPopAdEnd and showPopAdBegin never call hideNativeAd.
        boolean t = true;
        if(t)
        {
            Log.d(TAG,"----java-----isNativeWithPop--true-");
        }else
        {
            Log.d(TAG,"---java------isNativeWithPop--false-");
        }

        return true;
    }

    public static boolean isNativeLoaded()
    {
        return AresAdSdk.getInstance().hasNativeAd(_activity, "back");
    }

    public static void showPopAdEnd()
    {
        Log.d(TAG,"----java-----showPopAdEnd---");
        // Shows the "main" interstitial; showPopAdBegin uses "success".
        AresAdSdk.getInstance().showInterstitialAd(_activity,"main");
        if(!isNativeWithPop())
        {
            hideNativeAd();
        }
    }

    public static void showPopAdBegin()
    {
        Log.d(TAG,"----java-----showPopAdBegin---");
        AresAdSdk.getInstance().showInterstitialAd(_activity,"success");
        if(!isNativeWithPop())
        {
            hideNativeAd();
        }
    }

    public static void exchange(final String cdk) {
        Log.d(TAG,"-----java-----exchange-----id-----" + cdk);
        // Both results are passed to native code directly on the SDK callback thread, not through
        // runOnGLThread.
        SdkTools.useRedemptionCode(cdk, new DataCallback<String>() {
            @Override
            public void onSuccess(String code) {
                Log.d(TAG,"-----java-----exchange-----onSuccess-----" + code);
                exchangeSuccess(code);
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.e(TAG,"Failed,code:" + code + " ,msg:" + msg);
                Log.d(TAG,"-----java-----exchange-----onFailed-----,code:" + code + " ,msg:" + msg);
                exchangeFaild(code,msg);
            }
        });
    }

    public static native void exchangeSuccess(String code);
    public static native void exchangeFaild(int code, String msg);

    public static void showIconAD(int x,int y,int width, int height)
    {
        // The icon ad methods below only write log lines.
        Log.d(TAG,"-----java----showOptIcon---");

    }


    public static void hideIconAD()
    {
        Log.d(TAG,"----java-----hideOptAD-----");

    }

    public static void iconAdClick()
    {
        Log.d(TAG,"-----java----devAdClick---");
    }

    public static boolean isshowEmailTip() {
        boolean rta = false;
        // True only when the ad SDK's showAdTip and the remote switch "kefu" are both true;
        // isShowAdTip does the same with "removead".
        if(AresAdSdk.getInstance().showAdTip()) {
            rta = SdkTools.swichState("kefu");
        }
        return rta;
    }

    public  static boolean isShowAdTip() {
        boolean rta = false;
        if(AresAdSdk.getInstance().showAdTip()) {
            rta = SdkTools.swichState("removead");
        }
        return rta;
    }

    //rateus
    public static boolean isShowRate() {
        return SdkTools.swichState("showMarket");
    }

    public static boolean isNativewellLoaded() {
        // Uses the "achievement" native placement, which is separate from the "back" one.
        return AresAdSdk.getInstance().hasNativeAd(_activity, "achievement");
    }
    public static void showNativewellAd(final int x,final int y,final int width,final int height) {
        AresAdSdk.getInstance().showNativeAd(_activity, "achievement", x, y, width, height);
    }

    public static void showPrivacyPolicy() {
        AresPlatform.getInstance().showPrivacyPolicy(_activity);
    }

    public static void purchaseItem(String id, String name, String desc, int price) {
        // Records the product id that onPayResult reports back; a second call before the result
        // arrives replaces it, so the earlier result is reported under the newer id. One unit is
        // bought, and price is passed to the SDK unchanged.
        _activity.purchase_id_ = id;
        params = new PayParams();
        params.setBuyNum(1);
        params.setPrice(price);
        params.setProductId(id);
        params.setProductName(name);
        params.setProductDesc(desc);
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AresPlatform.getInstance().pay(_activity, params);
            }
        });
    }

    public static native void purchaseItemComplete(int result,String id);

    public static void commitConvertCode(String code) {
        SdkTools.useRedemptionCode(code, new DataCallback<String>() {
            @Override
            public void onSuccess(String goods_id) {
                // A goods_id that is not a decimal integer makes parseInt throw before anything is
                // posted, so neither the game nor the user is told.
                g_convertGoodsId = Integer.parseInt(goods_id);
                Log.d(TAG,"commitConvertCode Success(" + goods_id + ")");
                // The native result runs on the GL thread and the toast on the UI thread; the same
                // split is used on failure.
                _activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                    onConvertCodeSuccess(g_convertGoodsId);
                    }
                });
                _activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(_activity.getApplicationContext(),"恭喜您兑换成功!",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailed(int error_code, String msg) {
                g_convertFailCode = error_code;
                _activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        onConvertCodeFail(g_convertFailCode);
                    }
                });

                _activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(_activity,"兑换物品失败!",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public native static void onConvertCodeSuccess(int goods_id);

    public native static void onConvertCodeFail(int error_code);

    public static String checkstrign = "";
    public static void checkPay() {
        AresPlatform.getInstance().checkPay(new AresPayListener() {
            @Override
            public void onResult(int result, String checkstring) {
                // Result 10 reports Result_Success and anything else Result_Failure, with the
                // SDK's string passed on as the id through the static checkstrign.
                checkstrign = checkstring;
                if(result == 10) {

                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            checkItemComplete(Result_Success,checkstrign);
                        }
                    });

                } else {

                    _activity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            checkItemComplete(Result_Failure,checkstrign);
                        }
                    });
                }
            }
        });
    }

    public static native void checkItemComplete(int result,String id);

    public static int getIntValue(){
        Log.d(TAG,"----java-----getIntValue---");
        // Reads "MutualPush" as an integer from remote config; canGetgameRecommend reads the same
        // key as a switch.
        return ZeusRemoteConfig.getInstance().getInt("MutualPush");
    }
    public static boolean payestimate(){
        return SdkTools.swichState("pay_estimate");
    }

    public static void shareToFacebook(){
    }

    /**
     * hasBannerAD always returns true and hasIconAD always returns false.
     */
    public static boolean hasBannerAD()
    {
        return true;
    }

    public static boolean hasIconAD()
    {
        return false;
    }
}
