/*
 * Lists the festivals of the month chosen in festmonth. It shows a header built from
 * festmonth.selmonth, then entries 1 to 18 of DatabaseHelper.festdata in eighteen text views. It
 * relies on festmonth having filled festdata and set selmonth before starting this screen.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class festlist extends Activity {

    /**
     * fest1 holds the header, and fest2 to fest19 show festdata entries 1 to 18.
     */
    public TextView fest1, fest2, fest3, fest4, fest5, fest6, fest7, fest8, fest9, fest10, fest11;
    public TextView fest12, fest13, fest14, fest15, fest16, fest17, fest18, fest19;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festlist);

        fest1 = (TextView) findViewById(R.id.fest1);
        fest2 = (TextView) findViewById(R.id.fest2);
        fest3 = (TextView) findViewById(R.id.fest3);
        fest4 = (TextView) findViewById(R.id.fest4);
        fest5 = (TextView) findViewById(R.id.fest5);
        fest6 = (TextView) findViewById(R.id.fest6);
        fest7 = (TextView) findViewById(R.id.fest7);
        fest8 = (TextView) findViewById(R.id.fest8);
        fest9 = (TextView) findViewById(R.id.fest9);
        fest10 = (TextView) findViewById(R.id.fest10);
        fest11 = (TextView) findViewById(R.id.fest11);
        fest12 = (TextView) findViewById(R.id.fest12);
        fest13 = (TextView) findViewById(R.id.fest13);
        fest14 = (TextView) findViewById(R.id.fest14);
        fest15 = (TextView) findViewById(R.id.fest15);
        fest16 = (TextView) findViewById(R.id.fest16);
        fest17 = (TextView) findViewById(R.id.fest17);
        fest18 = (TextView) findViewById(R.id.fest18);
        fest19 = (TextView) findViewById(R.id.fest19);
        // selmonth is the full month name set by the button that opened this screen.
        fest1.setText("List of Festivals in " + festmonth.selmonth.toString());
        // Slot 0 of festdata is not shown, and entries beyond 18 are not shown either. Slots the
        // lookup left untouched show the single space festmonth stored there.
        fest2.setText(DatabaseHelper.festdata[1]);
        fest3.setText(DatabaseHelper.festdata[2]);
        fest4.setText(DatabaseHelper.festdata[3]);
        fest5.setText(DatabaseHelper.festdata[4]);
        fest6.setText(DatabaseHelper.festdata[5]);
        fest7.setText(DatabaseHelper.festdata[6]);
        fest8.setText(DatabaseHelper.festdata[7]);
        fest9.setText(DatabaseHelper.festdata[8]);
        fest10.setText(DatabaseHelper.festdata[9]);
        fest11.setText(DatabaseHelper.festdata[10]);
        fest12.setText(DatabaseHelper.festdata[11]);
        fest13.setText(DatabaseHelper.festdata[12]);
        fest14.setText(DatabaseHelper.festdata[13]);
        fest15.setText(DatabaseHelper.festdata[14]);
        fest16.setText(DatabaseHelper.festdata[15]);
        fest17.setText(DatabaseHelper.festdata[16]);
        fest18.setText(DatabaseHelper.festdata[17]);
        fest19.setText(DatabaseHelper.festdata[18]);

    }
}
