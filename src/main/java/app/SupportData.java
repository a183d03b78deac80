/*
 * Process-wide singleton that owns the application Context, the private preferences, the version
 * code, a main Handler, the list of open activities and the current network-state listener. init
 * must run first: it creates the subclass named by implClass and stores the Context. The first
 * getInstance then loads the nested Creator class, which captures that instance and runs onCreate
 * exactly once. onCreate loads the version code and preferences before the subclass hook and
 * creates the handler last. exit closes every registered activity and kills the process.
 */
package app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import util.LogUtil;

public abstract class SupportData {
    /**
     * Set once by init; every later init call either returns or throws.
     */
    private static SupportData  INSTANCE; //很重要就是INSTANCE
    private Context             mContext;
    private boolean             mCreate;
    /**
     * Filled and emptied by SupportActivity onCreate and onDestroy; the list is not synchronised,
     * so it is meant for main-thread use.
     */
    private List<Activity>      mList = new LinkedList<Activity>();
    private SharedPreferences   mSharedPreferences ;
    private int                 mVersionCode;
    public OnNetItemListener mOnNetItemListener;

    public interface OnNetItemListener {
        void noNet();//无网状态

        void netError();

        void noData();
    }

    /**
     * Holder class: JVM class loading runs this static block once, on the first getInstance, so
     * onCreate happens lazily and only once.
     */
    private static class Creator{
        private static final SupportData INSTANCE = SupportData.INSTANCE ;
        static{
            INSTANCE.onCreate();
        }
    }

    public SupportData(){
        // Once init has set INSTANCE, any further construction fails, so only the instance built
        // inside init exists.
        if(INSTANCE != null){
            throw new IllegalAccessError("not allow direct new (), use getInstance instead");
        }
    }

    public static synchronized void init(Context context,String implClass){
        if(INSTANCE != null){
            // A second init with the same class name is ignored; naming a different class throws.
            if(!Objects.equals(INSTANCE.getClass().getName(),implClass)){
               throw new IllegalAccessError("multi impl ? " + INSTANCE + ", " + implClass) ;
            }
            return ;
        }
            System.out.println("SupportData init "+ implClass);
            if(!(context instanceof Application)){
                throw new IllegalArgumentException("不能使用非Application类型的Context初始化");
            }
            try {
                Class clazz = Class.forName(implClass) ;
                // The named class needs a public no-argument constructor; any reflection failure
                // is rethrown wrapped in IllegalArgumentException.
                INSTANCE = (SupportData) clazz.newInstance() ;
                INSTANCE.mContext = context ;
            } catch (Exception e) {
                e.printStackTrace();
                throw new IllegalArgumentException(e) ;
            }
        LogUtil.e("---------SupportData,init");

    }
    public static <T extends SupportData> T getInstance(){
        // Unchecked cast to the caller's type; asking for the wrong subclass fails with
        // ClassCastException at the call site.
        return  (T) Creator.INSTANCE;
    }
    //封装应用基础信息
    private void loadBaseInfo(){
        String packageName = mContext.getPackageName();
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName,0);
            mVersionCode = packageInfo.versionCode;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
            // The app's own package should always be found, so a failure here is made fatal.
            throw new RuntimeException(e);
        }
    }


    private synchronized void onCreate(){
        if(mCreate){
            throw new IllegalAccessError("has already onCreate");
        }
        mCreate = true;
        loadBaseInfo(); /**进行应用基础信息的加载*/
        // Preferences are ready before onSupportCreate, but the handler is not, so getHandler
        // returns null inside that hook.
        initPref();
        onSupportCreate();
        initHandler();
    }

    private Handler mHandler ;
    public Handler getHandler(){
        return mHandler;
    }
    private void initHandler(){
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // which is where the delayed progress-dialog hides run.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
    }
    public abstract void onSupportCreate();


     public Context getContext(){
        return mContext;
     }

    private final int getVersionCode(){
        return mVersionCode;
    }

    /**
     * mSharedPreferences初始化
     */
    private void initPref(){
        if (mSharedPreferences == null){
            mSharedPreferences = mContext.getSharedPreferences(SupportConstants.PREFERENCE_NAME,Context.MODE_PRIVATE);
        }
    }

    public SharedPreferences getSharePreferences(){

       return mSharedPreferences;
    }


    public boolean isDebug(){
        // Always false in this class.
        return false;
    }

    public void addActivity(Activity activity){
        mList.add(activity);
    }

    public void removeActivity(Activity activity){
        mList.remove(activity);
    }

    /**
     * 获得Activity列表
     * @return
     */
    public List<Activity> getListActivity(){
        return mList;
    }

    /**
     * 关闭所有Activity
     */
    public  void finishAllActivities(){
        // Finishing does not remove entries at once, because onDestroy runs later; the catch
        // covers any failure while iterating, and the list is then cleared in any case.
        try{
            for(Activity activity : mList) {
                if (null != activity) {
                    activity.finish();
                }
            }
        }catch (Exception e ){

            e.printStackTrace();
        }
        mList.clear();
    }

    /**
     * Replaces the single stored listener; only the last caller is kept.
     */
    public void getOnNetItemListener(OnNetItemListener onNetItemListener) {
        this.mOnNetItemListener = onNetItemListener;
    }
    /**
     * 退出
     */
    public void exit() {
        // Analytics is told first, then every screen is finished, and then the process is killed;
        // System.exit runs only if the kill has not already ended it.
        MobclickAgent.onKillProcess(mContext);
        finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public String getCurProcessName(){
        int pid = android.os.Process.myPid();
        // Scans running processes for this pid; returns null if none matches.
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
            if (runningAppProcessInfo.pid == pid) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }
}
