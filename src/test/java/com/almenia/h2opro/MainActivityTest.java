/*
 * Launches MainActivity under Robolectric and checks each list it sets up by changing the objects
 * its adapters were given, then building one row and reading its widgets. setUp keeps the
 * activity's own H2OProSys, so a test edits the very zones, schedules and lists the adapters show.
 * The row helper signals a data change before each getView, and clickDialog answers the latest
 * delete prompt and then drains the main looper before asserts run.
 */
package com.almenia.h2opro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

//Each screen as the app joins it: MainActivity's lists, filled and redrawn, read row by row
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity m_activity;
    /**
     * The activity's own system; changing its fields or lists changes what the adapters draw.
     */
    H2OProSys m_sys;

    @Before
    public void setUp() {
        // The default locale is fixed before launch so locale-dependent number formatting matches
        // the expected strings such as "2.5".
        Locale.setDefault(Locale.US);
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        m_sys = m_activity.m_H2OProSys;
    }

    private ListView list(int _id) {
        return (ListView) m_activity.findViewById(_id);
    }

    //Redraws the list, then builds the row at that position
    private View row(int _listId, int _position) {
        // The cast to ArrayAdapter throws ClassCastException for any list whose adapter is not
        // one; the next line then tells it the data changed before the row is built.
        ListView listView = list(_listId);
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
        // A null convertView asks for a row that is not recycled from an earlier call; the delete
        // test keeps clicking a row it built before building others.
        return listView.getAdapter().getView(_position, null, listView);
    }

    private static String text(View _row, int _id) {
        return ((TextView) _row.findViewById(_id)).getText().toString();
    }

    private static int visibility(View _row, int _id) {
        return _row.findViewById(_id).getVisibility();
    }

    /**
     * Reads the resource id Robolectric records for the drawable set on the ImageView, so it can
     * be compared with R.drawable ids; the weather test checks a missing icon through getDrawable
     * instead.
     */
    private static int image(View _row, int _id) {
        return shadowOf(((ImageView) _row.findViewById(_id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startHandsTheSystemListsToEachAdapter() {
        // Right after start there is one device row, the activity's own system.
        assertSame(m_sys, list(R.id.listDevices).getAdapter().getItem(0));
        assertEquals(1, list(R.id.listDevices).getAdapter().getCount());
        // Five schedule rows and eight zone rows match the counts the H2OProSys constructor
        // creates.
        assertEquals(5, list(R.id.listMasterSch).getAdapter().getCount());
        assertSame(m_sys.m_masterSchedules.get(4), list(R.id.listMasterSch).getAdapter().getItem(4));
        for (int listId : new int[] {R.id.listManualCtrl, R.id.listAlerts, R.id.listFlowMeters})
        {
            assertEquals(8, list(listId).getAdapter().getCount());
            assertSame(m_sys.m_zones.get(7), list(listId).getAdapter().getItem(7));
        }
        // For the zone schedule and weather lists only the adapter type is checked here.
        assertTrue(list(R.id.listZoneSch).getAdapter() instanceof ZoneSchAdapter);
        assertTrue(list(R.id.listWeatherLocations).getAdapter() instanceof WeatherLocationListAdapter);
    }

    @Test
    public void devicesShowStateAndDeleteOnlyTheConfirmedOne() {
        H2OProSys online = new H2OProSys();
        online.m_deviceName = "Garage";
        online.m_deviceAccessible = H2OProSys.ConnectionState.ACCESSIBLE;
        H2OProSys offline = new H2OProSys();
        offline.m_deviceAccessible = H2OProSys.ConnectionState.INACCESSIBLE;
        m_activity.m_deviceList.add(online);
        // The list is now the activity's system at 0, online at 1 and offline at 2.
        m_activity.m_deviceList.add(offline);

        View row = row(R.id.listDevices, 1);
        assertEquals("Garage", text(row, R.id.textDeviceName));
        // An accessible device shows an empty state text with a green signal icon; inaccessible
        // and unknown both read Saved and differ only by icon.
        assertEquals("", text(row, R.id.textDeviceAccessible));
        assertEquals(R.drawable.wireless_signal_green_32, image(row, R.id.imageAccessible));
        View offlineRow = row(R.id.listDevices, 2);
        assertEquals("Saved", text(offlineRow, R.id.textDeviceAccessible));
        assertEquals(R.drawable.wifi_off_red_32, image(offlineRow, R.id.imageAccessible));
        // Row 0 is the activity's system, still UNKNOWN since no connection was tried.
        View unknownRow = row(R.id.listDevices, 0);
        assertEquals("Saved", text(unknownRow, R.id.textDeviceAccessible));
        assertEquals(R.drawable.question_mark_32_blue, image(unknownRow, R.id.imageAccessible));

        // Delete on row 1 opens a confirmation; the negative button leaves all three devices.
        row.findViewById(R.id.imageButtonDeleteDevice).performClick();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, m_activity.m_deviceList.size());

        // The positive button removes only that row's device, keeping the rest in order, and the
        // adapter count follows the list down to two.
        row.findViewById(R.id.imageButtonDeleteDevice).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, m_activity.m_deviceList.size());
        assertSame(m_sys, m_activity.m_deviceList.get(0));
        assertSame(offline, m_activity.m_deviceList.get(1));
        assertEquals(2, list(R.id.listDevices).getAdapter().getCount());
    }

    /**
     * Checks the latest AlertDialog is the delete prompt, clicks the given button, then idles the
     * main looper so work the click posts runs before the test asserts.
     */
    private static void clickDialog(int _button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void masterSchedulesShowNameStateUsageAndWaterSense() {
        MasterSchedule fixed = m_sys.m_masterSchedules.get(0);
        fixed.m_sName = "Lawn";
        fixed.m_isEnabled = true;
        fixed.m_runSecs[0] = 600;
        fixed.m_runSecs[1] = 300;
        fixed.m_repeatDays[0] = fixed.m_repeatDays[2] = fixed.m_repeatDays[4] = true;
        m_sys.m_zones.get(0).m_AvgFlowRateLearn_GalPerMin = 2.0;
        m_sys.m_zones.get(1).m_AvgFlowRateLearn_GalPerMin = 4.0;
        // Schedules 1 and 2 are set to type 1, which shows the drop icon instead of the usage
        // text.
        m_sys.m_masterSchedules.get(1).m_type = 1;
        m_sys.m_masterSchedules.get(2).m_type = 1;
        m_sys.m_masterSchedules.get(2).m_isEnabled = true;

        View row = row(R.id.listMasterSch, 0);
        assertEquals("Lawn", text(row, R.id.textMasterName));
        // The checkbox's own text carries the state: Active when enabled, Off when not.
        assertEquals("Active", text(row, R.id.checkboxMasterSchEnabled));
        assertTrue(((CheckBox) row.findViewById(R.id.checkboxMasterSchEnabled)).isChecked());
        assertEquals(View.GONE, visibility(row, R.id.ivMasterScheduleListWaterSense));
        assertEquals(View.VISIBLE, visibility(row, R.id.textMasterListScheduleWaterUsage));
        // (600 s / 60 * 2 GPM + 300 s / 60 * 4 GPM) = 40 gallons at the default throttle of 100,
        // times 3 repeat days = 120; the day has one decimal and the week none.
        assertEquals("Day-40.0 Week-120", text(row, R.id.textMasterListScheduleWaterUsage));
        // Rows 0 and 1 take colorCode0 and colorCode1 as background, matching their positions.
        assertEquals(m_activity.getColor(R.color.colorCode0), ((ColorDrawable) row.getBackground()).getColor());

        row = row(R.id.listMasterSch, 1);
        assertEquals("Off", text(row, R.id.checkboxMasterSchEnabled));
        assertFalse(((CheckBox) row.findViewById(R.id.checkboxMasterSchEnabled)).isChecked());
        assertEquals(View.VISIBLE, visibility(row, R.id.ivMasterScheduleListWaterSense));
        assertEquals(R.drawable.water_drop_small_outline, image(row, R.id.ivMasterScheduleListWaterSense));
        assertEquals(View.GONE, visibility(row, R.id.textMasterListScheduleWaterUsage));
        assertEquals(m_activity.getColor(R.color.colorCode1), ((ColorDrawable) row.getBackground()).getColor());
        // With type 1, an enabled schedule gets the filled drop, a disabled one the outline.
        assertEquals(R.drawable.water_drop_small_filled, image(row(R.id.listMasterSch, 2), R.id.ivMasterScheduleListWaterSense));
    }

    @Test
    public void manualControlShowsFlowRunStateAndFlowMeter() {
        Zone running = m_sys.m_zones.get(0);
        running.m_ZoneName = "Roses";
        running.m_fFlowRate_galpermin = 2.54;
        running.m_fFlowTotalToday_gal = 10.0;
        running.m_fFlowTotalWhileOn_gal = 2.5;
        running.m_ZoneTimeOn_secs = 30;
        running.m_isZoneRunning = true;
        running.m_ZoneRunButtonText = "On";
        running.m_isFlowMeterDetectPending = true;
        m_sys.m_zones.get(1).m_isFlowMeterDetectPending = true;
        m_sys.m_zones.get(2).m_isFlowMeterInstalled = true;
        m_sys.m_zones.get(4).m_Type = 6;

        View row = row(R.id.listManualCtrl, 0);
        assertEquals("Roses", text(row, R.id.textStationName));
        // 2.54 GPM is shown to one decimal as 2.5.
        assertEquals("Flow: 2.5 GPM", text(row, R.id.textFlowRate));
        // The today figure adds the while-on amount to the day total: 10.0 + 2.5 = 12.5.
        assertEquals("Today: 12.5 Gal.", text(row, R.id.textTotalFlow));
        assertEquals("30 Secs", text(row, R.id.textViewTimeOn));
        assertTrue(((ToggleButton) row.findViewById(R.id.toggleButtonStationRun)).isChecked());
        assertEquals("On", text(row, R.id.toggleButtonStationRun));
        // Pending detection on a running zone shows the progress bar and detect icon and hides the
        // status icon, run toggle and settings button.
        assertEquals(View.VISIBLE, visibility(row, R.id.progressFlowMeterStatusBar));
        assertEquals(View.VISIBLE, visibility(row, R.id.ivFlowMeterDetect));
        assertEquals(View.GONE, visibility(row, R.id.imageFlowMeterStatus));
        assertEquals(View.GONE, visibility(row, R.id.toggleButtonStationRun));
        assertEquals(View.GONE, visibility(row, R.id.btnMoreZoneSettings));

        row = row(R.id.listManualCtrl, 1);
        // Pending detection on a zone that is not running shows the unknown meter icon instead of
        // the progress bar, and the toggle stays visible reading Off.
        assertEquals(R.drawable.fm_unknown, image(row, R.id.imageFlowMeterStatus));
        assertEquals(View.GONE, visibility(row, R.id.progressFlowMeterStatusBar));
        assertEquals(View.VISIBLE, visibility(row, R.id.toggleButtonStationRun));
        assertEquals("Off", text(row, R.id.toggleButtonStationRun));
        assertFalse(((ToggleButton) row.findViewById(R.id.toggleButtonStationRun)).isChecked());
        // An installed meter gives fm_installed; zone 3, with neither flag, gives
        // fm_not_installed.
        assertEquals(R.drawable.fm_installed, image(row(R.id.listManualCtrl, 2), R.id.imageFlowMeterStatus));
        assertEquals(R.drawable.fm_not_installed, image(row(R.id.listManualCtrl, 3), R.id.imageFlowMeterStatus));

        // With zone type 6 the row shows the unused_small icon and hides every flow, time and
        // control widget.
        row = row(R.id.listManualCtrl, 4);
        assertEquals(R.drawable.unused_small, image(row, R.id.imageStationType));
        for (int id : new int[] {R.id.textFlowRate, R.id.textTotalFlow, R.id.textViewTimeOn, R.id.btnMoreZoneSettings,
                R.id.toggleButtonStationRun, R.id.imageFlowMeterStatus, R.id.progressFlowMeterStatusBar})
        {
            assertEquals(View.GONE, visibility(row, id));
        }
    }

    @Test
    public void alertsJoinInOrderAndShowTheLearnedRate() {
        m_sys.m_zones.get(0).m_isLeakAlert = true;
        m_sys.m_zones.get(0).m_isLowFlowAlert = true;
        m_sys.m_zones.get(1).m_isHighFlowAlert = true;
        m_sys.m_zones.get(1).m_isShutoffAlert = true;
        m_sys.m_zones.get(2).m_AvgFlowRateLearn_GalPerMin = 0.0;
        m_sys.m_zones.get(2).m_AvgFlowRateLastRun_GalPerMin = 3.2;

        View row = row(R.id.listAlerts, 0);
        // Alert names are joined with commas in a fixed order and end in "Detected !"; row 0's
        // icon is the leak one.
        assertEquals("Leak, Low Flow Detected !", text(row, R.id.textViewAlertTypes));
        assertEquals(R.drawable.leak_alert, image(row, R.id.imageViewAlertIcon));
        // The shutoff flag reads as Very High Flow.
        assertEquals("High Flow, Very High Flow Detected !", text(row(R.id.listAlerts, 1), R.id.textViewAlertTypes));
        row = row(R.id.listAlerts, 2);
        // Zone 2 has no alert flags, so it reads No Alerts with the ok icon; its learned rate of
        // 0.0 is shown as ?, while the last run shows 3.2.
        assertEquals("No Alerts", text(row, R.id.textViewAlertTypes));
        assertEquals(R.drawable.ok_green, image(row, R.id.imageViewAlertIcon));
        assertEquals("Typical ? GPM, Last Run 3.2 GPM", text(row, R.id.textViewAvgZoneFlow));
        // Zone 3 is untouched and shows the default 5.0 for both rates.
        assertEquals("Typical 5.0 GPM, Last Run 5.0 GPM", text(row(R.id.listAlerts, 3), R.id.textViewAvgZoneFlow));
    }

    @Test
    public void flowMetersShowPendingConnectedOrMissing() {
        m_sys.m_zones.get(0).m_isFlowMeterDetectPending = true;
        m_sys.m_zones.get(0).m_isFlowMeterInstalled = true;
        m_sys.m_zones.get(1).m_ZoneName = "Beds";
        m_sys.m_zones.get(1).m_isFlowMeterInstalled = true;
        m_sys.m_zones.get(1).m_iFlowMeterPosition = 2;

        // Pending wins over installed: zone 0 has both flags and shows Detection Pending; each
        // label is the 1-based zone number, name, CRLF, then the state.
        assertEquals("1: Zone\r\nDetection Pending...", text(row(R.id.listFlowMeters, 0), R.id.textViewZoneFlowMeter));
        // The meter position is shown 1-based as well, so position 2 reads Connected on 3.
        assertEquals("2: Beds\r\nConnected on 3", text(row(R.id.listFlowMeters, 1), R.id.textViewZoneFlowMeter));
        // Zone 2 has neither flag and keeps the default name Zone.
        assertEquals("3: Zone\r\nMissing", text(row(R.id.listFlowMeters, 2), R.id.textViewZoneFlowMeter));
    }

    @Test
    public void zoneSchedulesShowStartWeekdayRepeatWeatherAndRunTime() {
        // Weekday 0 is shown as All while 7 is Sun; 12 repeat hours read as Every 12 Hours, not as
        // days.
        int[] weekdays = {1, 7, 0, 3, 5};
        int[] repeatHrs = {24, 48, 72, 168, 12};
        String[] starts = {"7:05 AM On Mon", "7:05 AM On Sun", "7:05 AM On All", "7:05 AM On Wed", "7:05 AM On Fri"};
        String[] repeats = {"Every Day", "Every Other Day", "Every 3 Days", "Every Week", "Every 12 Hours"};
        for (int ii = 0; ii < weekdays.length; ii++)
        {
            ZoneSch sch = new ZoneSch();
            sch.m_StartHr = 7;
            sch.m_startMin = 5;
            sch.m_weekday = weekdays[ii];
            sch.m_repeatHrs = repeatHrs[ii];
            sch.m_isWeatherEnabled = ii == 0;
            sch.m_runMin = 15;
            // Schedules go on zone 0 only, since that is the list onCreate gave the zone schedule
            // adapter.
            m_sys.m_zones.get(0).m_zoneSchList.add(sch);
        }
        for (int ii = 0; ii < weekdays.length; ii++)
        {
            View row = row(R.id.listZoneSch, ii);
            assertEquals(starts[ii], text(row, R.id.textZoneSchStartTime));
            assertEquals(repeats[ii], text(row, R.id.textZoneSchRepeat));
            // Only the first schedule has weather checking on, shown as Active; the rest read Off.
            assertEquals(ii == 0 ? "Active" : "Off", text(row, R.id.textZoneSchWeatherCheck));
            assertEquals("15 Min.", text(row, R.id.textZoneRunTime));
        }
    }

    @Test
    public void weatherLocationsShowNameDescriptionAndKnownIcons() {
        WeatherLocation sunny = new WeatherLocation();
        sunny.m_sName = "Austin";
        sunny.m_sCountry = "US";
        sunny.m_oWeatherCondition.m_sDescription = "Sunny";
        sunny.m_oWeatherCondition.m_sIconCode = "1";
        WeatherLocation unknown = new WeatherLocation();
        unknown.m_oWeatherCondition.m_sIconCode = "9";
        m_activity.m_weatherLocationList.add(sunny);
        m_activity.m_weatherLocationList.add(unknown);

        View row = row(R.id.listWeatherLocations, 0);
        // Name and country are joined with a comma and a space.
        assertEquals("Austin, US", text(row, R.id.textViewWeatherLocationListName));
        assertEquals("Sunny", text(row, R.id.textViewWeatherLocationListMain));
        assertEquals(R.drawable.aw01s, image(row, R.id.imageViewWeatherLocationListIcon));
        // Icon code 9 leaves the row's icon with no drawable at all.
        assertNull(((ImageView) row(R.id.listWeatherLocations, 1).findViewById(R.id.imageViewWeatherLocationListIcon)).getDrawable());

        sunny.m_oWeatherCondition.m_sIconCode = "9";
        // For code 9 GetIconImageResource returns false and keeps the earlier aw01s id; for 44 it
        // returns true and updates the id.
        assertFalse(sunny.m_oWeatherCondition.GetIconImageResource());
        assertEquals(R.drawable.aw01s, sunny.m_oWeatherCondition.m_iImageResourceID);
        sunny.m_oWeatherCondition.m_sIconCode = "44";
        assertTrue(sunny.m_oWeatherCondition.GetIconImageResource());
        assertEquals(R.drawable.aw44s, sunny.m_oWeatherCondition.m_iImageResourceID);
    }
}
