/*
 * Holds the current weather for a location as a description, an icon code and recent rainfall, and
 * maps the icon code to a drawable resource. GetIconImageResource must run before
 * m_iImageResourceID is read, since nothing else in the class sets it. The list adapter calls it
 * and uses the id only when it returns true.
 */
package com.almenia.h2opro;

public class WeatherCondition {
    public WeatherCondition() {
        // These defaults leave the icon id at 0 until a known code is matched.
        this.m_iImageResourceID = 0;
        this.m_sDescription = "";
        this.m_sIconCode = "";
        this.m_fRainInLast24Hours_in = 0.0;
        this.m_fRainInLastHour_in = 0.0;
    }

    /**
     * Drawable id for the icon. It is written only by GetIconImageResource and is left unchanged
     * when the code is not recognised.
     */
    int m_iImageResourceID;
    String m_sDescription;
    /**
     * Icon code compared as text in GetIconImageResource; it must be non-null there, since matches
     * is called on it.
     */
    String m_sIconCode;
    double m_fRainInLast24Hours_in;//Inches of rainfall in the last 24 hours
    double m_fRainInLastHour_in;  //Rain in the past hour

    //Locate the resource for the image id
    public boolean GetIconImageResource()
    {
        boolean bIconFoundImageRc = false;
        // String.matches tests the whole string against a regular expression, and these patterns
        // are plain digits, so each test is an exact match. For code "12", the test for "1" fails,
        // the one for "12" sets aw12s, and no later test matches. Padded forms such as "07" or "
        // 7" match nothing.
        if (this.m_sIconCode.matches("1"))
        {
            // Each branch sets the id and the flag but does not return, so every remaining test is
            // still evaluated. At most one can succeed because the patterns are distinct whole
            // strings.
            this.m_iImageResourceID = R.drawable.aw01s;
            bIconFoundImageRc = true;

        }
        if (this.m_sIconCode.matches("2"))
        {
            this.m_iImageResourceID = R.drawable.aw02s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("3"))
        {
            this.m_iImageResourceID = R.drawable.aw03s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("4"))
        {
            this.m_iImageResourceID = R.drawable.aw04s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("5"))
        {
            this.m_iImageResourceID = R.drawable.aw05s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("6"))
        {
            this.m_iImageResourceID = R.drawable.aw06s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("7"))
        {
            this.m_iImageResourceID = R.drawable.aw07s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("8"))
        {
            this.m_iImageResourceID = R.drawable.aw08s;
            bIconFoundImageRc = true;
        }
        // There is no branch for 9 or 10, so those codes return false.
        if (this.m_sIconCode.matches("11"))
        {
            this.m_iImageResourceID = R.drawable.aw11s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("12"))
        {
            this.m_iImageResourceID = R.drawable.aw12s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("13"))
        {
            this.m_iImageResourceID = R.drawable.aw13s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("14"))
        {
            this.m_iImageResourceID = R.drawable.aw14s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("15"))
        {
            this.m_iImageResourceID = R.drawable.aw15s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("16"))
        {
            this.m_iImageResourceID = R.drawable.aw16s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("17"))
        {
            this.m_iImageResourceID = R.drawable.aw17s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("18"))
        {
            this.m_iImageResourceID = R.drawable.aw18s;
           bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("19"))
        {
            this.m_iImageResourceID = R.drawable.aw19s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("20"))
        {
            this.m_iImageResourceID = R.drawable.aw20s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("21"))
        {
            this.m_iImageResourceID = R.drawable.aw21s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("22"))
        {
            this.m_iImageResourceID = R.drawable.aw22s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("23"))
        {
            this.m_iImageResourceID = R.drawable.aw23s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("24"))
        {
            this.m_iImageResourceID = R.drawable.aw24s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("25"))
        {
            this.m_iImageResourceID = R.drawable.aw25s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("26"))
        {
            this.m_iImageResourceID = R.drawable.aw26s;
            bIconFoundImageRc = true;
        }
        // Codes 27 and 28 have no branch either and return false.
        if (this.m_sIconCode.matches("29"))
        {
            this.m_iImageResourceID = R.drawable.aw29s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("30"))
        {
            this.m_iImageResourceID = R.drawable.aw30s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("31"))
        {
            this.m_iImageResourceID = R.drawable.aw31s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("32"))
        {
            this.m_iImageResourceID = R.drawable.aw32s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("33"))
        {
            this.m_iImageResourceID = R.drawable.aw33s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("34"))
        {
            this.m_iImageResourceID = R.drawable.aw34s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("35"))
        {
            this.m_iImageResourceID = R.drawable.aw35s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("36"))
        {
            this.m_iImageResourceID = R.drawable.aw36s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("37"))
        {
            this.m_iImageResourceID = R.drawable.aw37s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("38"))
        {
            this.m_iImageResourceID = R.drawable.aw38s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("39"))
        {
            this.m_iImageResourceID = R.drawable.aw39s;
            bIconFoundImageRc = true;
        }
        // Codes 40 to 44 follow the same pattern; 44 is the highest code with an image, so any
        // code above it returns false.
        if (this.m_sIconCode.matches("40"))
        {
            this.m_iImageResourceID = R.drawable.aw40s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("41"))
        {
            this.m_iImageResourceID = R.drawable.aw41s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("42"))
        {
            this.m_iImageResourceID = R.drawable.aw42s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("43"))
        {
            this.m_iImageResourceID = R.drawable.aw43s;
            bIconFoundImageRc = true;
        }
        if (this.m_sIconCode.matches("44"))
        {
            this.m_iImageResourceID = R.drawable.aw44s;
            bIconFoundImageRc = true;
        }
        // False means no branch matched, and m_iImageResourceID then keeps its earlier value: 0
        // from the constructor, or an id set by a previous call.
        return bIconFoundImageRc;
    }
}
