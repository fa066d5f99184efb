/*
 * Keeps the running Application in a static field and builds one Component in onCreate, and static
 * getters hand both to the rest of the code. Nothing may call a getter before onCreate has run.
 * Until then getContext, getInstance and getComponent return null. The bus is made once, so every
 * screen registers on the same object.
 */
package com.pritedor.jwj;

import android.app.Application;
import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The application: gives the code its context and the component that every screen registers on.
 */
public class App extends Application {

    private static App instance;
    private static Component component;

    /**
     * Objects shared by the whole app. Screens that take events from EventBus.getDefault()
     * register there themselves; this bus takes every screen, with or without @Subscribe methods.
     */
    public static class Component {
        public final EventBus eventBus = new EventBus() {
            @Override
            public void register(Object subscriber) {
                try {
                    super.register(subscriber);
                } catch (EventBusException noSubscriberMethods) {
                    // A screen without @Subscribe methods has nothing to receive here.
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = new Component();
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        // Throws NullPointerException when called before onCreate, where getContext would just
        // return null.
        return instance.getApplicationContext();
    }

    public static App getInstance() {
        return instance;
    }

    public static Component getComponent() {
        return component;
    }
}
