package com.almenia.h2opro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * One manual-control row per zone: type icon, live flow, today's total, run toggle and flow meter
 * state.
 */
public class ZoneControlAdapter extends ArrayAdapter<Zone> {
	
	ArrayList<Zone> zoneList = new ArrayList<Zone>();
	
	public ZoneControlAdapter(Context context, int textViewId, ArrayList<Zone> zones)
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
		convertView = inflater.inflate(R.layout.list_view_manual_ctrl, null);
		
		// Update view with data from inflated xml resource 
		ImageView imageView = (ImageView)convertView.findViewById(R.id.imageStationType);

		// Codes follow Zone.m_Type. Any other value leaves the layout's default icon.
		switch (zoneList.get(position).m_Type) {
			case 0:
				imageView.setImageResource(R.drawable.drip_irrigation_large);
				break;
			case 1:
				imageView.setImageResource(R.drawable.sprinkler_irrigation_large);
				break;
			case 2:
				imageView.setImageResource(R.drawable.shrubs_large);
				break;
			case 3:
				imageView.setImageResource(R.drawable.flowerbed_large);
				break;
			case 4:
				imageView.setImageResource(R.drawable.cactus_large);
				break;
			case 5:
				imageView.setImageResource(R.drawable.lawn_large);
				break;
			case 6:
				imageView.setImageResource(R.drawable.unused_small);
				break;
			default:
				break;
		}
		
		ImageView imageViewFlowMeter    = (ImageView)convertView.findViewById(R.id.imageFlowMeterStatus);
		ImageView imageViewFlowMeterDet = (ImageView)convertView.findViewById(R.id.ivFlowMeterDetect);
		ImageButton imageButtonSettings = (ImageButton)convertView.findViewById(R.id.btnMoreZoneSettings);
		
		// Spinning progress bar to show flow meter detect is in progress
		ProgressBar progressFlowDetect  = (ProgressBar)convertView.findViewById(R.id.progressFlowMeterStatusBar);

		TextView textStationName = (TextView) convertView.findViewById(R.id.textStationName);
		TextView textFlowRate  	 = (TextView) convertView.findViewById(R.id.textFlowRate);
		TextView textTotalFlow   = (TextView) convertView.findViewById(R.id.textTotalFlow);
		TextView textTimeOn		 = (TextView) convertView.findViewById(R.id.textViewTimeOn);
		ToggleButton btnRun 	 = (ToggleButton) convertView.findViewById(R.id.toggleButtonStationRun);
		
		
  	    textStationName.setText( zoneList.get(position).m_ZoneName);
  	    
  	    // Type 6 means not used. For it, the flow texts, settings button, run toggle and meter
  	    // icon are hidden.
  	    if(zoneList.get(position).m_Type != 6) // Zone is used
  	    {
  	    	// Text for flow
  	    	textFlowRate.setText(zoneList.get(position).getZoneFlowRate());

  	    	// Includes the live run total through getZoneTotalFlowToday.
  	    	textTotalFlow.setText(String.format("Today: %.1f Gal.", zoneList.get(position).getZoneTotalFlowToday()));
  	    	textTimeOn.setText(zoneList.get(position).getTimeOn());
  	    	
	  	   	// Make toggle button look run state
  	    	btnRun.setChecked(zoneList.get(position).m_isZoneRunning);
  	    	// The button text comes from m_ZoneRunButtonText, not from the checked state.
  	    	btnRun.setText(zoneList.get(position).getZoneRunButtonText());
  	    }  
  	    else
  	    {
  	    	textFlowRate.setVisibility(View.GONE);
  	    	textTotalFlow.setVisibility(View.GONE);
  	    	textTimeOn.setVisibility(View.GONE);
  	    	imageButtonSettings.setVisibility(View.GONE);
  	    	btnRun.setVisibility(View.GONE); 
  	    	imageViewFlowMeter.setVisibility(View.GONE);
  	    }
  	    
		ImageView imageViewRainMaker = (ImageView)convertView.findViewById(R.id.imageRainDrops);

		// 0 hides the rain icon, while 1 and 2 pick one of two drop images. Other values leave the
		// layout default.
		switch (zoneList.get(position).m_iRainDrops) {
			case 0:
                imageViewRainMaker.setVisibility(View.GONE);
				break;
			case 1:
				imageViewRainMaker.setVisibility(View.VISIBLE);
				imageViewRainMaker.setImageResource(R.drawable.rain_maker_a);
				break;
			case 2:
				imageViewRainMaker.setImageResource(R.drawable.rain_maker_b);
				break;
			default:
				break;
		}
		
	    
		// Show the flow meter state
		if(zoneList.get(position).m_Type == 6)
		{
			// An unused zone keeps the controls hidden above
		}
		else if(zoneList.get(position).m_isFlowMeterDetectPending)
		{
			// If valves are on and detect state is pending, just show the spinning progress bar
			if( zoneList.get(position).m_isZoneRunning)
			{
				// Pending detection is checked before the installed flag. While the zone runs, the
				// spinner replaces the meter icon and the settings and run buttons are hidden.
				imageViewFlowMeter.setVisibility(View.GONE);
				imageViewFlowMeterDet.setVisibility(View.VISIBLE);
				progressFlowDetect.setVisibility(View.VISIBLE);
				imageButtonSettings.setVisibility(View.GONE);
		  		btnRun.setVisibility(View.GONE);
  		        	
			}
			else
			{
				// When detection is pending but the zone is not running, the unknown-meter icon
				// shows and the controls stay available.
				imageViewFlowMeter.setVisibility(View.VISIBLE);
				imageViewFlowMeter.setImageResource(R.drawable.fm_unknown);
				imageViewFlowMeterDet.setVisibility(View.GONE);
				progressFlowDetect.setVisibility(View.GONE);
		    	imageButtonSettings.setVisibility(View.VISIBLE);
		  		btnRun.setVisibility(View.VISIBLE);
			}
		}
		else if(zoneList.get(position).m_isFlowMeterInstalled)
		{
			imageViewFlowMeter.setVisibility(View.VISIBLE);
			imageViewFlowMeter.setImageResource(R.drawable.fm_installed);
			imageViewFlowMeterDet.setVisibility(View.GONE);
	    	progressFlowDetect.setVisibility(View.GONE);
	    	imageButtonSettings.setVisibility(View.VISIBLE);
	  		btnRun.setVisibility(View.VISIBLE);
		}
		else
		{
			imageViewFlowMeter.setVisibility(View.VISIBLE);
			imageViewFlowMeter.setImageResource(R.drawable.fm_not_installed);
			imageViewFlowMeterDet.setVisibility(View.GONE);
	    	progressFlowDetect.setVisibility(View.GONE);
	    	imageButtonSettings.setVisibility(View.VISIBLE);
	  		btnRun.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
	
}
