/*
 * Shows the festivals of one month as a vertical stack of styled text rows. On start it takes the
 * month from the shared DatabaseHelper.currdt calendar, asks the helper for that month's
 * festivals, and renders every non-blank entry of the static DatabaseHelper.festdata array. Each
 * of the twelve month labels repeats that query and render for its own month when tapped. Rows
 * come from a pool of 100 TextViews made once in onCreate and reused, and a festdata index is
 * always drawn into the TextView and clshort slot of the same index. State shared across calls is
 * the static festdata array, the view pool, clshort and the header monthnm.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class festmonthwise extends Activity {


    /**
     * Month labels from the selmonth1 layout; onCreate gives each one a click handler that reloads
     * the list for its month.
     */
    TextView jan;
    TextView feb;
    TextView mar;
    TextView apr;
    TextView may;
    TextView jun;
    TextView jul;
    TextView aug;
    TextView sep;
    TextView oct;
    TextView nov;
    TextView dec;
    /**
     * Reusable row views, created once in onCreate, then detached and re-added on every refresh.
     * Because festdata index i is always drawn into mys[i], a non-blank entry can only be shown if
     * its index is below 100.
     */
    TextView mys[] = new TextView[100];
    /**
     * Header showing the full name of the month whose festivals are listed; overwritten on every
     * load.
     */
    TextView monthnm;
    /**
     * Copy of each string currently shown, kept at the same index as its row. All 100 slots are
     * reset to "" before each render, so a slot skipped by the render holds "" rather than an
     * earlier month's text.
     */
    String clshort[] = new String[100];

    /**
     * Created once in onCreate and shared by the initial load and all twelve click handlers.
     */
    DatabaseHelper dbhelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below (the twelve month labels, monthnm and
        // the l2 container), or the casts yield null views.
        setContentView(R.layout.selmonth1);


        // Built once per activity instance with "panchang1" and reused for every query this screen
        // makes.
        dbhelper = new DatabaseHelper(this, "panchang1");

        jan = (TextView) findViewById(R.id.Jan);
        feb = (TextView) findViewById(R.id.Feb);
        mar = (TextView) findViewById(R.id.Mar);
        apr = (TextView) findViewById(R.id.Apr);
        may = (TextView) findViewById(R.id.May);
        jun = (TextView) findViewById(R.id.Jun);
        jul = (TextView) findViewById(R.id.Jul);
        aug = (TextView) findViewById(R.id.Aug);
        sep = (TextView) findViewById(R.id.Sep);
        oct = (TextView) findViewById(R.id.Oct);
        nov = (TextView) findViewById(R.id.Nov);
        dec = (TextView) findViewById(R.id.Dec);

        monthnm = (TextView) findViewById(R.id.monthnm);
        System.out.println("now opening monthwise fest display");

        // Calendar.MONTH is zero-based (January is 0), so adding 1 gives 1 to 12; a currdt in
        // March yields 2 + 1 = 3. The month comes from the helper's static calendar rather than
        // from a fresh clock read, so whatever date currdt holds decides the first list shown.
        int mMonth = DatabaseHelper.currdt.get(Calendar.MONTH) + 1;


        int j=0, i=0;
        // For any mMonth from 1 to 12, one branch below replaces this value, so the query uses a
        // capitalised three-letter key.
        String inputtext = "jan";
        System.out.println("mMonth="+mMonth);
        // Each branch sets the query key and the full header name together. For example, mMonth 3
        // selects "Mar" and "March". The ifs are separate, but only one can match since mMonth has
        // a single value.
        if(mMonth==(1)){
            inputtext = "Jan";
            monthnm.setText("January");
        }
        if(mMonth==(2)){
            inputtext = "Feb";
            monthnm.setText("February");
        }
        if(mMonth==(3)){
            inputtext = "Mar";
            monthnm.setText("March");
        }
        if(mMonth==(4)){
            inputtext = "Apr";
            monthnm.setText("April");
        }
        if(mMonth==(5)){
            inputtext = "May";
            monthnm.setText("May");
        }
        if(mMonth==(6)){
            inputtext = "Jun";
            monthnm.setText("June");
        }
        if(mMonth==(7)){
            inputtext = "Jul";
            monthnm.setText("July");
        }
        if(mMonth==(8)){
            inputtext = "Aug";
            monthnm.setText("August");
        }
        if(mMonth==(9)){
            inputtext = "Sep";
            monthnm.setText("September");
        }
        if(mMonth==(10)){
            inputtext = "Oct";
            monthnm.setText("October");
        }
        if(mMonth==(11)){
            inputtext = "Nov";
            monthnm.setText("November");
        }
        if(mMonth==(12)){
            inputtext = "Dec";
            monthnm.setText("December");
        }

        // The pool must exist before the loops below, which index mys without null checks.
        for(i=0; i< 100; i++){
            mys[i] = new TextView(this);
        }

        // Blanks entries 0 to 999 before the query, so leftovers from an earlier use of the static
        // array are not shown. It also gives trim() below a non-null value in those slots. Writing
        // index 999 requires festdata to hold at least 1000 entries.
        for(i=0; i<= 999; i++) DatabaseHelper.festdata[i] = " ";

        // Results are read back only through DatabaseHelper.festdata; trim() has no effect on
        // these fixed keys.
        dbhelper.getfestivalrecord_MONTH(inputtext.trim());

        // Container that receives the rows; each click handler looks it up again and gets the same
        // view.
        final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

        System.out.println("festdata length=" + DatabaseHelper.festdata.length);
        // Clears clshort and detaches every pooled view. In onCreate no view has a parent yet, so
        // the removals change nothing here. The same loop in the handlers is what lets a view be
        // added again, because Android's addView throws IllegalStateException for a child that
        // already has a parent.
        for (j = 0; j< 100; j++) {
            clshort[j] = "";
            layout.removeView(mys[j]);
        }

        // Walks the whole festdata array, not just 100 slots. Entries that are empty or only
        // whitespace are skipped, and rows appear in index order with no gaps. For example, if
        // entries 0 and 2 hold text and entry 1 is " ", the screen shows mys[0] then mys[2].
        for (i = 0; i < DatabaseHelper.festdata.length; i++) {
            if(DatabaseHelper.festdata[i].trim().length() >0) {
                clshort[i] = DatabaseHelper.festdata[i];
                System.out.println("clshort[" + i + "]=" + clshort[i]);

                // Styling is reapplied on every render even though the views are reused. setHeight
                // takes pixels, and setTextSize with one argument takes scaled pixels.
                mys[i].setBackgroundResource(R.drawable.festbackbutton);
                mys[i].setHeight(55);
                mys[i].setText(clshort[i]);
                mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                mys[i].setTextSize(16);
                mys[i].setPadding(5, 5, 5, 5);
                mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                mys[i].setWidth(LinearLayout.LayoutParams.FILL_PARENT);
                // Appended after the rows already added, which keeps the screen in festdata index
                // order.
                layout.addView(mys[i]);
            }
        }




        // Runs the January load on tap. Unlike onCreate, festdata is not blanked before the query
        // here, so the rows shown are whatever non-blank entries the array holds after the call.
        jan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                // These locals are separate from the onCreate variables of the same names; only
                // the fields and dbhelper are shared with the initial load.
                String inputtext = "Jan";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                // The header is set before the query and the render, so it names the tapped month
                // even if the list ends up empty.
                monthnm.setText("January");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                // Every view added on the previous load is still inside l2, so all 100 are
                // detached before any is re-added.
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    // The same blank test as in onCreate; trim() would throw on a null entry, so
                    // the code relies on festdata holding strings in every slot it walks.
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // Same sequence as the January handler with key "Feb" and header "February". The handlers
        // share no order, so months can be tapped in any sequence and each tap rebuilds from the
        // current contents of festdata.
        feb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "Feb";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("February");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                // Removing a view that is not currently in l2 has no effect, so this loop is
                // harmless after a load that showed fewer than 100 rows.
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // Tapping the same month twice gives the same rows with no duplicates, because all pooled
        // views are detached before any are re-added.
        mar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "Mar";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("March");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    // Slot reset to "" so clshort only ever reflects the month now on screen.
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // April load. After the query, a festdata entry at index 5, for example, fills both
        // clshort[5] and mys[5], and the other 99 pooled views stay detached.
        apr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "Apr";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("April");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // May load. The header text and the key are the same word here, unlike the other months.
        may.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "May";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("May");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                // The lookup returns the same l2 container that onCreate filled, so the rows
                // replace the ones already shown there.
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // June load, with key "Jun" and header "June"; otherwise identical to the other handlers.
        jun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "Jun";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("June");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        // clshort is filled only for shown entries, so it mirrors exactly the rows
                        // on screen after this loop.
                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // July load. If the query leaves text at indices 3 and 7 only, the loop sets clshort[3]
        // and clshort[7] and adds mys[3] then mys[7], leaving every other slot "".
        jul.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "Jul";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("July");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // August load. The header changes at once, but the list is rebuilt on the same thread
        // after the query returns, so the screen shows both changes together when the handler
        // exits.
        aug.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "aug";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("August");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                // Stops at the length of festdata, which the onCreate blanking loop requires to be
                // at least 1000.
                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // September load, with key "Sep" and header "September".
        sep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "Sep";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("September");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        // The background drawable is set on each render, so a pooled view looks
                        // the same whichever month first used it.
                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // October load, with key "Oct" and header "October"; it follows the same steps of setting
        // the header, querying, detaching the pool and re-adding the non-blank rows.
        oct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "Oct";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("October");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // November load, with key "Nov" and header "November".
        nov.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "Nov";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("November");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        // The styling calls are identical for every row, so a row's look depends
                        // only on its text, not on its index or month.
                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });
        // December load, the last of the twelve handlers. Once it is registered, onCreate is done,
        // and the list changes only through these taps.
        dec.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.out.println("searching records ");
                String inputtext = "Dec";
                int j=0, i=0;
                System.out.println("Input keywords: " +inputtext);
                monthnm.setText("December");
                dbhelper.getfestivalrecord_MONTH(inputtext.trim());
                final LinearLayout layout = (LinearLayout) findViewById(R.id.l2);

                System.out.println("festdata length=" + DatabaseHelper.festdata.length);
                for (j = 0; j< 100; j++) {
                    clshort[j] = "";
                    layout.removeView(mys[j]);
                }

                for (i = 0; i < DatabaseHelper.festdata.length; i++) {
                    if(DatabaseHelper.festdata[i].trim().length() >0) {

                        // The copy into clshort happens before the view is styled, and setText
                        // reads from that copy, so the two always match.
                        clshort[i] = DatabaseHelper.festdata[i];
                        System.out.println("clshort[" + i + "]=" + clshort[i]);

                        mys[i].setBackgroundResource(R.drawable.festbackbutton);
                        mys[i].setHeight(55);
                        mys[i].setText(clshort[i]);
                        mys[i].setGravity(Gravity.CENTER_HORIZONTAL);
                        mys[i].setTextSize(16);
                        mys[i].setPadding(5, 5, 5, 5);
                        mys[i].setTypeface(Typeface.DEFAULT_BOLD);
                        layout.addView(mys[i]);
                    }

                }

            }
        });



    }




}
