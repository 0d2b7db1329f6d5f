/*
 * Sets up process-wide services when the app process starts and holds a little shared app-level
 * state. onCreate runs a fixed sequence: logger appenders and response-handler registration,
 * activity lifecycle tracking, the Agora manager, the SLS log producer, Adjust, and then storing
 * the Android ID and locale in preferences. The lifecycle callbacks feed two activity stacks (the
 * static activityStack here and ActivityStack.activities), a started-activity counter and a weak
 * reference to the latest AppCompatActivity. A static initializer installs default refresh header
 * and footer factories for SmartRefreshLayout, and attachBaseContext installs MultiDex before
 * onCreate runs.
 */
package com.valmelor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.didichuxing.doraemonkit.DoKit;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.valmelor.sefgk.R;
import com.valmelor.service.AgoraManager;
import com.valmelor.util.YihaGetSlsTokenImp;

import app.activity.ActivityStack;
import app.net.handler.ConfigHandler;
import app.net.handler.HandlerRegistry;
import app.net.handler.SignHandler;
import app.net.handler.TokenHandler;
import app.net.handler.UploadHandler;
import lib.logger.core.ConsoleAppender;
import lib.logger.core.DefaultFormatter;
import lib.logger.core.FileAppender;
import lib.logger.core.Logger;
import lib.logger.core.LoggerConfig;
import app.storage.prefs.PreferenceHelper;
import app.upload.sls.SlsClient;
import app.upload.sls.SlsProducerCallback;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Stack;

public class MYApplication extends Application {

    private static final String TAG = MYApplication.class.getSimpleName();
    /**
     * Assigned in onCreate, so getApplication returns null if it is called before then, for
     * example from attachBaseContext.
     */
    private static Application application;

    //判断是否是VIP
    private boolean VIP_OPEN_SIZE = false;

    /**
     * Set to true in onCreate and not written anywhere else in this class.
     */
    public static boolean tempCL = false;


    // Resolves the running Application through the hidden ActivityThread API
    public static Context getAppContext() {
        // Needs no stored field, so it works from static code; if any reflective step throws, the
        // trace is printed and null is returned.
        Application currentApp = null;
        try {
            currentApp = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentApp;
    }


    public static Application getApplication() {
        return application;
    }

    /**
     * Created lazily on the first addActivity. It holds strong references until
     * onActivityDestroyed removes the activity through finishActivity.
     */
    private static Stack<Activity> activityStack;


    //添加activity
    public void addActivity(Activity activity) {
        if (activityStack == null)
            activityStack = new Stack<>();

        activityStack.add(activity);
    }

    //删除指定activity
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Walks from the top (newest) down, calling finish on every stored activity except the one
     * given, compared by identity. Entries are not removed here; removal happens later when each
     * finished activity is destroyed. Example: with stack [A, B, C] and B passed in, C is
     * finished, then A.
     */
    public static void finishAllActivityUnLess(Activity activity) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i) != null) {
                if (activity != activityStack.get(i)) {
                    activityStack.get(i).finish();
                }
            }
        }
    }

    /**
     * Returns null when the package lookup fails.
     */
    public static String getApplicationVersionName(){
        try {
            PackageInfo packageInfo = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0);
            return packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Sends a broadcast with the action "exit_application". This class only sends it; whatever
     * closes the app must listen for that action.
     */
    public static void exitApplication(){
        Intent intent = new Intent();
        intent.setAction("exit_application");
        getAppContext().sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        tempCL = true;
        // Set before init and the other setup steps, so getApplication already returns this
        // instance while they run.
        application = this;

        init();

        initLifeCycle();

        AgoraManager.getInstance().init(this);

        // The token provider, debug flag and log file path go onto the shared SlsClient before the
        // producer is created. The file lives under the external cache directory.
        SlsClient slsClient= SlsClient.Holder.INSTANCE;
        YihaGetSlsTokenImp slsTokenImp  =new YihaGetSlsTokenImp();
        slsClient.tokenProvider = slsTokenImp;
        slsClient.debug = false;
        slsClient.logFilePath = getExternalCacheDir() + "/sls_log/log_data.dat";
        try {
            // If building the config or the producer throws, the failure goes through reportEvent
            // on the same client and producerClient is left unassigned.
            LogProducerConfig config = new LogProducerConfig(this, "https://ap-southeast-1.log.aliyuncs.com",
                    "YOUR_SLS_PROJECT", "YOUR_SLS_LOGSTORE", "", "");
            slsClient.producerConfig = config;
            // The config is stored and applied before LogProducerClient is built, and the callback
            // receives the client it reports to.
            slsClient.initConfig(config);
            SlsProducerCallback callback = new SlsProducerCallback(slsClient);
            slsClient.producerClient = new LogProducerClient(config, callback);
        } catch (LogProducerException e) {
            slsClient.reportEvent("slsException", "LogProducerException" + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            slsClient.reportEvent("slsException", "Exception" + e.toString());
            e.printStackTrace();
        }

        initAdjust();

        insertAndroidID();

        // Language and country are written on every process start, overwriting whatever was stored
        // before.
        PreferenceHelper.getPrefs().putString(MMKVConfigKey.mylanguage, Locale.getDefault().getLanguage());
        PreferenceHelper.getPrefs().putString(MMKVConfigKey.myCuntry, Locale.getDefault().getCountry());
    }

    private void initDoKit() {
        //初始化DoKit
        new DoKit.Builder(this)
                .build();
    }


    public boolean getVipOpen() {
        return VIP_OPEN_SIZE;
    }

    public void setVipOpen(boolean openFlag) {
        VIP_OPEN_SIZE = openFlag;
    }


    private void init() {
        // Logs at level 0, keeps files for 7 days and writes files prefixed "my_" under the app's
        // private files directory in "log". One config is shared by both appenders.
        LoggerConfig.Builder builder = new LoggerConfig.Builder();
        builder.consoleEnabled = false; //控制台输出
        builder.logLevel = 0;
        builder.retainDays = 7;
        builder.filePrefix = "my_"; //日志文件前缀
        builder.logDir = getFilesDir().getAbsolutePath() + "/log";
        // Falls back to DefaultFormatter when the builder has no formatter.
        if (builder.formatter == null) {
            builder.formatter = new DefaultFormatter();
        }
        LoggerConfig config = new LoggerConfig(builder);
        ConsoleAppender consoleAppender = new ConsoleAppender(config);
        Logger.INSTANCE.appenders.add(consoleAppender);
        FileAppender fileAppender = new FileAppender(config);
        Logger.INSTANCE.appenders.add(fileAppender);

        // Response handlers keyed by command number
        HandlerRegistry registry = HandlerRegistry.Holder.INSTANCE;

        // Each command number maps to a singleton handler instance.
        registry.register(34617, SignHandler.INSTANCE);

        registry.register(4997, ConfigHandler.INSTANCE);

        registry.register(34592, UploadHandler.INSTANCE);

        registry.register(34593, TokenHandler.INSTANCE);

    }


    private void initLifeCycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created activity goes into both ActivityStack.activities and this class's
                // activityStack. onActivityDestroyed removes it only from activityStack.
                if (ActivityStack.activities == null) {
                    ActivityStack.activities = new Stack<>();
                }
                ActivityStack.activities.add(activity);
                addActivity(activity);
                if (activity instanceof AppCompatActivity) {
                    // Points activityRef at the most recently created AppCompatActivity. Other
                    // activity types leave it unchanged.
                    ActivityStack.instance.activityRef = new WeakReference<>((AppCompatActivity) activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Goes up on start and down in onActivityStopped, so it counts activities started
                // and not yet stopped. Example: A started, B started, A stopped gives 1.
                ActivityStack.instance.activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                //是否为APP所有
                if (activity instanceof AppCompatActivity) {
                    // Refreshed on resume, so activityRef follows the activity the user returns
                    // to, not just the last one created.
                    ActivityStack.instance.activityRef = new WeakReference<>((AppCompatActivity) activity);
                }
                // Paired with Adjust.onPause in onActivityPaused, so Adjust sees each resume and
                // pause of every activity.
                Adjust.onResume();



            }

            @Override
            public void onActivityPaused(Activity activity) {
                Adjust.onPause();


            }

            @Override
            public void onActivityStopped(Activity activity) {
                ActivityStack.instance.activityCount--;



            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                finishActivity(activity);
            }
        });
    }




    /**
     * Uses the production environment and suppresses Adjust logging. Adjust.onCreate must come
     * last, after the config and listener are set.
     */
    private void initAdjust() {
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(this, appToken, environment);

        config.setLogLevel(LogLevel.SUPRESS);
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                String allsq = attribution.network;
            }
        });

        Adjust.onCreate(config);

    }

    /**
     * Public, so it can be called again after startup; it only ever writes the device_id key.
     */
    public void insertAndroidID() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(MYApplication.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stores the ID only when it is non-empty, is not the literal "null" and is not one fixed
        // excluded value. Otherwise any device_id stored earlier is kept, and
        // UserModel.getDeviceId returns "" if none was ever stored.
        if (!TextUtils.isEmpty(androidId) && !"null".equals(androidId) && !"9774d56d682e549c".equals(androidId)) {
            PreferenceHelper.getPrefs().putString(MMKVConfigKey.device_id, androidId);
        }
    }



    static {
        // Runs when the class loads, before onCreate, so every SmartRefreshLayout created later
        // gets these defaults.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Assumes the layout is a SmartRefreshLayout. Disabling header translation keeps
                // the content still while the header is pulled.
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) layout;
                refreshLayout.setEnableHeaderTranslationContent(false);
                MaterialHeader header = new MaterialHeader(context);
                // Spinner colours of the material header
                int[] colorIds = {R.color.colorPrimary};
                Context headerContext = header.getContext();
                int[] colors = new int[1];
                // The loop runs once, matching the single-entry colorIds array. Adding a colour
                // means enlarging colorIds, colors and the loop bound together.
                for (int i = 0; i < 1; i++) {
                    int colorId = colorIds[i];
                    colors[i] = ContextCompat.getColor(headerContext, colorId);
                }
                header.setColorSchemeColors(colors);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {

                // Resizes the arrow and progress views to the same 20dp square. Both params
                // objects are edited and then set back on their views so the new size is applied.
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                View imageView = classicsFooter.findViewById(ClassicsFooter.ID_IMAGE_ARROW);
                View progressView = classicsFooter.findViewById(ClassicsFooter.ID_IMAGE_PROGRESS);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                ViewGroup.LayoutParams progViewParams = progressView.getLayoutParams();
                layoutParams.width = progViewParams.width = SmartUtil.dp2px(20.0F);
                layoutParams.height = progViewParams.height = SmartUtil.dp2px(20.0F);
                imageView.setLayoutParams(layoutParams);
                progressView.setLayoutParams(progViewParams);

                return classicsFooter;//指定为经典Footer
            }
        });
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, so classes in secondary dex files can be loaded before
        // onCreate and the static setup run.
        MultiDex.install(base);
    }



}
