package com.almenia.h2opro;

//Class is used to extract the Hour and Minute from a string formatted as Hour:Minute AM/PM
//The class output is an array[0]=hour 0-23, array[1]=minute 0-59
public class ConvertTime {
    /**
     * Inverse of getHourMin. Turns 24-hour values into "h:mm AM/PM": (13,5) gives "1:05 PM" and
     * (0,0) gives "12:00 AM".
     */
    public String getString(int _Hour24,int _Minute)
    {
        int iHour = _Hour24;
        boolean isPM = false;
        if (iHour == 0)
        {
            iHour = 12;
        }
        else {
            //Record if in PM or AM
            if (iHour > 11) {
                isPM = true;
            }
            //Transform the 24 hour value into an am/pm value
            if (iHour > 12) {
                iHour = iHour - 12;
            }
        }
        //Hour to string
        String sHour = Integer.toString(iHour);
        //Format the minutes correctly
        String sMinute = Integer.toString(_Minute);
        //Cases to handle: 3:5 ==>3:05 and 3:0 ==>3:00
        if (_Minute < 10)
        {
            sMinute = "0" + sMinute;
        }
        return sHour+":"+sMinute+" "+((isPM)? "PM":"AM");
    }
    //Generate the hour and minutes from a String
    public int[] getHourMin(String _time)
    {
        // Expects "h:mm AM" or "h:mm PM". Fewer than three tokens throws, and so do non-numeric
        // hour or minute. Any third token without "PM" counts as AM. "7:30 PM" yields {19, 30}.
        int aHourMin[] = new int[2];
        //Chop the string up
        String sChopped[] = _time.split("[: ]+");
        //Extract the hour and minutes
        int iHour = Integer.parseInt(sChopped[0]);
        int iMinutes = Integer.parseInt(sChopped[1]);
        //Check if AM or PM
        if (sChopped[2].contains("PM"))
        {
            //Must be PM 12:00 stays 12:00 but 1:00 becomes 13:00
            iHour = iHour + 12;
            if (iHour == 24)
            {
                iHour = 12;
            }
        }
        else
        {
            //Must be AM 12:00 becomes 0:00 and 1:00 is 1:00
            if (iHour == 12)
            {
                iHour = 0;
            }
        }
        //Return the two data points
        aHourMin[0]=iHour;
        aHourMin[1]=iMinutes;
        return aHourMin;
    }
}
