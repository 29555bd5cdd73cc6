/*
 * Checks the comma-separated commands MasterSchedule builds from its fields, each with the command
 * code first and the schedule index second.
 */
package com.almenia.h2opro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MasterScheduleTest {

    @Test
    public void commandsCarryTheScheduleFields() {
        MasterSchedule sch = new MasterSchedule(2);
        sch.m_isWeatherEnabled = true;
        sch.m_isEnabled = true;
        sch.m_sName = "Lawn";
        sch.m_repeatDays[0] = sch.m_repeatDays[2] = sch.m_repeatDays[6] = true;
        sch.m_runSecs[3] = 150;

        // Repeat days 0, 2 and 6 give 69 = 1 + 4 + 64, so day n is bit n; the ninth field is 1
        // with true and 0 with false here.
        assertEquals("SMS,2,0,1,0,69,5,0,1,Lawn,100", sch.getSMSCmdString(true));
        assertEquals("SMS,2,0,1,0,69,5,0,0,Lawn,100", sch.getSMSCmdString(false));
        assertEquals("SMN,2,Lawn", sch.getSMNCmdString());
        assertEquals("SME,2,1", sch.getSMECmdString());
        assertEquals("SMU,2,0", sch.getSMUCmdString());
        assertEquals("SMZ,2,3,2", sch.getSMZCmdString(3));
        // SMR carries the zone index and that zone's run seconds, 150.
        assertEquals("SMR,2,3,150", sch.getSMRCmdString(3));
        assertEquals("SWE,2,1", sch.getSWECmdString());
    }

    @Test
    public void commandsFollowChangedSettings() {
        MasterSchedule sch = new MasterSchedule(4);
        sch.m_type = 1;
        sch.m_repeatCode = 3;
        sch.m_start24Hr = 18;
        sch.m_startMin = 45;
        sch.m_iScheduleThrottle = 80;
        sch.m_sName = "Beds";
        for (int ii = 0; ii < 7; ii++) {sch.m_repeatDays[ii] = true;}

        // All seven days give 127, the throttle 80 replaces the default 100, and with the schedule
        // not enabled the ninth field is 0 even for true.
        assertEquals("SMS,4,1,0,3,127,18,45,0,Beds,80", sch.getSMSCmdString(true));
        assertEquals("SME,4,0", sch.getSMECmdString());
        // Weather checking was never enabled here, so SWE ends in 0.
        assertEquals("SWE,4,0", sch.getSWECmdString());
    }
}
