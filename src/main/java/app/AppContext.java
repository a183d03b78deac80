/*
 * Holds one process-wide wrapper around the application Context, created by init and read back
 * through getInstance.
 */
package app;

import android.content.Context;

/**
 *  应用程序环境变量
 */

public class AppContext {
    public  Context mContext;
    private static AppContext self;
    private AppContext(){

    }

    private AppContext(Context context){
        mContext = context;
        self = this;
    }

    /**
     * Returns null until init has run.
     */
    public static AppContext getInstance(){
        return self;

    }
    public static void init(Context context){
        // Stores the application Context rather than the one passed in, so the singleton never
        // keeps an Activity alive.
        self = new AppContext(context.getApplicationContext());
    }
}
