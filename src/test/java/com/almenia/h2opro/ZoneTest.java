/*
 * Checks Zone's water-budget math and the SWS, SWP and other command strings built from it, on
 * zone index 3 under the US locale. The SWS tests trace each field from soil, slope, shade, area
 * and enhanced values, and the last test shows decimals keep a point even when the default locale
 * writes commas.
 */
package com.almenia.h2opro;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

public class ZoneTest {

    //Fescue's monthly coefficients, January first, as Zone's vegetation table lists them
    static final double[] FESCUE = {0.61, 0.69, 0.77, 0.84, 0.90, 0.93, 0.93, 0.89, 0.83, 0.75, 0.67, 0.59};

    Zone m_zone;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        // Index 3 appears as the second field of every command.
        m_zone = new Zone(3);
    }

    @Test
    public void swsFromTablesForShadedGrass() {
        Zone.WaterSense ws = m_zone.m_waterSense;
        ws.isWaterSenseMode = true;
        ws.soilTexture = "Loam";
        ws.areaShade_prct = 40;
        ws.areaSlope_prct = 5;
        ws.area_sqft = 500;

        // Vegetation stays at its default, so the coefficient follows the FESCUE row for the
        // current month.
        String sws = m_zone.getSWSCmdString();
        // The coefficient is taken from the output because it depends on the month; the rest of
        // the string is compared exactly.
        String coefficient = sws.split(",")[3];
        //40% shade: (100 - 50 * 0.4 * 87.738 / 100) / 100 = 0.8245 of this month's coefficient
        assertEquals(FESCUE[Calendar.getInstance().get(Calendar.MONTH)] * 0.824524, Double.parseDouble(coefficient), 0.00006);
        //RZWWS 0.38 * 0.17 * 254 = 16.41 mm; 500 sq ft = 46.451 m2; APR 5 / 500 * 96.25 = 0.9625 in/hr
        //over Loam's 0.35 intake at 4-6% slope: 0.25 * 60 / 0.6125 = 24.5 min, capped at 20
        assertEquals("SWS,3,1," + coefficient + ",16.41,0.00,0.750,46.451,1.000,20", sws);
    }

    @Test
    public void swsInEnhancedModeUsesTheEnteredValues() {
        Zone.WaterSense ws = m_zone.m_waterSense;
        ws.m_waterSenseEnhanced.isEnhancedMode = true;
        ws.m_waterSenseEnhanced.cropCoefficient = 0.8;
        ws.m_waterSenseEnhanced.allowableDepletion_prct = 50;
        ws.m_waterSenseEnhanced.availableWater = 0.15;
        ws.m_waterSenseEnhanced.rootZoneDepth_mm = 300;
        // Moisture 1.234 is sent with two decimals as 1.23, and the 80% adjust as the fraction
        // 0.800.
        ws.moistureBalance_mm = 1.234;
        ws.waterSenseAdjust_prct = 80;

        //RZWWS 0.5 * 0.15 * 300 = 22.5; 1000 sq ft = 92.902 m2; APR 0.48125 is below Sand's 0.60, so 20 min
        assertEquals("SWS,3,0,0.8000,22.50,1.23,0.750,92.902,0.800,20", m_zone.getSWSCmdString());
    }

    @Test
    public void maxRunTimeAndCoefficientFollowSoilSlopeAndVegetation() {
        Zone.WaterSense ws = m_zone.m_waterSense;
        // Slope is left at its default, which falls in the 0-3% band.
        ws.soilTexture = "Clay";
        ws.area_sqft = 500;
        //0-3% slope: 0.20 * 60 / (0.9625 - 0.10) = 13.91 min
        assertEquals(13.913, m_zone.getMaxRunTime_min(), 0.001);
        //13% or more: 0.10 * 60 / 0.8625 = 6.96 min
        ws.areaSlope_prct = 13;
        assertEquals(6.957, m_zone.getMaxRunTime_min(), 0.001);
        //Shade lowers grass only
        ws.vegetation = "Citrus";
        // Citrus keeps its coefficient of 0.65 even with 40% shade.
        ws.areaShade_prct = 40;
        assertEquals(0.65, m_zone.getEvapoCoefficient(), 1e-9);
    }

    @Test
    public void swpSendsListPositionsAndFractions() {
        Zone.WaterSense ws = m_zone.m_waterSense;
        ws.soilTexture = "Silty Clay";
        ws.vegetation = "Woody Shrubs";
        ws.areaSlope_prct = 5;
        ws.areaShade_prct = 40;
        ws.m_waterSenseEnhanced.isEnhancedMode = true;
        ws.m_waterSenseEnhanced.allowableDepletion_prct = 55;
        ws.m_waterSenseEnhanced.availableWater = 0.17;
        ws.m_waterSenseEnhanced.rootZoneDepth_mm = 711.2;

        // Soil and vegetation go out as list positions (Silty Clay 5, Woody Shrubs 6), slope,
        // shade and depletion as four-decimal fractions, and enhanced mode as 1.
        assertEquals("SWP,3,5,6,0.0500,0.4000,1,0.5500,0.170,711.200", m_zone.getSWPCmdString());
        ws.soilTexture = "Mud";
        // An unknown soil name gives position 7 rather than an error.
        assertEquals(7, m_zone.getSoilTextureIndex());
    }

    @Test
    public void flowNameAndTypeCommands() {
        m_zone.m_AvgFlowRateLearn_GalPerMin = 2.5;
        m_zone.m_ZoneName = "Front Lawn";
        m_zone.m_Type = 5;

        // Learned flow is sent with two decimals, and the name as is, spaces included.
        assertEquals("SAF,3,2.50", m_zone.getSAFCmdString());
        assertEquals("SZN,3,Front Lawn", m_zone.getSZNCmdString());
        assertEquals("SZT,3,5", m_zone.getSZTCmdString());
    }

    @Test
    public void commandsKeepDecimalPointsInACommaLocale() {
        // The German locale writes decimal commas; the finally block restores US so later tests
        // keep their expected strings.
        Locale.setDefault(Locale.GERMANY);
        try {
            m_zone.m_waterSense.m_waterSenseEnhanced.isEnhancedMode = true;
            m_zone.m_waterSense.m_waterSenseEnhanced.cropCoefficient = 0.8;
            // With only enhanced mode and the coefficient set, the budget fields are zero and the
            // rest are defaults: 1000 sq ft as 92.902 m2, adjust 1.000 and the 20 minute cap.
            assertEquals("SWS,3,0,0.8000,0.00,0.00,0.750,92.902,1.000,20", m_zone.getSWSCmdString());
            assertEquals("SWP,3,0,0,0.0000,0.0000,1,0.0000,0.000,0.000", m_zone.getSWPCmdString());
            // The default learned flow of 5.0 is sent as 5.00.
            assertEquals("SAF,3,5.00", m_zone.getSAFCmdString());
        } finally {
            Locale.setDefault(Locale.US);
        }
    }
}
