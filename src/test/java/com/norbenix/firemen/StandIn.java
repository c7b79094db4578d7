package com.norbenix.firemen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.norbenix.firemen.aliyunutil.AliyunVideoRecorder;
import com.norbenix.firemen.module.PublicKey;
import com.norbenix.firemen.module.User;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.standin.PlatformServer;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PreferenceUtils;
import com.norbenix.firemen.util.RSAUtil;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helper: the platform stand-in for the app under test, and a signed-in session. */
public final class StandIn {
    private static PlatformServer server;

    /**
     * Starts the stand-in once and points the app at it before each test. The sign-in service that MyApplication
     * made for an earlier test of this JVM is made again, so that it reaches the stand-in too.
     * ButterKnife's click debounce, which an earlier test may have left shut (its reopening was
     * queued on a looper that Robolectric cleared), is opened again.
     */
    public static void start() throws Exception {
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        if (server == null) {
            server = PlatformServer.start();
        }
        server.pointAppHere(); // again, after a test of another server (BaseHttpTest) cleared the settings
        Field signIn = HttpUtil.class.getDeclaredField("beforeService");
        signIn.setAccessible(true);
        signIn.set(null, null);
        HttpUtil.beforeInit(RuntimeEnvironment.getApplication());
    }

    /** Signs in as a seeded user the way LoginActivity does, past the privacy dialog. */
    public static User signIn(String name, String password) throws Exception {
        PreferenceUtils.putBoolean("privacy", true);
        PublicKey key = HttpUtil.getBeforService().getPublicKey().execute().body();
        User user = HttpUtil.getBeforService().login(name, RSAUtil.initEncrypt(password, key.getPublicKey()),
                "test", "mobile").execute().body();
        HttpUtil.setSingleToken(user.getSingleToken());
        Constants.setUser(user);
        Constants.mUserRole = user.getUser().getBackup();
        return user;
    }

    /** What the stand-in holds in one collection, as JSON. */
    public static String records(String collection) {
        return server.records(collection);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in and opens the main screen, as after a login. */
    public static MainActivity home(String name, String password) throws Exception {
        signIn(name, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the home tile whose type code is given (the grid's item id). */
    public static void tapTile(MainActivity main, int code) {
        GridView grid = main.findViewById(R.id.home_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItemId(i) == code) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, code);
                return;
            }
        }
        throw new AssertionError("No home tile " + code);
    }

    /** Opens the screen that the activity started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    /** Opens the screen that the intent names, which must be of the given class. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("Expected " + screen.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the main looper run, as between two taps of a user (ButterKnife's debounce). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out on a 1080 x 1920 screen, so that a list binds its rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Pulls a pull-to-refresh list up from its end (up), as a user does for the next page, or down
     * from its top, as for a refresh.
     */
    public static void pull(View refresh, boolean up) {
        layout(refresh);
        View list = ((PullToRefreshBase<?>) refresh).getRefreshableView();
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(up ? ((RecyclerView) list).getAdapter().getItemCount() - 1 : 0);
        } else {
            ((ListView) list).setSelection(up ? ((ListView) list).getCount() - 1 : 0);
        }
        layout(refresh);
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = up ? new float[]{1500, 1450, 1000, 1000} : new float[]{500, 550, 1000, 1000};
        for (int i = 0; i < actions.length; i++) refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 540, ys[i], 0));
    }

    /** Every view of the given type in the tree below view. */
    public static <T extends View> void collect(View view, Class<T> type, List<? super T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** Runs the main looper for the given time, for answers that show no sign of their arrival. */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Waits for the toast that tells of a finished upload. */
    public static void uploaded() throws Exception {
        ShadowToast.reset();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_upload_succeeded), ShadowToast.getTextOfLatestToast());
    }

    /** A small file in the app's cache, as a photo or video that the user picked. */
    public static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + name);
        Files.write(f.toPath(), ("evidence " + name).getBytes("UTF-8"));
        return f;
    }

    /**
     * Records a video with the recorder screen that the activity started last: the recorder asks the
     * camera app, which writes the video where it was asked to and answers OK; the recorder's answer
     * goes back to the activity.
     */
    public static void record(Activity from) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the storage roots of the first test that asked; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        AliyunVideoRecorder recorder = open(AliyunVideoRecorder.class, request.intent);
        Intent camera = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        try (OutputStream out = recorder.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write("evidence video".getBytes("UTF-8"));
        }
        shadowOf(recorder).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(from).receiveResult(request.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
    }

    /**
     * Lets the answers still on their way reach the screens of the test that asked for them: an
     * answer that came after the test ended would reach the next test's looper and a screen of the
     * test before.
     */
    public static void settle() throws InterruptedException {
        idleFor(200);
    }
}
