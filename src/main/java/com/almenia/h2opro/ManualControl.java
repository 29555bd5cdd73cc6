/*
 * Holds the live state of one station under manual control: its name, whether it runs, its current
 * flow rate and its total flow. The getters hand the flow values back as text.
 */
package com.almenia.h2opro;

public class ManualControl {
    String m_stationName = "";
    boolean m_isStationRunning = false;
    double m_stationFlowRate = 0.0;//The flow rate of the running station
    double m_stationTotalFlow = 0.0;//The total flow
    /**
     * Not set by the constructor, so it stays false unless it is assigned elsewhere.
     */
    boolean m_isGallonsNotLitters;

    public ManualControl(String _stationName, boolean _isRunning, double _stationFlowRate, double _stationTotalFlow)
    {
        m_stationName = _stationName;
        m_isStationRunning = _isRunning;
        m_stationFlowRate = _stationFlowRate;
        m_stationTotalFlow = _stationTotalFlow;
    }

    public String getStationName()
    {
        return m_stationName;
    }

    public boolean getIsStationRunning()
    {
        return m_isStationRunning;
    }

    public String getStationFlowRate()
    {
        // Double.toString gives the plain decimal form, e.g. 2.5 gives "2.5" and 3.0 gives "3.0".
        return Double.toString(m_stationFlowRate);
    }

    public String getStationTotalFlow()
    {
        return Double.toString(m_stationTotalFlow);
    }

    public void setStationName(String _name)
    {
        m_stationName = _name;
    }

    public void setIsStationRunning(boolean _running)
    {
        m_isStationRunning = _running;
    }

    public void setStationFlowRate(double _flow)
    {
        m_stationFlowRate = _flow;
    }

    public void setStationTotalFlow(double _flow)
    {
        m_stationTotalFlow = _flow;
    }
}
