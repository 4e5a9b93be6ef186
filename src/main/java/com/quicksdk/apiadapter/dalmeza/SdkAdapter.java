/*
 * Handles the channel's SDK-level init and exit by calling DalmeZa and turning each outcome into a
 * call on QuickSDK's init or exit notifier. Any exception from either call is sent to ExCollector
 * under its own node and reported as a failure, and its stack trace is logged through
 * printThrowableInfo, which PayAdapter also uses. isShowExitDialog tells the framework that the
 * channel shows its own exit dialog.
 */
package com.quicksdk.apiadapter.dalmeza;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.dalmeza.callback.YYWExitCallback;
import com.dalmeza.main.DalmeZa;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
    /**
     * Because this field is static, it copies ActivityAdapter.tag when the class first initializes
     * and does not see later changes to that tag.
     */
    private static String tag = ActivityAdapter.tag;
    //渠道是否有退出弹框 true代表有弹框
    private boolean channelHasExitDialog= true;
    @Override
    public void init(Activity activity) {
        Log.d(tag, "init");
        try{
            DalmeZa.getInstance().initSdk(activity);
            // Success is reported as soon as initSdk returns without throwing, with no wait for a
            // channel callback.
            initSuccessed();
        } catch (Exception e){
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    @Override
    public void exit(Activity activity) {
        Log.d(tag, "exit");
        try{
            DalmeZa.getInstance().exit(activity, new YYWExitCallback() {
                @Override
                public void onExit() {
                    // Exit success is reported only from onExit, so if DalmeZa never calls it, the
                    // exit notifier hears nothing.
                    exitSuccessed();
                }
            });
        } catch (Exception e){
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    };

    /**
     *
     *<p>
     *说明：渠道是否有退出弹框
     *</p>
     *@return channelHasExitDialog的值
     */
    @Override
    public boolean isShowExitDialog() {
        // Always true, because nothing in this class changes the field.
        return channelHasExitDialog;
    }

    @Override
    public String getSdkSubVersion() {
        // The version strings here are fixed constants and are not read from the DalmeZa SDK.
        return  "7";
    }

    @Override
    public String getChannelSdkVersion() {
        return "9.52";
    }


    @Override
    public void checkUpdate(Activity activity) {

    }

    public void initSuccessed() {
        Log.d(tag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    /**
     * The Throwable variants send the exception's message, which may be null, while the String
     * variants send an empty string in place of a null message.
     */
    public void initFailed(Throwable e) {
        Log.e(tag, "init failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(),"");
        }
    }

    public void initFailed(String msg) {
        Log.e(tag, "init failed:" + msg);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    public void exitSuccessed() {
        Log.d(tag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    public void exitFailed(Throwable e) {
        Log.e(tag, "exit failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(e.getMessage(),"");
        }
    }

    public void exitFailed(String msg) {
        Log.e(tag, "exit failed :" + msg);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    public static void printThrowableInfo(Throwable e){
        Log.e(tag, "====printThrowableInfo begin====");
        // Writes the full stack trace into one string so that it goes to the Android log as a
        // single entry between the begin and end markers.
        StringWriter writer = new StringWriter();
        PrintWriter out= new PrintWriter(writer);
        e.printStackTrace(out);
        Log.e(tag, writer.toString());
        Log.e(tag, "====printThrowableInfo end====");
    }

    public static SdkAdapter getInstance() {
        // The holder idiom creates the single instance lazily and thread-safely on first use.
        return AdapterHolder.adapter;
    }
    private static class AdapterHolder {
        private static SdkAdapter adapter = new SdkAdapter();
    }

}
