package com.almenia.h2opro;

//Location data for a weather station
public class WeatherLocation {
    public WeatherLocation() {
        // The adapter reads these fields directly, and these defaults keep them non-null.
        m_oWeatherCondition = new WeatherCondition();
        m_sName = "";
        m_sCountry = "";
        m_sLocationkey = "";
        m_sPostalCode = "";
    }
    WeatherCondition m_oWeatherCondition;//Condition
    String m_sName;   //Location name
    String m_sLocationkey;     //Location key
    String m_sCountry; //admin area country
    String m_sPostalCode; //Postal code
}
