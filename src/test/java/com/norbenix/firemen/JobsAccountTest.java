/*
 * Drives account and session flows through the real screens under Robolectric: agreement pages
 * opened from the login links, registering a company user, resetting and changing a password,
 * logging out, deleting an account, and a session ended elsewhere. Before each test, agree()
 * stores the privacy flag as accepted. Small helpers type into fields, tap Me-tab rows, fetch the
 * latest popup and search view trees. login() chains them to get from the login screen to
 * MainActivity, and login, me and popup are package-visible for other tests. Each flow waits for a
 * toast, popup or started activity before taking the next screen, because that outcome is not
 * there yet when performClick returns.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norbenix.firemen.activity.AgreementActivity;
import com.norbenix.firemen.activity.CheckPhoneActivity;
import com.norbenix.firemen.activity.LoginActivity;
import com.norbenix.firemen.activity.NewPasswordActivity;
import com.norbenix.firemen.activity.RegisterActivity;
import com.norbenix.firemen.activity.RegisterCompanyActivity;
import com.norbenix.firemen.activity.XiuActivity;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Account and session, from the login screen or the Me tab (signing in: LoginTest). */
public class JobsAccountTest extends StandInTest {

    @Before
    public void agree() throws Exception {
        // Runs before each test, so the flag is stored before any screen is built.
        PreferenceUtils.putBoolean("privacy", true);
    }

    @Test
    public void theLoginLinksShowTheContractAndThePrivacyPolicy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView links = login.findViewById(R.id.tv_agreement);
        // The loop below takes the first span as the service contract and the second as the
        // privacy policy, so the order of the spans in the text matters.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        for (String page : new String[]{"ServiceContract_app.html", "PrivacyPolicy_app.html"}) {
            // "ServiceContract_app.html" starts with "Service" and taps span 0;
            // "PrivacyPolicy_app.html" taps span 1.
            spans[page.startsWith("Service") ? 0 : 1].onClick(links);
            AgreementActivity shown = StandIn.next(login, AgreementActivity.class);
            WebView web = shown.findViewById(R.id.web_content);
            // The WebView must have last loaded the fixed base URL with the page name appended.
            assertEquals("https://docs.example/policy/" + page, shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void registeringAMaintenanceCompanySignsInToItsTiles() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        RegisterActivity form = StandIn.next(login, RegisterActivity.class);
        type(form, R.id.lost_name, "fixer");
        type(form, R.id.et_password, "Fixer123");
        type(form, R.id.et_real_name, "Fay Fixer");
        type(form, R.id.lost_phone, "13900000001");
        form.findViewById(R.id.send_code).performClick();
        // Waits until the send-code button is no longer clickable before the code is typed.
        StandIn.waitFor(() -> !form.findViewById(R.id.send_code).isClickable());
        type(form, R.id.lost_code, "1234");
        form.findViewById(R.id.confirm).performClick();
        RegisterCompanyActivity unit = StandIn.next(form, RegisterCompanyActivity.class);

        unit.findViewById(R.id.btn_ok).performClick();
        // With no unit type chosen, OK only shows the input-unit-type toast.
        assertEquals(unit.getString(R.string.toast_input_unit_type), ShadowToast.getTextOfLatestToast());
        StandIn.idle();
        unit.findViewById(R.id.btn_company_type).performClick();
        // Picks the second entry of the company-type list; the six-tile check at the end depends
        // on the type this gives.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(unit, R.id.et_company_name, "Quick Fix Ltd");
        StandIn.idle();
        unit.findViewById(R.id.btn_ok).performClick();
        // Waits for the started activity rather than the toast, then checks the toast that came
        // with it.
        StandIn.waitFor(() -> shadowOf(unit).peekNextStartedActivity() != null);
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        StandIn.next(unit, LoginActivity.class);

        // Signs in with the account just registered, going through the login screen.
        GridView tiles = login("fixer", "Fixer123").findViewById(R.id.home_grid);
        assertEquals(6, tiles.getAdapter().getCount()); // role 2: orders, plans, messages, query, service, devices
    }

    @Test
    public void aForgottenPasswordIsResetAfterThePhoneCheck() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_lost).performClick();
        CheckPhoneActivity check = StandIn.next(login, CheckPhoneActivity.class);
        type(check, R.id.lost_name, "forgetful");
        type(check, R.id.lost_phone, "13800000006");
        check.findViewById(R.id.send_code).performClick();
        StandIn.waitFor(() -> !check.findViewById(R.id.send_code).isClickable());
        type(check, R.id.lost_code, "123456");
        check.findViewById(R.id.confirm).performClick();
        StandIn.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        NewPasswordActivity reset = StandIn.next(check, NewPasswordActivity.class);

        type(reset, R.id.new_password, "Fresh456");
        // The confirmation differs from the new password by one character, so the first submit
        // must fail with the inconsistent-passwords toast before the matching value is typed.
        type(reset, R.id.confirm_password, "Fresh457");
        reset.findViewById(R.id.confirm_update).performClick();
        assertEquals(reset.getString(R.string.passwords_are_inconsistent), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.confirm_password, "Fresh456");
        reset.findViewById(R.id.confirm_update).performClick();
        StandIn.waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        StandIn.next(reset, LoginActivity.class);
        // Signing in with the new password shows the reset took effect.
        login("forgetful", "Fresh456");
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsIn() throws Exception {
        MainActivity main = login("renewer", "Renew123");
        me(main, R.id.me_password);
        XiuActivity change = StandIn.next(main, XiuActivity.class);
        // The first attempt uses a wrong old password and must end in the "old password is wrong"
        // toast.
        type(change, R.id.old_password, "Wrong999");
        type(change, R.id.new_password, "Renew456");
        type(change, R.id.confirm_password, "Renew456");
        change.findViewById(R.id.confirm_update).performClick();
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());

        type(change, R.id.old_password, "Renew123");
        // Lets pending main-thread work settle before the second submit.
        StandIn.idle();
        change.findViewById(R.id.confirm_update).performClick();
        // The successful change shows a popup; moving the main looper forward 1500 ms runs the
        // delayed work that then starts LoginActivity.
        StandIn.waitFor(() -> popup() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        StandIn.next(change, LoginActivity.class);
        login("renewer", "Renew456");
    }

    @Test
    public void loggingOutEndsTheSession() throws Exception {
        MainActivity main = StandIn.home("brigade", "Brigade123");
        // The token is read before quitting, because logout clears the stored one, and the call at
        // the end needs the old value.
        String token = Constants.getUser().getToken();
        me(main, R.id.me_quit);
        popup().getContentView().findViewById(R.id.config).performClick();
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        StandIn.next(main, LoginActivity.class);
        assertNull(Constants.getUser().getToken());
        // Logging out again with the old token gets 401, showing the server no longer accepts it.
        assertEquals(401, HttpUtil.getNormalService().logout(token, "phone").execute().code());
    }

    @Test
    public void anAccountIsDeletedOnlyWithItsPassword() throws Exception {
        MainActivity main = login("leaver", "Leave123");
        // A wrong password first must give the password-error toast and leave the account in
        // place.
        cancelAccount(main, "Leave999");
        assertEquals(main.getString(R.string.toast_password_error), ShadowToast.getTextOfLatestToast());
        cancelAccount(main, "Leave123");
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        LoginActivity login = StandIn.next(main, LoginActivity.class);
        // enter is used instead of login because no MainActivity will start; the deleted account's
        // credentials must now be refused.
        enter(login, "leaver", "Leave123");
        StandIn.waitFor(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndedSessionLeadsBackToTheLogin() throws Exception {
        StandIn.signIn("brigade", "Brigade123");
        // the platform ends the stored session, as a sign-out on another device does
        HttpUtil.getNormalService().logout(Constants.getUser().getToken(), "phone").execute();
        // Opened only after the server dropped the session, so this screen should send the user to
        // the login screen with a toast and clear the stored token.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        StandIn.next(main, LoginActivity.class);
        assertEquals("Your session has ended, please sign in again", ShadowToast.getTextOfLatestToast());
        assertNull(Constants.getUser().getToken());
    }

    /** Me tab, "delete account": agrees in the dialog and enters the password. */
    private static void cancelAccount(MainActivity main, String password) {
        StandIn.idle();
        me(main, R.id.me_cancel);
        // Searches the dialog's view tree for the label of the OK string and taps it.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.ok));
        View input = popup().getContentView();
        ((EditText) input.findViewById(R.id.et_content)).setText(password);
        input.findViewById(R.id.tv_ok).performClick();
    }

    private static void tapText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too; the search
        // visits every descendant and taps each matching TextView, not just the first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Signs in through the login screen, which remembers name and password, and opens the main screen. */
    static MainActivity login(String name, String password) throws Exception {
        // A fresh LoginActivity is built on each call.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        enter(login, name, password);
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return StandIn.next(login, MainActivity.class);
    }

    private static void enter(LoginActivity login, String name, String password) {
        type(login, R.id.login_name, name);
        type(login, R.id.login_pass, password);
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        login.findViewById(R.id.login_enter).performClick();
    }

    /** Opens the Me tab and taps one of its rows. */
    static void me(MainActivity main, int row) {
        ((RadioButton) main.findViewById(R.id.main_me)).setChecked(true);
        main.findViewById(row).performClick();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static PopupWindow popup() {
        // The latest popup window the application shadow recorded; it is null before any popup
        // appears, which the waits on popup() rely on.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

}
