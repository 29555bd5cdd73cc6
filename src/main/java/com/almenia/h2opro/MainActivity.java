/*
 * Creates one controller system at startup, puts it in the saved device list, and gives each list
 * view an adapter built over that system's own list objects. The master schedule, manual control,
 * alert and flow meter lists all read the same system, while the zone schedule list is given only
 * zone 0's schedules.
 */
package com.almenia.h2opro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

//Launcher: creates the controller system and hands its lists to the list adapters
public class MainActivity extends Activity {

    /**
     * The controller whose zones and schedules the screens show; it is also entry 0 of
     * m_deviceList.
     */
    H2OProSys m_H2OProSys;
    ArrayList<H2OProSys> m_deviceList = new ArrayList<H2OProSys>();//Saved devices
    /**
     * onCreate leaves this empty, so the weather list has no rows until entries are added.
     */
    ArrayList<WeatherLocation> m_weatherLocationList = new ArrayList<WeatherLocation>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        m_H2OProSys = new H2OProSys();
        // Adding the same object, not a copy, means a device row and the schedule and zone lists
        // all refer to one system.
        m_deviceList.add(m_H2OProSys);

        ((ListView) findViewById(R.id.listDevices)).setAdapter(new DeviceListAdapter(this, R.layout.list_view_devices, m_deviceList));
        ((ListView) findViewById(R.id.listMasterSch)).setAdapter(new MasterSchListAdapter(this, R.layout.list_view_master_sch, m_H2OProSys.m_masterSchedules, m_H2OProSys));
        ((ListView) findViewById(R.id.listManualCtrl)).setAdapter(new ZoneControlAdapter(this, R.layout.list_view_manual_ctrl, m_H2OProSys.m_zones));
        ((ListView) findViewById(R.id.listAlerts)).setAdapter(new ZoneAlertAdapter(this, R.layout.list_view_alerts, m_H2OProSys.m_zones));
        ((ListView) findViewById(R.id.listFlowMeters)).setAdapter(new ZoneFlowMeterAdapter(this, R.layout.list_view_flow_meters, m_H2OProSys.m_zones));
        ((ListView) findViewById(R.id.listZoneSch)).setAdapter(new ZoneSchAdapter(this, R.layout.list_view_zone_sch, m_H2OProSys.m_zones.get(0).m_zoneSchList));
        ((ListView) findViewById(R.id.listWeatherLocations)).setAdapter(new WeatherLocationListAdapter(this, R.layout.weather_location_list_view, m_weatherLocationList));
    }
}
