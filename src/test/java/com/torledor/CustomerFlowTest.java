/*
 * Walks a customer from GetAdminstrationsActivity through GetShiftsActivity and ListInfoActivity
 * to MainActivity, checking the ids passed on at each step and the text posted to InsertInfo. It
 * also checks the info form's length and prefix rules, the cached employee list used with no
 * network, and the jump past a shift with no employees. A last test checks the employees screen
 * background drawn from the login settings.
 */
package com.torledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A customer's way to the rating screen: administration, employee and info form. */
public class CustomerFlowTest extends AppTest {

    private Intent afterEmployee() {
        loginDevice("1111");
        GetAdminstrationsActivity admins = launch(GetAdminstrationsActivity.class);
        RecyclerView list = (RecyclerView) admins.findViewById(R.id.adminstrations_horizontal_recycler_view);
        // The server returns two administrations, and the second row carries id 32.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        Intent shifts = waitForStart();
        assertEquals(GetShiftsActivity.class.getName(), shifts.getComponent().getClassName());
        // The tapped administration's id travels on as the AdminsID extra.
        assertEquals(32, shifts.getIntExtra("AdminsID", 0));

        GetShiftsActivity employees = launch(GetShiftsActivity.class, shifts);
        waitFor(() -> employees.recyclerView.getAdapter().getItemCount() == 3);
        // The first employee page is requested as PageNumber "1".
        assertEquals("1", server.received("GetShifts").get(0).get("PageNumber"));
        // Tapping the first employee starts the info form; that intent is returned for the test to
        // check.
        row(employees.recyclerView, 0).performClick();
        return waitForStart();
    }

    @Test
    public void aTappedEmployeeAndAFilledFormReachTheRatingScreenWithTheirIds() {
        Intent info = afterEmployee();
        assertEquals(ListInfoActivity.class.getName(), info.getComponent().getClassName());
        ListInfoActivity form = launch(ListInfoActivity.class, info);
        // The form builds its inputs from the server's field list, so they exist only after the
        // reply arrives.
        waitFor(() -> form.inputs.size() == 2);
        form.inputs.get(0).setText("0551234567");
        form.inputs.get(1).setText("Ali");
        form.findViewById(R.id.btnSend).performClick();
        Intent main = waitForStart();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Inputs are joined with "-" in field order, so "0551234567" and "Ali" become
        // "0551234567-Ali".
        assertEquals("0551234567-Ali", server.received("InsertInfo").get(0).get("Info"));
        // InfoID 501 comes from the InsertInfo reply. The employee, shift and administration ids
        // are carried over from the earlier screens.
        assertEquals(501, main.getIntExtra("InfoID", 0));
        assertEquals(41, main.getIntExtra("EmpID", 0));
        assertEquals(5, main.getIntExtra("ShiftID", 0));
        assertEquals(32, main.getIntExtra("AdminsID", 0));
    }

    @Test
    public void aWrongLengthOrPrefixKeepsTheFormAndSendsNothing() {
        loginDevice("1111");
        ListInfoActivity form = launch(ListInfoActivity.class);
        waitFor(() -> form.inputs.size() == 2);
        EditText mobile = form.inputs.get(0);
        // Six digits fail the required length of 10 first; the prefix is checked only once the
        // length is right.
        mobile.setText("055123");
        form.findViewById(R.id.btnSend).performClick();
        assertEquals(form.getString(R.string.wrong_length, 10), mobile.getError().toString());
        // Ten digits starting "06" pass the length check but fail the "05" prefix.
        mobile.setText("0651234567");
        form.findViewById(R.id.btnSend).performClick();
        assertEquals(form.getString(R.string.wrong_start, "05"), mobile.getError().toString());
        assertTrue(server.received("InsertInfo").isEmpty());
        // Neither attempt posted anything or left the form.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void employeesComeFromTheCacheOfflineAndAnEmptyShiftGoesOn() {
        loginDevice("1111");
        GetShiftsActivity first = launch(GetShiftsActivity.class);
        waitFor(() -> first.recyclerView.getAdapter().getItemCount() == 3);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        GetShiftsActivity cached = launch(GetShiftsActivity.class);
        assertEquals(3, cached.recyclerView.getAdapter().getItemCount());
        // There is still only one GetShifts call, so the offline screen used the stored employees.
        assertEquals(1, server.received("GetShifts").size());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Emptying the shift's employee list on the server shows what the screen does when there
        // is no one to rate.
        server.data.getAsJsonObject("shift").add("employees", new com.google.gson.JsonArray());
        launch(GetShiftsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GetShiftsActivity.class).putExtra("AdminsID", 31));
        Intent info = waitForStart();
        assertEquals(ListInfoActivity.class.getName(), info.getComponent().getClassName());
        // With no employees the screen goes straight to the form, sending -1 for employee and
        // shift and keeping AdminsID 31 from its own intent.
        assertEquals(-1, info.getIntExtra("EmpID", 0));
        assertEquals(-1, info.getIntExtra("ShiftID", 0));
        assertEquals(31, info.getIntExtra("AdminsID", 0));
    }

    /**
     * NATIVE graphics mode gives real bitmaps, so decoded pixel colours can be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEmployeesScreenDrawsTheEmployeesImage() {
        // The settings reach the app only through GETDATA, which startRating waits for.
        server.data.getAsJsonObject("settings").addProperty("IsFoundEmployeesScreenImage", true);
        server.data.getAsJsonObject("settings").addProperty("EmployeesScreenImage", stubserver.RestServer.base64Png("C62828"));
        // A different colour for administrations shows that the employees screen picks its own
        // image.
        server.data.getAsJsonObject("settings").addProperty("AdministrationScreenImage", stubserver.RestServer.base64Png("1565C0"));
        startRating();
        GetShiftsActivity employees = launch(GetShiftsActivity.class);
        BitmapDrawable background = (BitmapDrawable) employees.findViewById(R.id.backgroun_all).getBackground();
        // The top-left pixel must have the employees colour C62828.
        assertEquals(Color.rgb(0xC6, 0x28, 0x28), background.getBitmap().getPixel(0, 0));
    }
}
