package com.almenia.h2opro;

/**
 * One master schedule, plus the comma-separated command strings that send it to the device. Zone
 * arrays are fixed at 8, so zone numbers passed in must be 0-7.
 */
public class MasterSchedule {

    boolean[] m_repeatDays= new boolean[7];//One flag for each day of the week
    int       m_repeatCode;//Code that represents a common repeat pattern
    int       m_start24Hr;//Start 24 hour Hour 0-23 times
    int       m_startMin;//Start minute 0-59
    int[]     m_runSecs = new int[8];//Run time in seconds for each zone
    String[]  m_zoneNames = new String[8];//Array of zone names. This is forcing a fixed number of 8 zones
    boolean   m_isWeatherEnabled;
    boolean   m_isEnabled;
    String    m_sName;
    boolean   m_isLearnComplete;
    int       m_iDeviceSchIndex;//Schedule index on the device, used in every command
    int       m_type;//0 = Fixed, 1= WaterSense
    int       m_iScheduleThrottle;//% of full schedule run 100 = full cycle

    //This constructor sets default values to be displayed
    MasterSchedule(int _iDeviceSchIndex)
    {
        m_sName = "";
        m_isEnabled = false;
        m_isWeatherEnabled = false;
        m_isLearnComplete = false;
        m_type = 0;

        //Run through all the zones
        for (int ii = 0; ii <8; ii++)
        {
            m_runSecs[ii] = 0;//No time for any zones
            // Default names count from "Zone 0".
            m_zoneNames[ii] = "Zone " + ii;
        }
        //Repeat schedule
        m_repeatCode = 0;
        //Zero all the repeat days
        for (int ii = 0; ii < 7; ii++)
        {
            m_repeatDays[ii] = false;//Turn off all the days
        }
        m_start24Hr = 5;//5:00AM
        m_startMin = 0;
        m_iDeviceSchIndex = _iDeviceSchIndex;
        m_iScheduleThrottle = 100;//100% Full schedule should run.
    }

    //Generate the command string that sets the schedule
    public String getSMSCmdString(boolean isWithEnabledFlag)
    {
        String sDelimiter = ",";
        // Field order is: SMS, index, type, weather, repeat code, day bits, hour, minute, enabled,
        // name, throttle. For example: "SMS,2,0,1,0,69,5,0,1,Lawn,100".
        String sCmdString = "SMS,"+ m_iDeviceSchIndex + sDelimiter;
        //Type
        sCmdString += Integer.toString(m_type) + sDelimiter;
        //Weather
        if (m_isWeatherEnabled)
        {
            sCmdString+="1"+sDelimiter;
        }
        else
        {
            sCmdString+="0"+sDelimiter;
        }
        //Repeat code
        sCmdString += Integer.toString(m_repeatCode)+sDelimiter;
        //Repeat days packed into one value, one bit per day
        int iDayByte =0;
        // Day index n sets bit n, giving 0-127. Days 0, 2 and 6 give 1+4+64 = 69.
        if (m_repeatDays[0]){iDayByte += 0x01;}
        if (m_repeatDays[1]){iDayByte += 0x02;}
        if (m_repeatDays[2]){iDayByte += 0x04;}
        if (m_repeatDays[3]){iDayByte += 0x08;}
        if (m_repeatDays[4]){iDayByte += 0x10;}
        if (m_repeatDays[5]){iDayByte += 0x20;}
        if (m_repeatDays[6]){iDayByte += 0x40;}
        sCmdString+=Integer.toString(iDayByte)+sDelimiter;
        //24 Hour start hour
        sCmdString+=Integer.toString(m_start24Hr)+sDelimiter;
        //Minutes start minute 0-59
        sCmdString+=Integer.toString(m_startMin)+sDelimiter;
        //Enable Flag - Turn on the schedule
        if (isWithEnabledFlag)
        {
            // m_isEnabled is only sent when isWithEnabledFlag is true; otherwise this field is
            // always 0.
            if (m_isEnabled) {
                sCmdString += "1" + sDelimiter;
            } else {
                sCmdString += "0" + sDelimiter;
            }
        }
        else
        {
            //Hard coded off
            sCmdString += "0" + sDelimiter;

        }
        //Schedule Name
        sCmdString += m_sName;
        //Throttle
        sCmdString+= sDelimiter + m_iScheduleThrottle;
        // The name goes in unescaped between delimiters, so it must contain no comma for the
        // throttle to remain the last field.
        return sCmdString;
    }
    //Name
    public String getSMNCmdString()
    {
        //SMN,000,Vegi Garden
        String sDelimiter = ",";
        // The index is not zero-padded: index 3 gives "SMN,3,Vegi Garden".
        String sCmdString = "SMN,"+ m_iDeviceSchIndex + sDelimiter;
        //Schedule Name
        sCmdString += m_sName;
        return sCmdString;
    }
    //Enable/Disable
    public String getSMECmdString()
    {
        String sDelimiter = ",";
        String sCmdString = "SME,"+ m_iDeviceSchIndex;
        if (m_isEnabled)
        {
            sCmdString +=sDelimiter+"1";
        }
        else
        {
            sCmdString +=sDelimiter+"0";
        }
        return sCmdString;
    }
    //Update Master schedule command
    public String getSMUCmdString()
    {
        //SMU,000,0
        String sDelimiter = ",";
        String sCmdString = "SMU,"+ m_iDeviceSchIndex + sDelimiter;
        // The second field of SMU is always 0.
        sCmdString += "0";
        return sCmdString;
    }
    //Set Station Minutes
    public String getSMZCmdString(int _iZoneNumber)
    {
        // Seconds are truncated by integer division, so 150 s is sent as 2. SMR sends the exact
        // seconds.
        String sDelimiter = ",";
        //SMZ,000,2,35
        String sCmdString = "SMZ,"+ m_iDeviceSchIndex + sDelimiter;
        //Zone
        sCmdString += _iZoneNumber + sDelimiter;
        //Station Minutes
        //m_runSecs is in seconds, convert to minutes
        sCmdString += m_runSecs[_iZoneNumber]/60;

        return sCmdString;
    }
    //Set Station Seconds
    public String getSMRCmdString(int _iZoneNumber)
    {
        String sDelimiter = ",";
        //SMR,000,3,45
        String sCmdString = "SMR,"+ m_iDeviceSchIndex + sDelimiter;
        //Zone
        sCmdString += _iZoneNumber + sDelimiter;
        //Station Seconds
        sCmdString += m_runSecs[_iZoneNumber];

        return sCmdString;
    }
    //Weather enable/disable uses SWE command
    public String getSWECmdString()
    {
        //SWE,000,0
        String sDelimiter = ",";
        String sCmdString;
        if (m_isWeatherEnabled)
        {
            sCmdString = "SWE," + m_iDeviceSchIndex + sDelimiter;
            sCmdString += "1";
        }
        else
        {
            sCmdString = "SWE,"+ m_iDeviceSchIndex + sDelimiter;
            sCmdString += "0";
        }
        return sCmdString;
    }
}
