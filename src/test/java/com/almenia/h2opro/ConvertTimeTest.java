/*
 * Checks ConvertTime in both directions between 24-hour hour and minute values and 12-hour strings
 * ending in AM or PM.
 */
package com.almenia.h2opro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ConvertTimeTest {

    @Test
    public void getStringWritesTwelveHourTime() {
        ConvertTime convert = new ConvertTime();
        // Hour 0 is written as 12 AM and hour 12 as 12 PM; minutes are zero-padded, hours are not.
        assertEquals("12:00 AM", convert.getString(0, 0));
        assertEquals("9:45 AM", convert.getString(9, 45));
        assertEquals("12:30 PM", convert.getString(12, 30));
        assertEquals("1:05 PM", convert.getString(13, 5));
    }

    @Test
    public void getHourMinReadsTwelveHourTime() {
        ConvertTime convert = new ConvertTime();
        assertArrayEquals(new int[] {0, 0}, convert.getHourMin("12:00 AM"));
        assertArrayEquals(new int[] {9, 45}, convert.getHourMin("9:45 AM"));
        assertArrayEquals(new int[] {12, 30}, convert.getHourMin("12:30 PM"));
        // PM adds 12 to the hour (7 to 19) except at 12 PM, which stays 12.
        assertArrayEquals(new int[] {19, 30}, convert.getHourMin("7:30 PM"));
        // A string with no AM or PM part is not given a default; it ends in
        // ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> convert.getHourMin("7:30"));
    }
}
