package com.welletra.frontdesk.base;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The process-wide Application. It keeps the live screens and the main screen's lifecycle state:
 * 1 started, 2 resumed, 3 paused, 4 stopped, 5 destroyed (0 before the main screen starts).
 * Screens skip UI work while the state is 3 or more.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private List<BaseActivity> activityList = new ArrayList<>();

    private int state;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstants() {
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        activityList.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        activityList.remove(activity);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
