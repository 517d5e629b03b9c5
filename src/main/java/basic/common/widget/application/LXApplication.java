/*
 * Application subclass that stores itself in a static field during onCreate; getInstance returns
 * null before that.
 */
package basic.common.widget.application;

import android.app.Application;

/**
 * 应用Application，全局可取
 */
public class LXApplication extends Application {
    private static LXApplication instance;

    public static LXApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
