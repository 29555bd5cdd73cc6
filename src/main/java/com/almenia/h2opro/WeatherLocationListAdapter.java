/*
 * Shows one row per WeatherLocation with its name and country, the condition description, and a
 * weather icon when the icon code maps to an image.
 */
package com.almenia.h2opro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

//Implements functions that are used to fill out a list showing weather station locations
public class WeatherLocationListAdapter extends ArrayAdapter<WeatherLocation> {

    /**
     * This is the same list object given to ArrayAdapter, so getView's lookups by position match
     * getCount.
     */
    ArrayList<WeatherLocation> weatherlocationList = new ArrayList<WeatherLocation>();
    public WeatherLocationListAdapter(Context _context, int _resource, ArrayList<WeatherLocation> _locationList){
        super(_context, _resource, _locationList);
        weatherlocationList = _locationList;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.weather_location_list_view,null);
        TextView textViewName = (TextView) view.findViewById(R.id.textViewWeatherLocationListName);
        // Joins name and country with a comma and a space, e.g. name "Springfield" and country
        // "US" give "Springfield, US".
        textViewName.setText(weatherlocationList.get(position).m_sName+", "+weatherlocationList.get(position).m_sCountry);
        //Main text
        TextView textViewMain = (TextView) view.findViewById(R.id.textViewWeatherLocationListMain);
        //Image view
        ImageView imageViewIcon = (ImageView) view.findViewById(R.id.imageViewWeatherLocationListIcon);
        //Description
        textViewMain.setText(weatherlocationList.get(position).m_oWeatherCondition.m_sDescription);
        //Image
        if (weatherlocationList.get(position).m_oWeatherCondition.GetIconImageResource()) {
            // The icon is set only when GetIconImageResource finds the code, since that call is
            // what fills m_iImageResourceID; otherwise the image from the layout stays.
            imageViewIcon.setImageResource(weatherlocationList.get(position).m_oWeatherCondition.m_iImageResourceID);
        }
            return view;
    }
}
