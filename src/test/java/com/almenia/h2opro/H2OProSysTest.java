/*
 * Checks that daily use sums run minutes times learned flow and applies the throttle percentage,
 * and that weekly use multiplies it by the repeat days set.
 */
package com.almenia.h2opro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class H2OProSysTest {

    @Test
    public void waterUsageScalesByThrottleAndRepeatDays() {
        H2OProSys sys = new H2OProSys();
        // Only zones 0 and 7 get run seconds, so the other six add nothing to the sum.
        MasterSchedule sch = sys.m_masterSchedules.get(2);
        sch.m_runSecs[0] = 600;
        sch.m_runSecs[7] = 300;
        sch.m_iScheduleThrottle = 50;
        sch.m_repeatDays[1] = sch.m_repeatDays[3] = sch.m_repeatDays[6] = true;
        sys.m_zones.get(0).m_AvgFlowRateLearn_GalPerMin = 2.0;
        sys.m_zones.get(7).m_AvgFlowRateLearn_GalPerMin = 4.0;

        //(10 min * 2 GPM + 5 min * 4 GPM) * 50% = 20 gallons a day, on 3 days a week
        assertEquals(20.0, sys.GetWaterUsagePerDay(2), 1e-9);
        assertEquals(60.0, sys.GetWaterUsagePerWeek(2), 1e-9);
        // Schedule 0 has no repeat days set, so its week is zero whatever its day figure.
        assertEquals(0.0, sys.GetWaterUsagePerWeek(0), 1e-9);
    }
}
