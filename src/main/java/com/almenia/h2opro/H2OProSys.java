package com.almenia.h2opro;

import java.util.ArrayList;

/**
 * One irrigation controller: its name, connection state, zones and master schedules. The adapters
 * are handed these same lists.
 */
public class H2OProSys {

    public enum ConnectionState { ACCESSIBLE, INACCESSIBLE, UNKNOWN }

    String          m_deviceName = "Controller";
    ConnectionState m_deviceAccessible = ConnectionState.UNKNOWN;//Unknown until a connection is tried
    ArrayList<Zone> m_zones = new ArrayList<Zone>();//Fixed at 8 zones, as MasterSchedule is
    ArrayList<MasterSchedule> m_masterSchedules = new ArrayList<MasterSchedule>();//One for each colour code

    H2OProSys()
    {
        for (int ii = 0; ii < 8; ii++)
        {
            m_zones.add(new Zone(ii));
        }
        for (int ii = 0; ii < 5; ii++)
        {
            m_masterSchedules.add(new MasterSchedule(ii));
        }
    }

    public String getDeviceName()
    {
        return m_deviceName;
    }

    public ConnectionState getDeviceAccessible()
    {
        return m_deviceAccessible;
    }

    //Gallons a day: each zone's run minutes times its learned flow, scaled by the throttle
    public double GetWaterUsagePerDay(int _iMasterSch)
    {
        MasterSchedule sch = m_masterSchedules.get(_iMasterSch);
        double fGallons = 0.0;
        for (int ii = 0; ii < 8; ii++)
        {
            fGallons += sch.m_runSecs[ii] / 60.0 * m_zones.get(ii).m_AvgFlowRateLearn_GalPerMin;
        }
        return fGallons * sch.m_iScheduleThrottle / 100.0;
    }

    //Gallons a week: the day's usage times the number of repeat days set
    public double GetWaterUsagePerWeek(int _iMasterSch)
    {
        int iDays = 0;
        for (boolean isDaySet : m_masterSchedules.get(_iMasterSch).m_repeatDays)
        {
            if (isDaySet) {iDays++;}
        }
        return GetWaterUsagePerDay(_iMasterSch) * iDays;
    }
}
