/*
 * Holds the running Application as a static instance and context for code that has none, and
 * decides at startup whether the xUtils library is initialised.
 */
package com.gartelio.sz.myapplication;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.gartelio.sz.utils.Cfg;

import org.xutils.x;

public class MyApplication extends Application {

    public boolean isDebug = false;
    public static boolean isANR = true;

    public static int SubscriptCount;

    /**
     * 上下文
     */
    public static Context mContext;

    /**
     * 全局实例
     */
    private static MyApplication application;


    @Override
    public void onCreate() {
        super.onCreate();

        //初始化属性
        application = this;
        // Both statics stay null until here and are set before initSDK; LogioActivity.PATH reads
        // getContext when that class loads.
        mContext = this;

        initSDK();
    }

    /**
     * 初始化SDK
     */

    public void initSDK() {
        // OPPO devices always initialise xUtils; others only when the stored "initSDK" string
        // equals "initSDK", so the empty default skips it.
        if (isOPPO()) {
            x.Ext.init(this);
        } else {
            String painit = Cfg.loadStr(getApplicationContext(), "initSDK", "");
            if (painit.equals("initSDK")) {
                x.Ext.init(this);
            }
        }
    }

    public static boolean isOPPO() {

        if ("OPPO".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    public static void RegisterPush(String RegistrationID) {
    }

    public static MyApplication getInstance() {
        return application;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
