// Stand-in for the maker's utility library, which no registry serves: the screens that asked to
// be tracked, so that a later screen can close them.
package com.baselib.core.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Forgets the screens of this class without closing them. */
    public void removeActivity(Class<? extends Activity> type) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().getClass() == type) {
                it.remove();
            }
        }
    }

    /** Closes and forgets the screens of this class. */
    public void finishActivity(Class<? extends Activity> type) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass() == type) {
                activity.finish();
                it.remove();
            }
        }
    }
}
