/*
 * Holds process-wide state: the application and its context, a lazily built Dagger AppComponent, a
 * stack of live activities and a weak reference to the latest started or resumed one.
 * initApplication registers lifecycle callbacks that push each created activity onto the stack and
 * remove it when destroyed, so the stack-based finish helpers depend on that registration. The
 * same callbacks send any non-splash activity created while the launch status is still -1 to
 * SplashActivity. Task and doAsync run background work on a three-thread pool and post results to
 * the main thread.
 */
package com.ixvovia.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixvovia.AppApplication;
import com.ixvovia.dagger.di.component.AppComponent;
import com.ixvovia.dagger.di.component.DaggerAppComponent;
import com.ixvovia.dagger.di.module.AppModule;
import com.ixvovia.dagger.di.module.HttpModule;
import com.ixvovia.ui.main.activity.SplashActivity;

import java.lang.ref.WeakReference;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 获取全局context */
public class Utils {


    public static AppComponent appComponent;
    
    /**
     * Created on the first addActivity; until then the methods that read it without a check fail
     * with a NullPointerException.
     */
    public static  Stack<Activity> mActivityStack;
    private static String TAG = Utils.class.getSimpleName();
    /**
     * 用来标记应用是否处于运行状态
     */
    private static boolean isAppForeground = true;
    private static AppApplication mApplication;
    private static Context context;

    /**
     * Must run before any activity is created, since only the registered callbacks fill the
     * activity stack and the launch status.
     */
    public static void initApplication(AppApplication application){
        mApplication = application;
        application.registerActivityLifecycleCallbacks(mCallbacks);
    }
    public static void initContext(Context mContext){
        // Keeps only the application context, so no activity is held here; the restart intent in
        // onActivityCreated uses it.
        context = mContext.getApplicationContext();
    }

    public static Application getApplication(){
        if (null==mApplication){
            throw  new NullPointerException("you should init first Application");
        }else{
            return  mApplication;
        }
    }

    public static Context getContext() {
        if (null == context) {
            throw new NullPointerException("you should init first Context");
        } else {
            return context;
        }
    }

    private static final Handler UTIL_HANDLER = new Handler(Looper.getMainLooper());

    public interface Callback<T> {

        void onCall(T data);
    }

    private static final ExecutorService UTIL_POOL = Executors.newFixedThreadPool(3);



    /**
     * Built once on first use from mApplication, so initApplication must come first.
     */
    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().appModule(new AppModule(mApplication)).httpModule(new HttpModule()).build();
        }
        return appComponent;
    }


    /**
     * 获取当前Activity
     */
    public static Activity currentActivity() {
        // The top is the most recently created activity still on the stack; an empty stack makes
        // lastElement throw NoSuchElementException.
        return mActivityStack.lastElement();
    }

    /**
     * 获取Activity堆栈
     */
    public static  Stack<Activity> getmActivityStack(){
        return mActivityStack;
    }

    /**
     * 添加Activity到堆栈
     */
    public static void addActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.add(activity);
        LogUtils.d("Utils——将Activity添加到栈中——" + mActivityStack.size());
    }

    /**
     * 结束Activity
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            // onActivityDestroyed calls this same method, so an activity finished by any other
            // route is still dropped from the stack.
            mActivityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // Only the first matching activity is finished; breaking right after the removal
                // also stops the loop before the stack's iterator meets the change.
                break;
            }
        }
    }

    /**
     * 结束除指定类名之外的所有Activity
     */
    public static void finishActivityLeaveClass(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            if (!activity.getClass().equals(cls)) {
                if (activity != null) {
                    // Activities are only finished here, not removed, so the loop can keep
                    // iterating; each leaves the stack later through onActivityDestroyed.
                    activity.finish();
                    LogUtils.d("Utils——将Activity删除——" + mActivityStack.size());
                }
            }
        }
    }

    /**
     * 结束当前Activity
     */
    public static void finishActivity() {
        Activity activity = mActivityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 退出应用程序
     */
    public static void exit() {
        // Any exception from finishAllActivity, such as one from a null stack, is ignored.
        try {
            finishAllActivity();
        } catch (Exception e) {
        }
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        // finish does not change the stack during this loop, so indexing up to the saved size
        // stays consistent; clear then drops every entry at once.
        for (int i = 0, size = mActivityStack.size(); i < size; i++) {
            if (null != mActivityStack.get(i)) {
                mActivityStack.get(i).finish();
            }
        }
        mActivityStack.clear();
    }

    private static Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtils.d(activity.getClass().getSimpleName() + "---onActivityCreated()");
            LogUtils.d(TAG + "——打开的类是：——" + activity.getClass());
            if (activity.getClass().equals(SplashActivity.class)) {//启动页
                LogUtils.d(TAG + "---------" + "启动页" + "--------");
                AppProgressStatusManager.getInstance().setAppProgressStatus(2);//正常启动
            } else {//非启动页
                // A non-splash activity created while the status is still -1 means the splash
                // never ran in this process; the app restarts at SplashActivity in a cleared task
                // with key_home_action 1, and this activity finishes.
                if (AppProgressStatusManager.getInstance().getAppProgressStatus() == -1) {
                    LogUtils.d(TAG + "---------" + "应用被回收重启" + "--------" + 1);
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("key_home_action", 1);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (AppProgressStatusManager.getInstance().getAppProgressStatus() == 2) {
                    LogUtils.d(TAG + "---------" + "正常" + "--------" + 2);
                }
            }
            // Even a redirected activity is pushed here; it leaves the stack once its destruction
            // reaches onActivityDestroyed.
            addActivity(activity);
            setTopActivityWeakRef(activity);

        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogUtils.d(activity.getClass().getSimpleName() + "---" + "onActivityStarted()");
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LogUtils.d(activity.getClass().getSimpleName() + "---" + "onActivityResumed()");
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            LogUtils.d(activity.getClass().getSimpleName() + "---" + "onActivityPaused()");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            LogUtils.d(activity.getClass().getSimpleName() + "---" + "onActivityStopped()");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            LogUtils.d(activity.getClass().getSimpleName() + "---" + "onActivitySaveInstanceState()");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtils.d(activity.getClass().getSimpleName() + "---" + "onActivityDestroyed()");
            finishActivity(activity);

        }
    };
    
    private static void setTopActivityWeakRef(Activity activity) {
        // The reference is replaced only when a different activity comes to the top, so no new
        // WeakReference is made on every started and resumed event.
        if (mWeakReference == null || !activity.equals(mWeakReference.get())) {
            mWeakReference = new WeakReference<>(activity);
        }
    }

    /**
     * Weak, so the latest activity can still be collected after it is destroyed; get() may return
     * null.
     */
    public static WeakReference<Activity> mWeakReference;
    

    



    /**
     * 使用线程池包装Callback的Task
     *
     * @param task 给定的任务
     */
    static <T> Task<T> doAsync(final Task<T> task) {
        // Returns the same task so the caller can cancel it or check isDone.
        UTIL_POOL.execute(task);
        return task;
    }

    public abstract static class Task<Result> implements Runnable {

        private static final int NEW = 0;
        private static final int COMPLETING = 1;
        private static final int CANCELLED = 2;
        private static final int EXCEPTIONAL = 3;
        /**
         * Moves once from NEW to COMPLETING, CANCELLED or EXCEPTIONAL; volatile so a cancel() from
         * another thread is seen by run().
         */
        private volatile int state = NEW;
        private Utils.Callback<Result> mCallback;

        public Task(final Utils.Callback<Result> callback) {
            mCallback = callback;
        }

        /**
         * 在线程中执行具体任务
         *
         * @return 任务执行结果
         */
        abstract Result doInBackground();

        @Override
        public void run() {
            try {
                final Result t = doInBackground();
                // If cancel() came while doInBackground ran, the result is dropped and the
                // callback never fires.
                if (state != NEW) return;
                state = COMPLETING;
                // The callback runs on the main thread through UTIL_HANDLER.
                UTIL_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onCall(t);
                    }
                });
            } catch (Throwable th) {
                // A failure is only recorded as EXCEPTIONAL; the callback is not called and
                // nothing is rethrown.
                if (state != NEW) return;
                state = EXCEPTIONAL;
            }
        }

        /**
         * Only sets the flag: a running doInBackground is not interrupted, and its result is just
         * discarded.
         */
        public void cancel() {
            state = CANCELLED;
        }

        public boolean isDone() {
            return state != NEW;
        }

        public boolean isCanceled() {
            return state == CANCELLED;
        }
    }



}
