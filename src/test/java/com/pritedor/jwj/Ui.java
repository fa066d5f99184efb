/*
 * Drives Robolectric activities from tests. Screens are opened through their full lifecycle,
 * clicks run queued main-looper work at once, and waitFor polls until asynchronous server replies
 * have been posted back and applied. follow reads the intent a screen started last and opens it,
 * so a chain of screens is walked one start at a time. logIn writes the same saved session the
 * login screen would, so a test can start signed in.
 */
package com.pritedor.jwj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritedor.jwj.data.entity.LoginEntity;
import com.pritedor.jwj.data.entity.TokenEntity;
import com.pritedor.jwj.data.session.TokenManager;
import com.pritedor.jwj.data.session.UserManager;
import com.pritedor.jwj.data.api.AccountApi;
import com.pritedor.jwj.data.network.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens as a user would, waiting for the server's answers on the main looper. */
public final class Ui {

    /** Runs the main looper until the condition holds, as answers from the server arrive. */
    public static void waitFor(Callable<Boolean> condition) {
        // Gives the condition ten seconds of wall time. Each pass drains the main looper, checks
        // the condition and sleeps 20 ms, so background network threads can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                // An exception from the condition, such as one from a view that does not exist
                // yet, fails the test at once and is not retried.
                throw new AssertionError(e);
            }
        }
        fail("the screen never reached the expected state");
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the given one started last, checking that it is of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so a second follow from the same
        // screen sees the next start and not this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + " instead of " + type.getName());
        }
        return open(type, next);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Idling after the click runs any work the click posted, so callers can check a
        // synchronous result such as a toast straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The view of an adapter row, once the list, laid out tall enough for every row, shows it. */
    public static View row(RecyclerView list, int position) {
        // Every poll lays the list out in a 1080 by 5000 pixel box so the RecyclerView binds
        // holders for far rows; without a layout pass no view holder would exist.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the API and keeps the session as the login screen does. */
    public static void logIn(String mobile, String password) {
        LoginEntity login = ApiClient.create(AccountApi.class).login(mobile, password).toBlocking().single().getData();
        TokenEntity token = new TokenEntity();
        token.setToken(login.getToken());
        TokenManager.saveToken(token);
        UserManager.saveUser(login.getUser());
    }
}
