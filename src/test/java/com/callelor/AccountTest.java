/*
 * Drives the 我的 tab, page index 5 of the launcher, under Robolectric. Helpers tap views and idle
 * the main looper, open the activity that was started, and fill the form fields the login and
 * register pages share. Each test checks the tab's header and row visibility, the saved token and
 * the toasts the forms show. Server answers arrive off the main thread, so checks that depend on
 * them go through until() with a condition.
 */
package com.callelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callelor.my.RegisterActivity;
import com.callelor.my.Text2Activity;
import com.callelor.my.TextActivity;
import com.callelor.my.loginActivity;
import com.callelor.server.StandInServer;
import com.callelor.urils.MajorApplication;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: register, log in, change password, log out, the statements. */
public class AccountTest extends AppTestBase {
    private ActivityController<? extends Activity> main;
    private Fragment my;

    private void openMy() throws Exception {
        main = launch();
        // Index 5 is 我的, the last of the launcher's six pages.
        my = tab(main.get(), 5);
    }

    private View row(int id) {
        return my.getView().findViewById(id);
    }

    private String header() {
        return ((TextView) row(R.id.DLtv)).getText().toString();
    }

    /** Taps a view of the tab or of a page; the debounced taps need the main thread to run between. */
    private static Intent tap(View view) {
        click(view);
        return started();
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the main-thread work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills a form's fields (userName, passWord, passWord2, in that order) and submits it. */
    private static void submit(Activity form, String... values) {
        int[] fields = {R.id.userName, R.id.passWord, R.id.passWord2};
        // Fills only as many fields as there are values, so login forms pass two and register
        // forms three. Fields left out keep the text they already had.
        for (int i = 0; i < values.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(R.id.tjTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toast(String text) throws InterruptedException {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private loginActivity login() throws Exception {
        return open(tap(row(R.id.MyLogin)));
    }

    private void register(String name, String password, String toast) throws Exception {
        RegisterActivity form = open(tap(login().findViewById(R.id.zcTV)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.userNameInfo).getVisibility());
        submit(form, name, password, password);
        toast(toast);
    }

    private void logIn(String name, String password) throws Exception {
        loginActivity form = login();
        submit(form, name, password);
        // The login form finishes only after a successful login. The launcher is then paused and
        // resumed, as it would be on returning from the form, before the tab is checked.
        until(form::isFinishing);
        main.pause().resume();
    }

    @Test
    public void registerAndNameTaken() throws Exception {
        openMy();
        assertEquals("登陆", header());
        assertEquals(View.GONE, row(R.id.MyCloes).getVisibility());
        assertEquals(View.GONE, row(R.id.myUpdatePaw).getVisibility());
        // The first registration succeeds; the second, with the same name and a different
        // password, gets the name-taken toast.
        register("fan", "pw1", "注册成功，请登录");
        register("fan", "pw2", "用户名已经使用!");
    }

    @Test
    public void logInSavesTheUserAndShowsIt() throws Exception {
        openMy();
        register("fan", "pw1", "注册成功，请登录");
        loginActivity wrong = login();
        // A wrong password shows its toast and leaves the form open.
        submit(wrong, "fan", "nope");
        toast("账号或密码有误");
        assertFalse(wrong.isFinishing());
        logIn("fan", "pw1");
        assertFalse(MajorApplication.mSharedPreferences.readToken().isEmpty());
        assertEquals("fan", header());
        assertEquals(View.VISIBLE, row(R.id.MyCloes).getVisibility());
        assertEquals(View.VISIBLE, row(R.id.myUpdatePaw).getVisibility());
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        openMy();
        register("fan", "pw1", "注册成功，请登录");
        logIn("fan", "pw1");
        RegisterActivity form = open(tap(row(R.id.myUpdatePaw)));
        // The same RegisterActivity handles the password change: its name row is hidden and its
        // title reads 修改密码, so the empty first value leaves the name blank and only the two
        // password fields count.
        assertEquals(View.GONE, form.findViewById(R.id.userNameInfo).getVisibility());
        assertTrue(texts(form.findViewById(R.id.topbar)).contains("修改密码"));
        submit(form, "", "pw9", "pw9");
        toast("密码修改成功");
        assertTrue(form.isFinishing());
        // Logs out so the old password can be tried: after the change pw1 is refused and pw9 logs
        // in.
        click(row(R.id.MyCloes));
        submit(login(), "fan", "pw1");
        toast("账号或密码有误");
        logIn("fan", "pw9");
        assertEquals("fan", header());
    }

    @Test
    public void logOutReturnsTheTabToLoggedOut() throws Exception {
        openMy();
        register("fan", "pw1", "注册成功，请登录");
        logIn("fan", "pw1");
        click(row(R.id.MyCloes));
        assertEquals("登陆", header());
        assertEquals(View.GONE, row(R.id.MyCloes).getVisibility());
        assertEquals(View.GONE, row(R.id.myUpdatePaw).getVisibility());
        assertEquals("", MajorApplication.mSharedPreferences.readToken());
    }

    @Test
    public void statementsAndVersionToasts() throws Exception {
        openMy();
        String yinsi = main.get().getString(R.string.app_yinsi);
        TextActivity privacy = open(tap(row(R.id.myYinsi)));
        // On each statement page, the first two texts are the title and then the body.
        assertEquals(Arrays.asList("隐私声明", yinsi), texts(privacy.getWindow().getDecorView()).subList(0, 2));
        TextActivity user = open(tap(row(R.id.myYonghu)));
        assertEquals(Arrays.asList("用户声明", main.get().getString(R.string.app_yonghu)), texts(user.getWindow().getDecorView()).subList(0, 2));
        // Text2Activity is not opened from the tab here, so it is built directly.
        Text2Activity text2 = Robolectric.buildActivity(Text2Activity.class).setup().get();
        assertEquals(Arrays.asList("用户声明", yinsi), texts(text2.getWindow().getDecorView()).subList(0, 2));
        click(row(R.id.myUpdate));
        assertEquals("已经为最新版本", ShadowToast.getTextOfLatestToast());
        click(row(R.id.myAbout));
        assertEquals("当前版本为1.0.0", ShadowToast.getTextOfLatestToast());
    }

    /** Each form stops at its first failing check and sends nothing. */
    @Test
    public void formsStopAtTheFirstFailingCheck() throws Exception {
        openMy();
        loginActivity login = login();
        String[][] loginCases = {{"", ""}, {"fan", ""}};
        String[] loginToasts = {"账号不可为空", "密码不可为空"};
        for (int i = 0; i < loginCases.length; i++) {
            // Each case stops at its first empty field. For example, {"fan", ""} passes the name
            // check and stops at the password.
            submit(login, loginCases[i]);
            assertEquals(loginToasts[i], ShadowToast.getTextOfLatestToast());
        }
        RegisterActivity register = open(tap(login.findViewById(R.id.zcTV)));
        // {"fan", "pw1", "pw2"} passes every emptiness check and fails on the mismatch. {"",
        // "pw1", "pw1"} shows that the name is checked first, even when the passwords match.
        String[][] cases = {{"", "", ""}, {"fan", "", ""}, {"fan", "pw1", ""}, {"fan", "pw1", "pw2"}, {"", "pw1", "pw1"}};
        String[] toasts = {"账号不可为空", "密码不可为空", "确认密码不可为空", "两次密码输入不一致", "账号不可为空"};
        for (int i = 0; i < cases.length; i++) {
            submit(register, cases[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // After settle(), the latest toast is still the last validation message, so none of the
        // rejected submits reached the server and came back with a toast of its own.
        settle();
        assertEquals("账号不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        // fan was never registered in this test, so a complete login does reach the server and
        // comes back with the wrong-credentials toast.
        submit(login, "fan", "pw1");
        toast("账号或密码有误");
    }

    /** The token is kept once the log in answers, even when the profile request then fails. */
    @Test
    public void profileFailureAfterTheTokenWasSaved() throws Exception {
        openMy();
        register("fan", "pw1", "注册成功，请登录");
        // Started and then stopped at once, so its url has nothing listening.
        StandInServer down = new StandInServer(0);
        down.stop();
        loginActivity form = login();
        ((EditText) form.findViewById(R.id.userName)).setText("fan");
        ((EditText) form.findViewById(R.id.passWord)).setText("pw1");
        form.findViewById(R.id.tjTV).performClick();
        // The log in is on its way to the server; the profile request that follows it finds none.
        System.setProperty("callelor.host", down.url());
        // The token comes from the login answer, which went out before the host was switched.
        until(() -> !MajorApplication.mSharedPreferences.readToken().isEmpty());
        settle();
        // The token was saved, but the name was not and the form did not finish.
        assertEquals("", MajorApplication.mSharedPreferences.readUserName());
        assertFalse(form.isFinishing());
    }
}
