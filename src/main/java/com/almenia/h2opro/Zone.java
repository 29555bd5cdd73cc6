package com.almenia.h2opro;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds one controller zone's live state, flow data and WaterSense settings, and builds the
 * comma-separated command strings for it. Every command carries m_iDeviceZoneIndex as its first
 * field.
 */
public class Zone {
	
		// Flow totals per hour of the day
	  double [] m_flowHistTotal_Hr = new double[24];
	  ArrayList<ZoneSch> 	m_zoneSchList					= new ArrayList<ZoneSch>();
	  ArrayList<Double> 	m_fFlowHistoryDays_gal 			= new ArrayList<Double>(); // The amount of gallons flow used for each day
	  WaterSense			m_waterSense					= new WaterSense();
	
	  // Latest alerts on this zone
	  boolean 				m_isLeakAlert					= false;
	  boolean 				m_isHighFlowAlert 				= false; 
	  boolean 				m_isLowFlowAlert 				= false;
	  boolean 				m_isShutoffAlert 				= false;
	  boolean				m_isFlowMeterInstalled			= false;
	  boolean				m_isFlowMeterDetectPending		= false;
	  int					m_iFlowMeterPosition			= 0;
	  
	  String 				m_ZoneName 						= "Zone";
	  boolean 				m_isZoneRunning 				= false;
	  boolean 				m_isGallonsNotLitters 			= false;
	  double  				m_AvgFlowRateLastRun_GalPerMin	= 5.0; // Default amount, 1LPM = .264 GPM
	  /**
	   * Starts at 5.0, so the max run time has a flow to work with before a rate is learned. The
	   * alert list shows "?" only when this is exactly 0.
	   */
	  double  				m_AvgFlowRateLearn_GalPerMin	= 5.0; 
	  double 				m_fFlowTotalWhileOn_gal			= 0.0; // Used to track the live flow while valve is running
	  int 					m_ZoneTimeOn_secs				= 0;
	  String  				m_ZoneRunButtonText				= "Off";
	  boolean 				isZoneRunTogglePending 			= false;
	  
	  double 				m_fFlowTotalToday_gal			= 0;
	  int					m_Type							= 0; // 0:DripIrrigation, 1:SprinklerIrrigation, 2:Shrubs, 3:FlowersBed, 4:Cactus, 5:Lawn, 6:Not Used
	  int					m_iRainDrops					= 0; //0=None, 1=1Drop, 2=2Drops
	  
	  // Flow Tracking Data
	  int					m_iDeviceZoneIndex				= 0;
	  boolean				m_isStartFlowTracking			= false;   // Start a new flow track on this zone from initial flow assent
	  int					m_iTimeLapse_secs				= 0;       // Keep track of when the last flow amount was logged
	  double				m_fFlowRate_galpermin			= 0;       // Latest Flow Value
	  double				m_fFlowTotalLapse_gal			= 0;       // Accumulated Flow measurements
	  
	  /**
	   * iIndex becomes m_iDeviceZoneIndex, the number written after the command name in the SWS,
	   * SWP, SAF, SZN and SZT strings.
	   */
	  public Zone(int iIndex)
	  {
		  // Clear zone flow history
		  for( int x = 0;x< 24; x++)
		  {
			  m_flowHistTotal_Hr[x] = 0; //start clean on each refresh.
		  }
		  m_Type = 0; // Default to drip
		  m_iRainDrops = 0;
          m_iDeviceZoneIndex = iIndex;
          m_zoneSchList.clear();
          // Set at creation, so flow tracking begins a new track from the first flow seen.
          m_isStartFlowTracking = true;
          m_iTimeLapse_secs     = 0;
          m_fFlowRate_galpermin = 0;
          m_fFlowTotalLapse_gal	= 0;
	  }
	  
	  public String getTimeOn()
	  {
		  return Integer.toString(m_ZoneTimeOn_secs)+" Secs";   
	  }
	  
	  public String getZoneFlowRate()
	  {
	      return String.format("Flow: %.1f GPM", m_fFlowRate_galpermin );
	  }
	  
	  public double getZoneTotalFlowToday()
	  {
	      // Stored daily total plus the live total of the current run, so the figure grows while
	      // the valve is on.
	      return m_fFlowTotalToday_gal + m_fFlowTotalWhileOn_gal;
	  }
	  
	// Getters for the Watersense structure
	  public double getEvapoCoefficient()
	  {
		 // Enhanced mode uses the entered crop coefficient unchanged. It skips the vegetation
		 // table, the month lookup and the shade adjustment.
		 if( m_waterSense.m_waterSenseEnhanced.isEnhancedMode )
		 {
			 return m_waterSense.m_waterSenseEnhanced.cropCoefficient;
		 }
		 else {
			// vegetation must match a key of vegetationTable exactly. HashMap.get returns null for
			// any other name, and reading evapoCoefficient then throws.
			WaterSense.Vegetation veg = m_waterSense.vegetationTable.get(m_waterSense.vegetation);
			
	        double  evapoCoefficient = 0.0;
	        
			// Monthly values when there are 12, otherwise index 0
			if(veg.evapoCoefficient.length == 12 )
			{
				Calendar cal = Calendar.getInstance();
	        	// Calendar.MONTH is zero-based, so January reads index 0 of the 12-entry array.
	        	int month = cal.get(Calendar.MONTH);
				evapoCoefficient =  veg.evapoCoefficient[month];
			}
			else
			{
				evapoCoefficient =  veg.evapoCoefficient[0];
			}

			if( veg.isGrass)
			{
				double fShadeRatio = m_waterSense.areaShade_prct / 100.0;
				// Shade lowers only grass coefficients. Example: 40% shade gives a ratio of 0.4
				// and a factor of (100 - 50*0.4*87.738/100)/100 = 0.8245, so 0.84 becomes about
				// 0.693.
				evapoCoefficient = evapoCoefficient * (100 - (50 * fShadeRatio * 87.738/100)) / 100;
			}
			return evapoCoefficient;
		 }
	  }
	  
	  public double getAvailableWater()
	  {
		  WaterSense.SoilTextureValues soilTextureValues = m_waterSense.soilTextureTable.get(m_waterSense.soilTexture);
		  // soilTexture must match a soilTextureTable key exactly, or get returns null and this
		  // line throws.
		  return soilTextureValues.availableWaterRatio;
	  }
	  
	  public double getRootZoneDepth_in()
	  {
		   WaterSense.Vegetation  vegetation = m_waterSense.vegetationTable.get(m_waterSense.vegetation);
		   // Table depths are in millimetres. For example, 254 mm / 25.4 = 10 inches.
		   return vegetation.rootDepth_mm / 25.4;
	  }

	  public double getAllowableDepletion_prct()
	  {
		  return m_waterSense.vegetationTable.get(m_waterSense.vegetation).allowableDepletion_prct;
	  }
	  
	  public double getMaxRunTime_min()
	  {
		  WaterSense.SoilTextureValues soilTextureValues = m_waterSense.soilTextureTable.get(m_waterSense.soilTexture);
		  
		  // Calculate actual precipitation rate (APR) based on average flow and irrigation area
		  // Todo:Adjust for head type: 87% Fixed; 90% High Flow; 96.25% Rotating; 91.25% Impact; 98.75% Drip
		  double APR_inHr =  (m_AvgFlowRateLearn_GalPerMin / m_waterSense.area_sqft) * 96.25; 
		  // The APR uses the learned rate, not the last run's rate. With the defaults (5 GPM, 1000
		  // sq ft), APR is 5/1000*96.25 = 0.48125 in/hr.
		  double ASA = 0;
		  
		  // Use ASA based on area slope and soil texture
		  if(m_waterSense.areaSlope_prct < 4 )
		  {
			  // Slope bands are 0-3, 4-6, 7-12 and 13 or more percent, matching the table column
			  // names. Slope is an integer percent, so "< 4" covers up to 3.
			  ASA = soilTextureValues.asaSlope0to3_in;
		  }
		  else if(m_waterSense.areaSlope_prct < 7 )
		  {
			  ASA = soilTextureValues.asaSlope4to6_in;
		  }
		  else if(m_waterSense.areaSlope_prct < 13 )
		  {
			  ASA = soilTextureValues.asaSlope7to12_in;
		  }
		  else
		  {
			  ASA =  soilTextureValues.asaSlopeMore_in;
		  }
		  
		  // Max run time is the available surface water (ASA) divided by the difference between
		  // the (APR) application rate minus the (BIR) basic intake rate, capped at 20 minutes
		  
		  double MRR_min = 20.0; // Default to 20 minutes when the application rate does not exceed the intake rate
		  // Example: 500 sq ft at 5 GPM gives an APR of 0.9625. On Clay at low slope (ASA 0.20,
		  // BIR 0.10), MRR = 0.20*60/0.8625 = 13.9 min.
		  if(APR_inHr >  soilTextureValues.basicIntakeRate_inPerHr)
		  {
			  MRR_min = ASA * 60 / (APR_inHr -  soilTextureValues.basicIntakeRate_inPerHr);
			  if( MRR_min > 20)
			  {
				  MRR_min = 20.0;
			  }
		  }
		  
		  return MRR_min;
	  }
	  
	  public double getRZWWS_mm()
	  {
		  double RZWWS_mm;
		  
		  // Enhanced mode takes all three factors from the entered values instead of the soil and
		  // vegetation tables. The result is in millimetres, the unit of the root depth.
		  if( m_waterSense.m_waterSenseEnhanced.isEnhancedMode )
		  {
			  // Root Zone Working Water Storage (RZWWS) continues to be a factor of Allowable Depletion, root zone depth, and the Available Water. 
			  RZWWS_mm = m_waterSense.m_waterSenseEnhanced.allowableDepletion_prct 
					   / 100.0
					   * m_waterSense.m_waterSenseEnhanced.availableWater * m_waterSense.m_waterSenseEnhanced.rootZoneDepth_mm;
		  }
		  else
		  {
			  WaterSense.Vegetation vegetation = m_waterSense.vegetationTable.get(m_waterSense.vegetation);
			  // Example: Fescue (38%, 254 mm) on Loam (0.17) gives 0.38 * 0.17 * 254 = 16.41 mm.
			  double availableWater = getAvailableWater();
			  // Root Zone Working Water Storage (RZWWS) is a factor of Allowable Depletion, root zone depth, and the Available Water. 
			  RZWWS_mm = vegetation.allowableDepletion_prct / 100.0
					   * availableWater * vegetation.rootDepth_mm;
		  }
		  
		  return  RZWWS_mm;
	  }
	  
	  // GS Commands by property
	  public String getSWSCmdString()
	  {
		  // Fields are positional: index, mode flag, coefficient, RZWWS, moisture balance,
		  // efficiency, area, adjust, max run time. Percentages go as fractions, so 75% is sent as
		  // 0.750.
		  String GSC = "SWS,"+m_iDeviceZoneIndex+",";  
		  if( m_waterSense.isWaterSenseMode)
		  {
			  GSC += "1,";
		  }
		  else
		  { 
			  GSC += "0,";
		  }
		  
		  GSC += String.format(Locale.US, "%.4f,",getEvapoCoefficient());
		  GSC += String.format(Locale.US, "%.2f,", getRZWWS_mm());
		  GSC += String.format(Locale.US, "%.2f,",m_waterSense.moistureBalance_mm);
		  GSC += String.format(Locale.US, "%.3f,",((double)m_waterSense.wateringEfficiency_prct)/100);
		  // Converts square feet to square metres. 1000 sq ft is sent as 92.902.
		  GSC += String.format(Locale.US, "%.3f,",m_waterSense.area_sqft/10.764);
		  GSC += String.format(Locale.US, "%.3f,",((double)m_waterSense.waterSenseAdjust_prct)/100);
		  // %.0f rounds to whole minutes, so 13.9 is sent as 14.
		  GSC += String.format(Locale.US, "%.0f",getMaxRunTime_min());
		  
		  return GSC;
	  }
	  
	  // Get current selected soil type by index
	  public int getSoilTextureIndex()
	  {
		  // When soilTexture matches no entry, the loop runs to the end and the list size (7) is
		  // returned.
		  int indexSoilTexture = 0;
		  // Find the index of the current soil type used
		  for(indexSoilTexture = 0; indexSoilTexture < m_waterSense.soilTextures.size(); indexSoilTexture++)
		  {
			  if( m_waterSense.soilTexture.equals(m_waterSense.soilTextures.get(indexSoilTexture)))
			  {
				  break;
			  }
		  }
		  
		  return indexSoilTexture;
	  }
	  
	  
	  // Get current selected vegetation by index
	  public int getVegetationIndex()
	  {
		  // Same search as getSoilTextureIndex. A name not in vegetations yields the list size, 9.
		  int indexVegetation = 0;
		  // Find the index of the current vegetation used
		  for(indexVegetation = 0; indexVegetation < m_waterSense.vegetations.size(); indexVegetation++)
		  {
			  if( m_waterSense.vegetation.equals(m_waterSense.vegetations.get(indexVegetation)))
			  {
				  break;
			  }
		  }
		  
		  return indexVegetation;
	  }

	  
	  public String getSWPCmdString()
	  {
		  // Soil and vegetation are sent as list positions, so the order of the add calls in
		  // WaterSense decides what each number means. Slope, shade and enhanced depletion go as
		  // fractions.
		  String GSC = "SWP,"+m_iDeviceZoneIndex+",";  
		  GSC += String.format(Locale.US, "%d,",getSoilTextureIndex());
		  GSC += String.format(Locale.US, "%d,",getVegetationIndex());
		  
		  GSC += String.format(Locale.US, "%.4f,",m_waterSense.areaSlope_prct/100.0);
		  GSC += String.format(Locale.US, "%.4f,",m_waterSense.areaShade_prct/100.0);
		  
		  if( m_waterSense.m_waterSenseEnhanced.isEnhancedMode)
		  {
			  GSC += "1,";
		  }
		  else
		  {
			  GSC += "0,";
		  }
		  
		  GSC += String.format(Locale.US, "%.4f,",m_waterSense.m_waterSenseEnhanced.allowableDepletion_prct/100.0);
		  GSC += String.format(Locale.US, "%.3f,",m_waterSense.m_waterSenseEnhanced.availableWater);
		  GSC += String.format(Locale.US, "%.3f",m_waterSense.m_waterSenseEnhanced.rootZoneDepth_mm);
		  
 		  return GSC;
	  }
	  
	  
	  public String getSAFCmdString()
	  {
		  String GSC = "SAF,"+m_iDeviceZoneIndex+",";  
		  // Sends the learned average rate with two decimals, 5.00 by default.
		  GSC += String.format(Locale.US, "%.2f", m_AvgFlowRateLearn_GalPerMin);
		  return GSC;
	  }
	  
	  public String getZoneRunButtonText()
	  {
		  return m_ZoneRunButtonText;
	  }
	  
	  public  String getSZNCmdString()
	  {
		  String GSC = "SZN,"+m_iDeviceZoneIndex+",";
		  // The name is appended as it is, with nothing escaped.
		  GSC += m_ZoneName;
		  return GSC;
	  }

	  public  String getSZTCmdString()
	  {
		  String GSC = "SZT,"+m_iDeviceZoneIndex+",";
		  // Sends the numeric type code from m_Type, 0 to 6.
		  GSC += m_Type;
		  return GSC;
	  }
	  
	  
	  //Define the WaterSense properties for the zone.
	  public class WaterSense{
		  List<String> soilTextures = new ArrayList<String>();
		  List<String> vegetations = new ArrayList<String>();
		  
		  public WaterSense() {
				// Defines the available soil types
				soilTextures.add("Sand");
				soilTextures.add("Loamy Sand");
				soilTextures.add("Sandy Loam");
				soilTextures.add("Loam");
				soilTextures.add("Clay Loam");
				soilTextures.add("Silty Clay");
				soilTextures.add("Clay");
	
				// Defaults to the first list entry, so the table lookups work before any selection
				// is made.
				soilTexture = soilTextures.get(0); // Sand is the default
				
				// Arguments in constructor order: intake rate in in/hr, surface storage in inches
				// for the four slope bands, then the available water ratio.
				soilTextureTable.put("Clay", new SoilTextureValues(0.10,0.20,0.15, 0.10, 0.10, 0.17));
				soilTextureTable.put("Silty Clay", new SoilTextureValues(0.15,0.23,0.19, 0.16, 0.13, 0.17));
				soilTextureTable.put("Clay Loam", new SoilTextureValues(0.20,0.26,0.22, 0.18, 0.15, 0.18));
				soilTextureTable.put("Loam", new SoilTextureValues(0.35,0.30,0.25, 0.21, 0.17, 0.17));
				soilTextureTable.put("Sandy Loam", new SoilTextureValues(0.40,0.33,0.29, 0.24, 0.20, 0.09));
				soilTextureTable.put("Loamy Sand", new SoilTextureValues(0.50,0.36,0.30, 0.26, 0.22, 0.09));
				soilTextureTable.put("Sand", new SoilTextureValues(0.60,0.40,0.35, 0.30, 0.25, 0.01));
	
				
				// Define the vegetation types
				vegetations.add("Fescue");
				vegetations.add("Bermuda");
				vegetations.add("Flowers");
				vegetations.add("Vegetables");
				vegetations.add("Citrus");
				vegetations.add("Ground Cover");
				vegetations.add("Woody Shrubs");
				vegetations.add("Trees and Ground Cover");
				vegetations.add("Xeriscape");
				
				vegetation = vegetations.get(0);
				
				// Populate the vegetationTable with the known values.
				vegetationTable.put("Fescue", new Vegetation(38, 254.0, true, new double[] { 0.61, 0.69, 0.77, 0.84, 0.90, 0.93, 0.93, 0.89, 0.83, 0.75, 0.67, 0.59}));
				vegetationTable.put("Bermuda", new Vegetation(38, 233.68, true, new double[] { 0.52, 0.64, 0.70, 0.73, 0.73, 0.71, 0.69, 0.67, 0.64, 0.60, 0.57, 0.53 }));
				vegetationTable.put("Ground Cover", new Vegetation(50, 508.0, false, new double[] { 0.55 }));
				vegetationTable.put("Woody Shrubs", new Vegetation(55, 711.2, false, new double[] { 0.40 }));
				vegetationTable.put("Trees and Ground Cover", new Vegetation(55, 635.0, false, new double[] { 0.61 }));
				vegetationTable.put("Xeriscape", new Vegetation(60, 698.5, false, new double[] { 0.40 }));
				vegetationTable.put("Citrus", new Vegetation(50, 1016.0, false, new double[] { 0.65 }));
				vegetationTable.put("Vegetables", new Vegetation(35, 457.2, false, new double[] { 1.15 }));
				vegetationTable.put("Flowers", new Vegetation(50, 228.6, false, new double[] { 1.00 }));
			}
		  
		  private class SoilTextureValues {
			  double basicIntakeRate_inPerHr;  // inches per hour
			  double asaSlope0to3_in;
			  double asaSlope4to6_in;
			  double asaSlope7to12_in;
			  double asaSlopeMore_in;
			  double availableWaterRatio;
	
			  SoilTextureValues(double basicIntakeRate_inPerHr, double asaSlope0to3_in, double asaSlope4to6_in, double asaSlope7to12_in, double asaSlopeMore_in, double availableWaterRatio) {
	                this.basicIntakeRate_inPerHr = basicIntakeRate_inPerHr;
	                this.asaSlope0to3_in = asaSlope0to3_in;
	                this.asaSlope4to6_in = asaSlope4to6_in;
	                this.asaSlope7to12_in = asaSlope7to12_in;
	                this.asaSlopeMore_in = asaSlopeMore_in;
	                this.availableWaterRatio = availableWaterRatio;
	            }
		  }
		  
		  
		  public  class WaterSenseEnhanced
		  {
              /**
               * When set, getEvapoCoefficient and getRZWWS_mm use these fields instead of the
               * tables.
               */
              boolean isEnhancedMode = false;
              double availableWater = 0.0;  //Available Water is a factor of the soil used
              double rootZoneDepth_mm = 0.0; //Plant Root Depth is a factor of the vegetation used
              double cropCoefficient = 0.0;
              int allowableDepletion_prct = 0; //The percentage allowed before irrigation would be wise
		  }
		  
		  // Defining the current modes to extract ET for 
		  WaterSenseEnhanced m_waterSenseEnhanced = new WaterSenseEnhanced();
		  Map<String, SoilTextureValues> soilTextureTable = new HashMap<String, SoilTextureValues>();
		  
		  
		  //Specific Extraction of root depth, allowable depletion and et 0 value for increments of 1 month
		  private class Vegetation {
			  double allowableDepletion_prct;// Percentage of Available Water allowed to be depleted
			  double rootDepth_mm; //millimeters
			  boolean isGrass;
			  double[] evapoCoefficient; // Crop ET per month
              Vegetation(double allowableDepletion_prct, double rootDepth_mm, boolean isGrass, double[] evapoCoefficient) {
                  this.allowableDepletion_prct = allowableDepletion_prct;
                  this.rootDepth_mm = rootDepth_mm;
                  this.isGrass = isGrass;
                  this.evapoCoefficient = evapoCoefficient;
              }
          }
		  
          Map<String, Vegetation> vegetationTable = new HashMap<String, Vegetation>();
          
		  int areaSlope_prct = 0;
		  int areaShade_prct = 0;
		  double area_sqft = 1000; //Ft squared
		  String vegetation;
		  String soilTexture;
		  int wateringEfficiency_prct = 75; //Default to a lower efficiency 
		  boolean isWaterSenseMode = false;
		  int waterSenseAdjust_prct = 100;
		  
		  double moistureBalance_mm = 0.0;
	  };
	  
}
