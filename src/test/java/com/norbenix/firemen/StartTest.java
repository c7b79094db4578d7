/*
 * The login screen is built and the privacy dialog it shows is confirmed. The test then checks
 * that the agreement is stored and that the enter button is visible. When start.user is set, it
 * fills the form the same way LoginTest does and builds MainActivity from the intent the login
 * screen started. The NATIVE graphics mode makes Robolectric draw real pixels, so the saved
 * pictures show the screens as rendered.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norbenix.firemen.activity.LoginActivity;
import com.norbenix.firemen.util.PreferenceUtils;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, as README's start command runs it: MyApplication and the launcher with the platform
 * stand-in running; the privacy dialog of the first start, then the login screen. With
 * -Dstart.user and -Dstart.password it also signs in and shows the home screen. Each screen's
 * texts are printed and its picture saved under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends StandInTest {

    @Test
    public void startShowsThePrivacyDialogThenTheLoginScreen() throws Exception {
        // The privacy dialog is shown while the screen starts up, so it already exists once
        // setup() returns.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        show("privacy", privacy.getWindow().getDecorView());
        // Confirming is what stores the agreement checked on the next line.
        privacy.findViewById(R.id.btn_confirm).performClick();
        assertTrue(PreferenceUtils.getBoolean("privacy", false));
        show("login", login.getWindow().getDecorView());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_enter).getVisibility());

        String user = System.getProperty("start.user");
        // Without the property the test ends at the login screen.
        if (user != null) {
            ((EditText) login.findViewById(R.id.login_name)).setText(user);
            ((EditText) login.findViewById(R.id.login_pass)).setText(System.getProperty("start.password", ""));
            ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
            login.findViewById(R.id.login_enter).performClick();
            StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // The condition never holds, so the looper runs for all 500 rounds (at least ten
            // seconds), giving the home screen's requests time to answer before its picture is
            // taken.
            StandIn.waitFor(() -> false);
            show("home", home.getWindow().getDecorView());
        }
    }

    /** Prints the visible texts of a screen and saves its picture as target/start-NAME.png. */
    private static void show(String name, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + name + " ==" + texts);
        // createBitmap rejects a zero width or height, so a view that has not been laid out still
        // gets a 1 x 1 picture.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped together with everything below it.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is a TextView, so typed input is printed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
