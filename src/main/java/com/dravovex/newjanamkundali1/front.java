/*
 * Acts as the home screen, where four buttons each open a screen, some after filling static fields
 * in other classes that the next screen reads, such as DatabaseHelper.panch1 to panch11 or the
 * boydets1 and Gmilan arrays. On creation a worker thread scrapes the app's Google Play page for
 * its listed version. When that version is newer, the thread posts showUpdate through mHandler so
 * the dialog is built on the UI thread. Pressing back shows a dialog that cannot be cancelled, and
 * both of its buttons finish the activity.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import org.apache.http.util.ByteArrayBuffer;
import org.jsoup.Jsoup;

public class front extends Activity {

	Button newchart;
	Button openchart;
	Button panchang;
	Button gunamilan;
	DatabaseHelper dbhelper;
	DatabaseHelper dbhelper1;
	DatabaseHelper dbhelper2;
	DatabaseHelper dbhelper3;
	/**
	 * Static and shared with other screens; the panchang click sets it from whether the day's
	 * current nakshatra is in the six-name set, and combines it with secondhalf into gandmoolstr.
	 */
	public static boolean firsthalf=false;
	public static boolean secondhalf=false;
	public  static String gandmoolstr="";
	
	/**
	 * checkUpdate reads this field as the installed version, while web_update uses its own local
	 * variables instead.
	 */
	long curVersion;
	String package_name;
	/**
	 * Created in onCreate on the UI thread, so Runnables posted to it from worker threads run
	 * there.
	 */
	Handler mHandler;
	

	
	
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.front);
		
		 mHandler = new Handler();
		new Thread() { // the Play-store page is read off the UI thread
			public void run() {
		System.out.println("Checking webupdate");
		boolean upt= web_update();
		System.out.println("to be updated="+upt);
		
		 // isFinishing is checked before posting so no update dialog appears once the activity is
		 // closing.
		 if(upt && !isFinishing())
			 mHandler.post(showUpdate);
			}
		}.start();
			
		
		
		newchart=(Button)findViewById(R.id.fnewchart);
		openchart=(Button)findViewById(R.id.floadchart);
		panchang=(Button)findViewById(R.id.fpanchang);
		gunamilan=(Button)findViewById(R.id.gunam);
		
		dbhelper=new DatabaseHelper(this,"demoDB");
		dbhelper1=new DatabaseHelper(this,"clientdata");
		dbhelper2=new DatabaseHelper(this,"panchang1");
		
		newchart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			      // This static flag is cleared before bdets is opened.
			      DatabaseHelper.oldchartFlag=false;
			      Intent i=new Intent(front.this,bdets.class);
			      startActivity(i);

			}
		});
		
		openchart.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
   
			     Intent i=new Intent(front.this,openchart.class);
			     startActivity(i);
			}
		});
		
		panchang.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Calendar dt= Calendar.getInstance();
				// Fixes the time zone at 5 h 30 min and stores today's date in bdets' static
				// fields, with mMonth zero-based as Calendar returns it.
				DatabaseHelper.tzhr=5;
				DatabaseHelper.tzmin=30;
				bdets.mYear=dt.get(Calendar.YEAR);
				bdets.mMonth=dt.get(Calendar.MONTH);
				bdets.mDay=dt.get(Calendar.DAY_OF_MONTH);
				int mDay =bdets.mDay;
				int mYear =bdets.mYear;
				int mMonth =bdets.mMonth;
				
			
				
				System.out.println("parsed date: "+mDay+"-"+(mMonth)+"-"+mYear);
				
				dt.set(bdets.mYear,bdets.mMonth, bdets.mDay);
				
		    	DatabaseHelper.currdt= Calendar.getInstance();
		    	DatabaseHelper.currdt.set(mYear,mMonth,mDay);
				// yr gets a two-digit year only for 2012, 2013 and 2014; any other year leaves it
				// empty.
				String yr="";
				if(mYear==2012)
					yr="12";
				if(mYear==2013)
					yr="13";
				if(mYear==2014)
					yr="14";
			
		    	// Builds the festival lookup key from the day, the DatabaseHelper.MonthName label
		    	// of the 1-based month, and yr. For example, day 5 with month index 2 in 2013
		    	// gives "5-" + MonthName(3) + "-13".
		    	String dt1=""+(dt.get(Calendar.DAY_OF_MONTH))+"-"+DatabaseHelper.MonthName(dt.get(Calendar.MONTH)+1)+"-"+yr;
		    	System.out.println("Current Date: "+DatabaseHelper.currdt.get(Calendar.DAY_OF_MONTH)+"-"+DatabaseHelper.currdt.get(Calendar.MONTH)+"-"+DatabaseHelper.currdt.get(Calendar.YEAR));
		 	    dbhelper.getcity();
			    DatabaseHelper.panch10="";
			    String festnm=dbhelper2.getfestivaldets(dt1);
			    System.out.println("Today is: "+festnm);
			    // Every myfront field used below is read only after this call.
			    myfront.CalcPanchang();
			    System.out.println("calculating panchak");
			    dbhelper2.GetPanchak(dt);
			    Calendar c1= Calendar.getInstance();
			    DateFormatSymbols dfs = new DateFormatSymbols();
		 		// getWeekdays is indexed by Calendar.DAY_OF_WEEK, from 1 for Sunday to 7, and slot
		 		// 0 is empty, so the day value indexes it directly.
		 		String[] weekdays = dfs.getWeekdays();
			    c1.set(mYear, mMonth, mDay);
			    DatabaseHelper.currdt.set(mYear, mMonth, mDay);
			    String wday=weekdays[c1.get(Calendar.DAY_OF_WEEK)];
			    
			    // Both flags are static, so they are reset on every click; otherwise they would
			    // keep the previous click's values.
			    firsthalf=false;
			    secondhalf=false;
			    if(myfront.Nakshatra.equals("Ashwini") || myfront.Nakshatra.equals("Magha") || myfront.Nakshatra.equals("Mula") || myfront.Nakshatra.equals("Ashlesha") || myfront.Nakshatra.equals("Jyeshtha") || myfront.Nakshatra.equals("Rewati"))
			    	firsthalf=true;
			    
			    if(myfront.nextnakshatra.equals("Ashwini") || myfront.nextnakshatra.equals("Magha") || myfront.nextnakshatra.equals("Mula") || myfront.nextnakshatra.equals("Ashlesha") || myfront.nextnakshatra.equals("Jyeshtha") || myfront.nextnakshatra.equals("Rewati"))
			    	secondhalf=true;
			    
			    
			    // Exactly one of the four cases applies. For example, current nakshatra Magha with
			    // a next nakshatra outside the six gives "Yes from Sunrise till " plus
			    // myfront.finalnaksend, and the reverse gives "Yes from " plus that end time.
			    if(firsthalf==true && secondhalf==false)
			    	gandmoolstr="Yes from Sunrise till "+ myfront.finalnaksend;
			    	
			    if(firsthalf==false && secondhalf==true)
			    	gandmoolstr="Yes from "+ myfront.finalnaksend;
			    
			    if(firsthalf==true && secondhalf==true)
			    	gandmoolstr="Yes";
			    
			    if(firsthalf==false && secondhalf==false)
			    	gandmoolstr="No";
			    
			    System.out.println("Gandmoolstr= "+gandmoolstr);
			    
			   
				 
                DatabaseHelper.panch1=""+mDay+"-"+(mMonth+1)+"-"+mYear+"    ("+wday+")";
	    		DatabaseHelper.panch2="Sunrise: "+myfront.currsunrise+"  "+"Sunset: "+myfront.currsunset;
	    		// matches requires the whole tithiName to be Purnima or Amavasya; for those, or
	    		// when newfinaltithi is 15, the paksha line is left off.
	    		if(myfront.newfinaltithi!=15 && !myfront.tithiName.matches("Purnima|Amavasya"))
	    			DatabaseHelper.panch3=""+myfront.tithiName+" till "+myfront.tithifinalend+"\n("+myfront.cpaksha+" Paksha)";
	    		else
	    			DatabaseHelper.panch3=""+myfront.tithiName+" till "+myfront.tithifinalend;
	    			
	    		DatabaseHelper.panch4=""+myfront.Nakshatra+" till "+myfront.finalnaksend;
	    		DatabaseHelper.panch5=""+myfront.yogaName+" till "+myfront.finalyogaend;
	    		DatabaseHelper.panch6=""+myfront.Karan1+" till "+myfront.Karanend11+" /"+myfront.Karan2;
	    		DatabaseHelper.panch7=""+myfront.rashistr;
	    		DatabaseHelper.panch8=""+myfront.rkaal;
	    		DatabaseHelper.panch9=""+gandmoolstr;
	    		DatabaseHelper.panch10=""+dbhelper2.GetPanchak(DatabaseHelper.currdt);
	    		
	    		// panch11 holds the festival name from getfestivaldets, or "No" otherwise.
	    		if(festnm!="")
	    			DatabaseHelper.panch11=""+festnm;
	    		else
	    			DatabaseHelper.panch11="No";
	    		
			    // All panch fields are filled before panchang is started, and the static
			    // festsearch flag is cleared first.
			    searchfestival.festsearch=false;
	    		Intent k=new Intent(front.this,panchang.class);
			    startActivity(k);
			
			}
		});
		
		gunamilan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
		    	 Calendar c1= Calendar.getInstance();
                 // Clears all 20 slots of both arrays so no earlier entry survives; only slots 0
                 // to 18 are refilled below, leaving slot 19 empty.
                 for(int ll=0;ll<20;ll++)
         		{
         			boydets1.boydets[ll]="";
         			boydets1.girldets[ll]="";
         		}
         		
         		// Index 0 holds the name and indexes 1 to 5 hold the current day, 1-based month,
         		// year, hour and minute. Indexes 6 to 18 hold fixed defaults, with 13 naming
         		// Delhi-India.
         		boydets1.boydets[0]="Boy";
         		boydets1.boyname1="Boy";
         		boydets1.boydets[1]=""+c1.get(Calendar.DAY_OF_MONTH);
         		boydets1.boydets[2]=""+(c1.get(Calendar.MONTH)+1);
         		boydets1.boydets[3]=""+c1.get(Calendar.YEAR);
         		boydets1.boydets[4]=""+c1.get(Calendar.HOUR_OF_DAY);
         		boydets1.boydets[5]=""+c1.get(Calendar.MINUTE);
         		boydets1.boydets[6]="77";
         		boydets1.boydets[7]="13";
         		boydets1.boydets[8]="28";
         		boydets1.boydets[9]="39";
         		boydets1.boydets[10]="5";
         		boydets1.boydets[11]="30";
         		boydets1.boydets[12]="0";
         		boydets1.boydets[13]="Delhi-India";
         		boydets1.boydets[14]="77.21";
         		boydets1.boydets[15]="28.65";
         		boydets1.boydets[16]="true";
         		boydets1.boydets[17]="false";
         		boydets1.boydets[18]="0";
         		// Gmilan.dts gets each of the 20 strings copied element by element, so later
         		// reassignments in boydets1.boydets do not change it.
         		for(int kk=0;kk<20;kk++)
         			Gmilan.dts[kk]=boydets1.boydets[kk];
         		
         		boydets1.girldets[0]="Girl";
         		boydets1.girlname1="Girl";
         		boydets1.girldets[1]=""+c1.get(Calendar.DAY_OF_MONTH);
         		boydets1.girldets[2]=""+(c1.get(Calendar.MONTH)+1);
         		boydets1.girldets[3]=""+c1.get(Calendar.YEAR);
         		boydets1.girldets[4]=""+c1.get(Calendar.HOUR_OF_DAY);
         		boydets1.girldets[5]=""+c1.get(Calendar.MINUTE);
         		boydets1.girldets[6]="77";
         		boydets1.girldets[7]="13";
         		boydets1.girldets[8]="28";
         		boydets1.girldets[9]="39";
         		boydets1.girldets[10]="5";
         		boydets1.girldets[11]="30";
         		boydets1.girldets[12]="0";
         		boydets1.girldets[13]="Delhi-India";
         		boydets1.girldets[14]="77.21";
         		boydets1.girldets[15]="28.65";
         		boydets1.girldets[16]="true";
         		boydets1.girldets[17]="false";
         		boydets1.girldets[18]="0";
         		for(int kk=0;kk<20;kk++)
         			Gmilan.dts1[kk]=boydets1.girldets[kk];
				
				 // The flags below are cleared within this same click handler, so they are already
				 // reset before boydets1 runs on the UI thread.
				 Intent m1=new Intent(front.this,boydets1.class);
		         startActivity(m1);
		         boydets1.BOYdone=false;
		         boydets1.GIRLdone=false;
		         Gmilan.Flaggunmilan=true;
			}
		});
       
}
	
	  /**
	   * Yes opens the vendor site in a browser before finishing, and No only finishes.
	   */
	  public void onBackPressed() {
		   new AlertDialog.Builder(this)     
		   .setMessage("For any personal queries please visit http://www.vendor-site.example")  
		   .setCancelable(false)    
		   .setPositiveButton("Yes", new DialogInterface.OnClickListener() {           
		    public void onClick(DialogInterface dialog, int id) {        
		    	
		    	String urlstr= "http://www.vendor-site.example";
		    	 Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse(urlstr));
			     startActivity(i);
		      		front.this.finish();  
		    
		    }          
		    })   
		   .setNegativeButton("No", new DialogInterface.OnClickListener() {          
		    public void onClick(DialogInterface dialog, int id) {          
		     front.this.finish();    
		    }    
		    }) .show(); 
		  
		  
		 }
	  
	  

	   
	  
	  
		
	   /**
	    * Reads the installed versionName and loads the Play details page with Jsoup under a
	    * 30-second timeout. It then takes the own text of the first div with itemprop
	    * softwareVersion and returns true only when value() ranks it above the installed version.
	    * Any exception, such as no matching div (first() gives null) or a non-numeric part, is
	    * printed and yields false.
	    */
	   private boolean web_update() {
			try {
				String package_name = getPackageName();
				System.out.println("package_name="+package_name);
			    String curVersion  = getPackageManager().getPackageInfo(package_name, 0).versionName;
				System.out.println("current version="+curVersion);
				
				String newVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + package_name + "&hl=en")
						 .timeout(30000)
						 .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
						 .referrer("http://www.google.com")
						 .get()
						 .select("div[itemprop=softwareVersion]")
						 .first()
				         .ownText();
		        System.out.println("new version="+newVersion);
		        
		        if(value(curVersion)< value(newVersion))
		        	return true;
		        else
		        	return false;
				
			}
			catch (Exception e) {
				e.printStackTrace();
				return false;
			}
	      
	    }
	   /**
	    * Turns a dotted version into a number by recursing on the last dot and weighting the left
	    * part by 100. For example, "1.2.3" gives (1*100+2)*100+3 = 10203. A non-numeric part makes
	    * Long.valueOf throw NumberFormatException.
	    */
	   private long value( String string ) {
           
	        string = string.trim();
	        if( string.contains( "." )) {
	            final int index = string.lastIndexOf( "." );
	            return value( string.substring( 0, index ))* 100 + value( string.substring( index + 1 ));
	        }
	        else {
	            return Long.valueOf( string );
	        }
	    }

	   /**
	    * When run, this thread downloads the Play page as raw bytes and parses the whole body as
	    * one integer. It posts showUpdate if that integer exceeds the curVersion field. Any
	    * failure, such as a body that is not a plain integer, is caught and ignored.
	    */
	   private Thread checkUpdate = new Thread() {
           public void run() {
            try {
            
            	long curVersion = front.this.curVersion;
            	long newVersion;
            	URL updateURL = new URL("https://play.google.com/store/apps/details?id="+package_name+"&hl=en");
                URLConnection conn = updateURL.openConnection();
                InputStream is = conn.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is);
                ByteArrayBuffer baf = new ByteArrayBuffer(50);

                int current = 0;
                while((current = bis.read()) != -1){
                        baf.append((byte)current);
                }

                 String s = new String(baf.toByteArray());
                 newVersion=Integer.valueOf(s).intValue();
                 
                 if (newVersion > curVersion) {
                    // A new version is available! Alert the user.
                    // The dialog is posted through the Handler so that it runs on the UI thread.
                    mHandler.post(showUpdate);
                     
                 } else {
                    return;
                }
            } catch (Exception e) {
              
            }
          }
    };
    
    /**
     * Builds and shows the update dialog. It must run on the UI thread, so both callers reach it
     * through mHandler.post. Yes opens a market: search for this app's package, and No just lets
     * the dialog close.
     */
    private Runnable showUpdate = new Runnable(){
            public void run(){
              new AlertDialog.Builder(front.this)
               .setIcon(R.drawable.icon)
               .setTitle("Update Available")
               .setMessage("An update of this application is available!\nUpdate Now?")
               .setPositiveButton("Yes",
                 new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, 
                    int whichButton) {
                      Intent intent = new Intent(Intent.ACTION_VIEW)
                      .setData(Uri.parse("market://search?q=com.dravovex.newjanamkundali1"));
                      startActivity(intent);
                       
                  }
               })
               .setNegativeButton("No",
                 new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, 
                    int whichButton) {
                      // Do nothing
                      return;
                  }
               }).show();
            } 
   };
	
}
