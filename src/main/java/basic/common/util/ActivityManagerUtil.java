/*
 * Singleton registry of live activities. finishAllActivity finishes each activity that is not
 * already finishing and then empties the list.
 */
package basic.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录未销毁的Activity，便于一次全部关闭
 */
public class ActivityManagerUtil {
    private static ActivityManagerUtil instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManagerUtil getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy, so removeActivity calls made while activities finish cannot break
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared so that no finished activity stays listed, even one that never calls
        // removeActivity.
        activities.clear();
    }
}
