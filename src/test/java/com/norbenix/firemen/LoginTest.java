/*
 * Drives LoginActivity from the form to its outcome against the server that StandIn.start sets up.
 * Each test uses login() to fill name and password, tick the privacy box and tap enter. It then
 * checks the result: MainActivity is started and shows the brigade's tiles, the server's own error
 * text appears as a toast, or the local toast for an empty name appears.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.norbenix.firemen.activity.LoginActivity;
import com.norbenix.firemen.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Signing in through the real login screen, against the platform stand-in. */
public class LoginTest extends StandInTest {

    @Before
    public void agreed() {
        // JUnit runs the superclass @Before (StandInTest.server) first, so the app already points
        // at the server when this agreement is stored, as StandIn.signIn also does.
        PreferenceUtils.putBoolean("privacy", true);
    }

    private LoginActivity login(String name, String password) {
        // setup() takes the screen through create, start and resume, so the form views exist
        // before they are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_pass)).setText(password);
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        login.findViewById(R.id.login_enter).performClick();
        return login;
    }

    @Test
    public void seededUserReachesTheHomeTilesOfItsRole() throws Exception {
        LoginActivity login = login("brigade", "Brigade123");
        // The login answer comes back asynchronously, so the looper is idled until an activity
        // start is recorded; peek leaves the intent in place for getNextStartedActivity below.
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent itself, so whatever LoginActivity put into it reaches
        // MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        GridView tiles = main.findViewById(R.id.home_grid);
        // role 3, the fire brigade: fire alarms, network state, maintenance, simulation, query
        assertEquals(5, tiles.getAdapter().getCount());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        login("brigade", "nope");
        // The expected text is what the server answered, shown as a toast once the reply is
        // handled.
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameShowsItsToast() {
        // No wait here: the empty name is rejected during the click itself, before any request is
        // sent.
        login("", "Brigade123");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_input_name), ShadowToast.getTextOfLatestToast());
    }
}
