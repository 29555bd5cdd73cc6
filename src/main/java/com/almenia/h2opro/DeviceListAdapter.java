/*
 * Fills a list with one row per H2OProSys device, showing its name plus a connection-state icon
 * and label, and lets the user remove a device. Each row's delete button opens a confirmation
 * dialog. Confirming removes the entry from the list the adapter shares with its caller and
 * refreshes the view, so the caller's list shrinks too.
 */
package com.almenia.h2opro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DeviceListAdapter extends ArrayAdapter<H2OProSys> {

    /**
     * Holds the same list object passed to the constructor, which ArrayAdapter also uses, so
     * removing an entry here changes what getCount reports.
     */
    ArrayList<H2OProSys> deviceList = new ArrayList<>();
    boolean isYes = false;
    public DeviceListAdapter(Context _context, int _resource, ArrayList<H2OProSys> _deviceList){
        super(_context, _resource, _deviceList);
        deviceList = _deviceList;
    }

    @Override
    public int getCount() {
        return super.getCount();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row on every call, using parent only for its layout params (false means
        // it is not attached), so each row's widgets are set from scratch below.
        View view = inflater.inflate(R.layout.list_view_devices,parent, false);
        TextView textDeviceName = (TextView)view.findViewById(R.id.textDeviceName);
        ImageView imageAccessible = (ImageView)view.findViewById(R.id.imageAccessible);
        final ImageButton imageButtonDeleteDevice = (ImageButton)view.findViewById(R.id.imageButtonDeleteDevice);
        TextView textDeviceAccessible = (TextView)view.findViewById(R.id.textDeviceAccessible);

        textDeviceName.setText(deviceList.get(position).getDeviceName());
        // Each state sets both the icon and the label; a state other than these three leaves the
        // layout's default image and text in place.
        H2OProSys.ConnectionState _accessible = deviceList.get(position).getDeviceAccessible();
        if (_accessible == H2OProSys.ConnectionState.ACCESSIBLE){
            imageAccessible.setImageResource(R.drawable.wireless_signal_green_32);
            textDeviceAccessible.setText("");
        }
        if (_accessible == H2OProSys.ConnectionState.INACCESSIBLE){
            imageAccessible.setImageResource(R.drawable.wifi_off_red_32);
            textDeviceAccessible.setText("Saved");
        }
        if (_accessible == H2OProSys.ConnectionState.UNKNOWN){
            imageAccessible.setImageResource(R.drawable.question_mark_32_blue);
            textDeviceAccessible.setText("Saved");
        }

        //Handles delete a device button click
        imageButtonDeleteDevice.setTag(position);
        // The row's position is stored on the button and read back at click time, so the listener
        // deletes the entry this row showed when it was built.
        imageButtonDeleteDevice.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                final Integer pos = (Integer)v.getTag();

                //Ask for delete confirmation
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Are you sure you want to delete?");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // intValue() makes this remove by index, while passing the Integer itself
                        // would call remove(Object) and look for an equal element instead.
                        // notifyDataSetChanged then redraws the rows.
                        deviceList.remove(pos.intValue());
                        notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        return view;
    }
}
