package com.almenia.h2opro;

/**
 * One schedule entry for a zone, kept in Zone.m_zoneSchList. It starts at m_StartHr:m_startMin and
 * runs for m_runMin minutes.
 */
public class ZoneSch {
	  boolean 				m_isWeatherEnabled				= false;
	  boolean				m_isLearnComplete				= false;
	  int 					m_StartHr						= 0;  // In 24 hr time
	  int					m_startMin						= 0;
	  int					m_runMin						= 0;
	  // Zero for ONCE
	  // If not zero, then every hour repeat needed
	  // weekday is used to set the start (today or tommorrow)
	  int					m_repeatHrs						= 0;
	  int					m_weekday						= 0; // 0 for all (including special), 1 for Mon, ... 7 for Sun
	  int	 				m_iMasterSch					= 0;
	  double 				m_fAvgFlow_gal					= 0; // Average amount of flow total per day
}
