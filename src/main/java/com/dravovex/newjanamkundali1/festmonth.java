/*
 * A month picker for the festival list. onCreate fills DatabaseHelper.festdata with single spaces
 * and binds twelve month buttons. Each click passes a three-letter month abbreviation to
 * getfestivallist, which fills festdata. It then stores the full month name in the static selmonth
 * and starts festlist, which reads both. The list must be fetched and selmonth set before
 * startActivity, because festlist reads them in its own onCreate.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class festmonth extends Activity {
    DatabaseHelper dbhelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festmonth);
        //Create a DatabaseHelper Object for getting ready with Database Operations

        dbhelper = new DatabaseHelper(this, "panchang1");

        //initialise festdata

        for (int i = 0; i <= 999; i++) {

            // festdata must hold at least 1000 entries, or this loop throws. The reset happens
            // only in onCreate, not on each click, so a second click in the same visit starts from
            // the first month's data.
            DatabaseHelper.festdata[i] = " ";

        }

        tabjan = (Button) this.findViewById(R.id.tabjan);
        tabfeb = (Button) this.findViewById(R.id.tabfeb);
        tabmar = (Button) this.findViewById(R.id.tabmar);
        tabapr = (Button) this.findViewById(R.id.tabapr);
        tabmay = (Button) this.findViewById(R.id.tabmay);
        tabjun = (Button) this.findViewById(R.id.tabjun);
        tabjul = (Button) this.findViewById(R.id.tabjul);
        tabaug = (Button) this.findViewById(R.id.tabaug);
        tabsep = (Button) this.findViewById(R.id.tabsep);
        taboct = (Button) this.findViewById(R.id.taboct);
        tabnov = (Button) this.findViewById(R.id.tabnov);
        tabdec = (Button) this.findViewById(R.id.tabdec);
        tabmonth = (TextView) this.findViewById(R.id.tabmonth);

        // The label starts as a prompt and is not changed elsewhere in this class.
        tabmonth.setText("Select Month");

        tabjan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The three-letter key is what getfestivallist is queried with. The two prints log
                // the first two entries it wrote.
                dbhelper.getfestivallist("Jan");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);
                // festlist reads this full name for its header.
                selmonth = "January";

                // festlist starts only after the list and the month name are both in place.
                Intent myintent = new Intent(festmonth.this, festlist.class);
                startActivity(myintent);
            }

        });

        // Same sequence for February: query "Feb", set the name, open the list.
        tabfeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Feb");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "February";

                Intent myintent = new Intent(festmonth.this, festlist.class);
                startActivity(myintent);
            }

        });

        tabmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Mar");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "March";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }

        });

        tabapr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Apr");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "April";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }

        });

        // May is the one month whose key and display name are the same.
        tabmay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("May");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "May";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }

        });

        tabjun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Jun");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "June";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }

        });

        tabjul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Jul");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "July";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }
        });

        tabaug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Aug");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "August";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }

        });

        tabsep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Sep");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "September";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }

        });

        taboct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Oct");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "October";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }

        });

        tabnov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Nov");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "November";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }

        });

        // The last button follows the same order of query, name, then start.
        tabdec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dbhelper.getfestivallist("Dec");
                System.out.println("festdata= " + DatabaseHelper.festdata[1]);
                System.out.println("festdata= " + DatabaseHelper.festdata[2]);

                selmonth = "December";
                Intent myintent = new Intent(festmonth.this, festlist.class);

                startActivity(myintent);
            }

        });

    }

    /**
     * All twelve buttons are bound in onCreate and must exist in the festmonth layout, or
     * setOnClickListener throws.
     */
    public Button tabjan, tabfeb, tabmar, tabapr, tabmay, tabjun,
            tabjul, tabaug, tabsep, taboct, tabnov, tabdec;
    public TextView tabmonth;
    /**
     * The static selmonth is shared with festlist. It is empty until a month button has been
     * pressed.
     */
    public static String selmonth = "";

}
