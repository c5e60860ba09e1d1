/*
 * Checks each login mode end to end. Each test opens LoginActivity with a "type" extra, fills its
 * fields, presses goToMain or the registration dialog's Send button, and then reads back what
 * SQLiteHandler and SessionManager stored and what the server recorded. The manager tests first
 * log the device in with loginDevice. They then check that logout puts the stored user back to
 * type "0" with the device's own branch. For example, device "1111" stores branch "1", the branch
 * manager "bm2" stores branch "2", and logout returns to branch "1".
 */
package com.torledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torledor.LoginSession.SQLiteHandler;
import com.torledor.LoginSession.SessionManager;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The device, branch manager and manager logins, the device registration and the logouts. */
public class LoginTest extends AppTest {

    /**
     * The intent is built by hand so that the "type" extra chooses the login mode. loginAs later
     * expects that same value as the stored user's type.
     */
    private LoginActivity openLogin(String type) {
        return launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("type", type));
    }

    @Test
    public void deviceLoginStoresItsBranchAndOpensTheLanguageScreen() {
        loginDevice("2222");
        Map<String, String> user = new SQLiteHandler(RuntimeEnvironment.getApplication()).getUserDetails();
        assertEquals("2", user.get("branchid"));
        assertEquals("7", user.get("companyid"));
        assertEquals("0", user.get("type"));
        assertTrue(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        // The DeviceID in the first FirstLogin request must equal what Constans.GetDeviceId
        // computes locally for this application.
        assertEquals(Constans.GetDeviceId(RuntimeEnvironment.getApplication()),
                server.received("FirstLogin").get(0).get("DeviceID"));
    }

    @Test
    public void anEmptyOrWrongPasswordKeepsTheLoginScreen() {
        LoginActivity login = openLogin("0");
        // Submitting with no password only marks etPass with an error. The empty call list proves
        // that this check runs before any request is made.
        login.goToMain(null);
        assertEquals(login.getString(R.string.pleaseInterpass), login.etPass.getError().toString());
        assertTrue(server.calls().isEmpty());

        // The server refuses "9999". The toast appears only after the reply, so the test polls for
        // it, then checks that no screen was started and no user row was written.
        type(login.etPass, "9999");
        login.goToMain(null);
        waitFor(() -> login.getString(R.string.pass_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(new SQLiteHandler(login).getUserDetails().isEmpty());
    }

    @Test
    public void registeringTheDeviceSendsItsNamesAndHidesTheButtonNextTime() {
        LoginActivity login = openLogin("0");
        // The button shows on a first launch. The final assertion relaunches the screen to check
        // that it becomes GONE once registration went through.
        assertEquals(View.VISIBLE, login.btn_ver_device.getVisibility());
        login.btn_ver_device.performClick();
        type(login.companyName, "Palm");
        type(login.DeviceName, "Tablet 1");
        // With the branch name still empty, Send sets an error on branchName and sends nothing.
        login.dialog.findViewById(R.id.btnSend).performClick();
        assertEquals("ادخل اسم الفرع", login.branchName.getError().toString());
        assertTrue(server.calls().isEmpty());

        type(login.branchName, "Riyadh");
        login.dialog.findViewById(R.id.btnSend).performClick();
        // The test waits for Constans.getHasOpened to give "1" before it reads the SendDeviceID
        // request. CName, BName and DName must hold the typed company, branch and device names.
        waitFor(() -> Constans.getHasOpened(login).equals("1"));
        Map<String, String> sent = server.received("SendDeviceID").get(0);
        assertEquals("Palm", sent.get("CName"));
        assertEquals("Riyadh", sent.get("BName"));
        assertEquals("Tablet 1", sent.get("DName"));
        assertEquals(View.GONE, openLogin("0").btn_ver_device.getVisibility());
    }

    /**
     * Shared steps of the two manager logins: open the screen with the given type, submit the
     * password, expect the given home screen to start, and check that the stored type equals the
     * extra. Callers log the device in first.
     */
    private void loginAs(String type, String password, Class<?> home) {
        LoginActivity login = openLogin(type);
        type(login.etPass, password);
        login.goToMain(null);
        assertStarts(home);
        assertEquals(type, new SQLiteHandler(login).getUserDetails().get("type"));
    }

    @Test
    public void branchManagerLogsInAndLogsOutAsTheDevice() {
        loginDevice("1111");
        loginAs("1", "bm2", BranchMangerActivity.class);
        assertEquals("2", new SQLiteHandler(RuntimeEnvironment.getApplication()).getUserDetails().get("branchid"));
        // The TypeNo sent with UserLogin is the same "1" that was passed as the type extra.
        assertEquals("1", server.received("UserLogin").get(0).get("TypeNo"));

        BranchMangerActivity home = launch(BranchMangerActivity.class);
        // A RoboMenuItem carrying item_logout calls the menu handler directly, with no inflated
        // menu.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.item_logout));
        assertStarts(MainActivity.class);
        Map<String, String> user = new SQLiteHandler(home).getUserDetails();
        assertEquals("0", user.get("type"));
        assertEquals("1", user.get("branchid"));
    }

    @Test
    public void managerLogsInSeesTheBranchesAndLogsOutAsTheDevice() {
        loginDevice("1111");
        loginAs("2", "boss", MangerActivity.class);
        // Relaunching the splash after a manager login must lead to MangerActivity once three
        // seconds have passed, so the manager session outlives a restart.
        launch(SplachScreen.class);
        idleSeconds(3);
        assertStarts(MangerActivity.class);

        MangerActivity home = launch(MangerActivity.class);
        RecyclerView branches = home.rvBranches;
        // The branch list fills only after the GetBranches reply, so the test waits for an adapter
        // with two rows. That request must carry the manager's password "boss".
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getItemCount() == 2);
        assertEquals("boss", server.received("GetBranches").get(0).get("MangerPassword"));

        home.onOptionsItemSelected(new RoboMenuItem(R.id.item_logout));
        assertStarts(MainActivity.class);
        assertEquals("0", new SQLiteHandler(home).getUserDetails().get("type"));
    }
}
