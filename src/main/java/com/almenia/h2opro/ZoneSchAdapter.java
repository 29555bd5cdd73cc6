/*
 * Builds one list row per ZoneSch showing its start time and weekday, repeat interval,
 * weather-check state and run minutes. The constructor hands the caller's list to ArrayAdapter and
 * also keeps it in zoneSchList, and getView reads each row's values from that field by position.
 */
package com.almenia.h2opro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ZoneSchAdapter extends ArrayAdapter<ZoneSch>
{
	/**
	 * The constructor replaces this empty list with the caller's list, so getView indexes the same
	 * list given to the superclass.
	 */
	ArrayList<ZoneSch> zoneSchList = new ArrayList<ZoneSch>();
	
	public ZoneSchAdapter(Context context, int textViewResourceId, ArrayList<ZoneSch> list)
	{
	    super(context, textViewResourceId, list);
	    this.zoneSchList = list;
	}
			
	@Override
	public int getCount()
	{
		// Delegates to ArrayAdapter, so the row count comes from the list passed to super.
		return super.getCount();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
	 LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	 // convertView is never reused, so every call inflates a new row.
	 View listView = mInflater.inflate(R.layout.list_view_zone_sch, null); 
	 
	 //SCHEDULE ON TIME+WEEKDAY
	 String brief = new ConvertTime().getString(zoneSchList.get(position).m_StartHr, zoneSchList.get(position).m_startMin) + " On ";
	 // Weekday 0 is All, 1 is Monday through 7 for Sunday, as ZoneSch defines it; any other value leaves the text ending in " On ".
	 switch(zoneSchList.get(position).m_weekday)
	 {
		case 0: brief += "All"; break;
		case 1: brief += "Mon"; break;
		case 2: brief += "Tue"; break;		
		case 3: brief += "Wed"; break;		
		case 4: brief += "Thr"; break;		
		case 5: brief += "Fri"; break;		
		case 6: brief += "Sat"; break;		
		case 7: brief += "Sun"; break;
		default: break;
	}
	TextView textScheduleStartTime = (TextView)listView.findViewById(R.id.textZoneSchStartTime);
	 textScheduleStartTime.setText(brief);
	 	 
	 //REPEAT BOX TEXT
	 String repeatEvery = "Every " + zoneSchList.get(position).m_repeatHrs + " Hours";
	 // Known intervals replace the generic text, e.g. 24 gives "Every Day" while 12 stays "Every
	 // 12 Hours"; at most one of these checks can match.
	 if(zoneSchList.get(position).m_repeatHrs == 24) repeatEvery = "Every Day";
	 if(zoneSchList.get(position).m_repeatHrs == 48) repeatEvery = "Every Other Day";
	 if(zoneSchList.get(position).m_repeatHrs == 72) repeatEvery = "Every 3 Days";
	 if(zoneSchList.get(position).m_repeatHrs == 168) repeatEvery = "Every Week";
	 
	 TextView repeatBox = (TextView)listView.findViewById(R.id.textZoneSchRepeat);
	 repeatBox.setText(repeatEvery);
	 
	 TextView weatherBox = (TextView)listView.findViewById(R.id.textZoneSchWeatherCheck);
	 // Only the flag decides the text: true shows "Active", false shows "Off".
	 if(zoneSchList.get(position).m_isWeatherEnabled)
	 {
		 weatherBox.setText("Active");
	 }
	 else weatherBox.setText("Off");
	 	 
	 
	 //RUN TIME
	 String onTime = String.format("%d Min.", zoneSchList.get(position).m_runMin);
	 TextView textScheduleOnTime = (TextView)listView.findViewById(R.id.textZoneRunTime);
	 textScheduleOnTime.setText(onTime);
	 
	 return listView;		
	}
}
