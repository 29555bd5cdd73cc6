package com.almenia.h2opro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each zone with its flow meter state: pending, connected or missing.
 */
public class ZoneFlowMeterAdapter extends ArrayAdapter<Zone> {
	
	ArrayList<Zone> zoneList = new ArrayList<Zone>();
	public ZoneFlowMeterAdapter(Context context, int textViewId, ArrayList<Zone> zones)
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
		convertView = inflater.inflate(R.layout.list_view_flow_meters, null);
		
		// Update view with data from inflated xml resource 
		TextView zoneName = (TextView) convertView.findViewById(R.id.textViewZoneFlowMeter);
        // Both numbers shown are one-based. Row position 0 shows as "1: ", and meter position 0 as
        // "Connected on 1".
        String name = String.format("%d: ", position+1);
		name += zoneList.get(position).m_ZoneName;
		// Pending is checked before installed, so a pending zone never shows its meter position.
		if( zoneList.get(position).m_isFlowMeterDetectPending )
		{
			zoneName.setText( name + "\r\nDetection Pending..."  );
		}
		else if( zoneList.get(position).m_isFlowMeterInstalled)
		{
			zoneName.setText( name + String.format("\r\nConnected on %d", zoneList.get(position).m_iFlowMeterPosition+1 ) );
		}
		else
		{
			zoneName.setText( name+ "\r\nMissing"  );
		}

		return convertView;
	}
}
