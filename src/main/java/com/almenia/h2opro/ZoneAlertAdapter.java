package com.almenia.h2opro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each zone with its active alerts and its learned and last-run flow rates.
 */
public class ZoneAlertAdapter extends ArrayAdapter<Zone> {
	
	ArrayList<Zone> zoneList = new ArrayList<Zone>();
	
	public ZoneAlertAdapter(Context context, int textViewId, ArrayList<Zone> zones)
	{
		//The 3rd parameter here is the ArrayList that contains the items to show in the list
		// Note the getItem will return items from this list.
		super(context, textViewId,  zones);
		
		// Keep a reference for easy access in getView
		this.zoneList = zones;
	}
	
	@Override
	public int getCount()
	{
		return super.getCount();
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		//The convertView is not reused; a fresh view is inflated each time
		
		LayoutInflater inflater = (LayoutInflater)super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflate the view from the xml layout file
		convertView = inflater.inflate(R.layout.list_view_alerts, null);
		
		// Update view with data from inflated xml layout
		TextView zoneName = (TextView) convertView.findViewById(R.id.textViewAlertZoneName);
		zoneName.setText( zoneList.get(position).m_ZoneName);
		
		ImageView imageView = (ImageView)convertView.findViewById(R.id.imageViewAlertIcon);
		
		TextView alertTypes = (TextView) convertView.findViewById(R.id.textViewAlertTypes);
		
		TextView avgFlow = (TextView) convertView.findViewById(R.id.textViewAvgZoneFlow);
		
		// Alerts are joined with ", " after the first one found, in the order Leak, High Flow, Low
		// Flow, Very High Flow. For example, a leak plus low flow shows "Leak, Low Flow Detected
		// !".
		String alerts = "";
		boolean isAnyAlerts = false;
		
		if(zoneList.get(position).m_isLeakAlert )
		{
			alerts += "Leak";
			isAnyAlerts = true;
		}
		
		if( zoneList.get(position).m_isHighFlowAlert )
		{
			if(isAnyAlerts )
			{
				alerts += ", High Flow";
			}
			else
			{
				alerts += "High Flow";
				isAnyAlerts = true;
			}
		}
		
		if(zoneList.get(position).m_isLowFlowAlert )
		{
			if(isAnyAlerts )
			{
				alerts += ", Low Flow";
			}
			else
			{
				alerts += "Low Flow";
				isAnyAlerts = true;
			}
		}
	
		// The shutoff alert is shown as Very High Flow.
		if(zoneList.get(position).m_isShutoffAlert )
		{
			if(isAnyAlerts )
			{
				alerts += ", Very High Flow";
			}
			else
			{
			   alerts += "Very High Flow";
			   isAnyAlerts = true;
			}
		}
		
		if(isAnyAlerts)
		{
			imageView.setImageResource(R.drawable.leak_alert);
			alertTypes.setText( alerts + " Detected !" );
		}
		else
		{
			imageView.setImageResource(R.drawable.ok_green);
			alertTypes.setText("No Alerts");
		}
		
		// Display "?" if Zone never ran before. Otherwise, display Learned GPM
		if(zoneList.get(position).m_AvgFlowRateLearn_GalPerMin == 0.0)
		{
			// Only an exact zero counts as no learned rate. Zone starts this value at 5.0, so "?"
			// appears only after it has been set to 0.
			avgFlow.setText(String.format("Typical ? GPM, Last Run %.1f GPM", zoneList.get(position).m_AvgFlowRateLastRun_GalPerMin));
		}
		else 
		{
			avgFlow.setText(String.format("Typical %.1f GPM, Last Run %.1f GPM", zoneList.get(position).m_AvgFlowRateLearn_GalPerMin, zoneList.get(position).m_AvgFlowRateLastRun_GalPerMin));
		}

		return convertView;
	}

}
