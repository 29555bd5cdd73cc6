/*
 * Launches MainActivity under Robolectric and prints, for each ListView directly under the layout
 * root, its resource entry name, row count and the visible texts of each row. Rows come straight
 * from each adapter's getView, built from the state onCreate leaves.
 */
package com.almenia.h2opro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//Start example, not a test: launches MainActivity and prints each list's rows as its adapter makes them
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content frame is the root of activity_main; each of its children
        // is cast to ListView, so any other view there would throw ClassCastException.
        ViewGroup lists = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int ii = 0; ii < lists.getChildCount(); ii++)
        {
            ListView list = (ListView) lists.getChildAt(ii);
            System.out.println(activity.getResources().getResourceEntryName(list.getId()) + ": " + list.getAdapter().getCount() + " rows");
            for (int row = 0; row < list.getAdapter().getCount(); row++)
            {
                System.out.println("  " + texts(list.getAdapter().getView(row, null, list)));
            }
        }
    }

    //The texts of a row's visible text views, joined with " | "
    private static String texts(View view) {
        // A hidden view adds nothing, children included; a TextView, which covers checkboxes and
        // toggle buttons, ends the recursion with its CRLF breaks turned into spaces.
        if (view.getVisibility() != View.VISIBLE) {return "";}
        if (view instanceof TextView) {return ((TextView) view).getText().toString().replace("\r\n", " ") + " | ";}
        String sTexts = "";
        if (view instanceof ViewGroup)
        {
            for (int ii = 0; ii < ((ViewGroup) view).getChildCount(); ii++)
            {
                // Children are visited in order, depth first, so texts come out in layout order.
                sTexts += texts(((ViewGroup) view).getChildAt(ii));
            }
        }
        return sTexts;
    }
}
