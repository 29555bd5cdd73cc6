/*
 * Builds one row per MasterSchedule: an enabled checkbox labelled Active or Off, the schedule
 * name, and a background colour picked by the device schedule index. Type 1 schedules show a
 * water-drop icon in place of the usage line. Any other type shows day and week water usage, which
 * the shared H2OProSys computes from the row's list position.
 */
package com.almenia.h2opro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

//This class is used to fill the Master schedule list
public class MasterSchListAdapter extends ArrayAdapter<MasterSchedule> {

    ArrayList<MasterSchedule> schList = new ArrayList<MasterSchedule> ();
    /**
     * Supplies the water usage figures; it must be non-null before the list is drawn, since
     * getView calls it for every row.
     */
    H2OProSys m_H2OProSys;

    public MasterSchListAdapter(Context _context, int _resource, ArrayList<MasterSchedule> _schList, H2OProSys _h2oProSys){
        super (_context, _resource, _schList);
        schList = _schList;
        m_H2OProSys = _h2oProSys;
    }
    @Override
    public int getCount() {
        return super.getCount();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent builds a fresh row on each call, and the layout_ attributes
        // on the row root in the XML are not applied.
        View view = inflater.inflate(R.layout.list_view_master_sch,null);

        CheckBox checkboxEnabled = (CheckBox) view.findViewById(R.id.checkboxMasterSchEnabled);

        ImageView ivMasterScheduleListWaterSense = (ImageView) view.findViewById(R.id.ivMasterScheduleListWaterSense);
        // Type 1 shows the drop icon, filled when the schedule is enabled and outlined when it is
        // not; any other type hides it with GONE so it takes no space.
        if (schList.get(position).m_type == 1)//Is WaterSense
        {
            ivMasterScheduleListWaterSense.setVisibility(View.VISIBLE);
            if (schList.get(position).m_isEnabled)
            {
                ivMasterScheduleListWaterSense.setImageResource(R.drawable.water_drop_small_filled);
            }
            else
            {
                ivMasterScheduleListWaterSense.setImageResource(R.drawable.water_drop_small_outline);
            }

        }
        else
        {
            //Fixed is not a WaterSense
            ivMasterScheduleListWaterSense.setVisibility(View.GONE);
        }

        if (schList.get(position).m_isEnabled)
        {
            checkboxEnabled.setText("Active");
        }
        else
        {
            checkboxEnabled.setText("Off");
        }
        checkboxEnabled.setChecked(schList.get(position).m_isEnabled);
        TextView textName = (TextView) view.findViewById(R.id.textMasterName);
        textName.setText(schList.get(position).m_sName);
        // The background below is chosen from m_iDeviceSchIndex: indexes 0 to 4 each map to one
        // colour, and any other index keeps the layout's default.
        LinearLayout layMasterSchList = (LinearLayout) view.findViewById(R.id.layoutMasterSchList);

        //Background color code
        switch(schList.get(position).m_iDeviceSchIndex) {
            case 0:
                layMasterSchList.setBackgroundResource(R.color.colorCode0);
                break;
            case 1:
                layMasterSchList.setBackgroundResource(R.color.colorCode1);
                break;
            case 2:
                layMasterSchList.setBackgroundResource(R.color.colorCode2);
                break;
            case 3:
                layMasterSchList.setBackgroundResource(R.color.colorCode3);
                break;
            case 4:
                layMasterSchList.setBackgroundResource(R.color.colorCode4);
                break;
        }

        TextView textMasterListScheduleWaterUsage = (TextView) view.findViewById(R.id.textMasterListScheduleWaterUsage);
        //Collapse Water usage for WaterSense
        if (schList.get(position).m_type == 1)
        {
            textMasterListScheduleWaterUsage.setVisibility(View.GONE);
        }
        else
        {
            textMasterListScheduleWaterUsage.setVisibility(View.VISIBLE);
        }

        //Write the Day and week water usage
        double fDayUsage = m_H2OProSys.GetWaterUsagePerDay(position);
        double fWeekUsage = m_H2OProSys.GetWaterUsagePerWeek(position);
        // Day usage keeps one decimal and week usage none, e.g. 2.26 and 15.8 give "Day-2.3
        // Week-16". String.format uses the default locale, so the decimal mark can be a comma. The
        // text is set even when the view is hidden for type 1.
        String sUsage = String.format("Day-%.1f Week-%.0f",fDayUsage,fWeekUsage);
        textMasterListScheduleWaterUsage.setText(sUsage);

        return view;
    }
}
