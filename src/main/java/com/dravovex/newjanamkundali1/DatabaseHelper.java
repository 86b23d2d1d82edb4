/*
 * Copies four bundled files (an atlas database, a client database, a panchang database and an
 * ephemeris jar) from the app's assets into the app's databases folder, then answers lookups
 * against them. Results go out through public static fields rather than return values. A chosen
 * city string flows from getlatlong or Refresh_lat_long to showlatitude_longitude, which sets the
 * latitude and longitude fields and, outside India, continues through calculate_timezone,
 * gettzonedata and getcorrectiontype to fill tzhr, tzmin, dst and war. calculate_panchang1 reads
 * one day's and the next day's panchang rows to build the strings panch1 to panch9, and Chaughadia
 * splits the day and the night into eight periods each. Because all state lives in shared statics,
 * a helper must be constructed first so that mycontext is set, and callers must read each field
 * right after the call that fills it.
 */
package com.dravovex.newjanamkundali1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatabaseHelper extends SQLiteOpenHelper {
/**
 * Row count of the latest list query, set by getclientrecord, getfestivalrecord,
 * getfestivalrecord_MONTH, getfestivallist and getCharacterstics; callers use it to know how many
 * leading slots of clientdata or festdata belong to that query.
 */
public static int maxcount;
	/**
	 * Filled from the fest_nm column by both getfestivaldets overloads, so it always matches
	 * festnm after either call.
	 */
	public static String hindifestnm="";
	/**
	 * Used both as the asset name to copy from and, through the equal literal "demoDB", as the
	 * target file name.
	 */
	static final String dbName = "demoDB";
	static final String  viewEmps="ViewEmps";
	static final String  employeeTable="city_master";
	static final String  deptTable="Dept";
	static final String colID="EmployeeID";
	static final String colName="EmployeeName";
	static final String colDept="Dept";
	static final String colDeptID="DeptID";
	static final String colDeptName="DeptName";
	static final String colAge="Age";
	/**
	 * currcityname is filled by getcity and written back by changeCurrentcity; pcurrcityname is
	 * filled only by pgetcity.
	 */
	public static String currcityname,pcurrcityname;
	/**
	 * Holds "place(state)-country" or "place-country" when getlatlong finds exactly one city, and
	 * is cleared to "" when it finds none.
	 */
	public static String cityname;
	/**
	 * Country text taken after the first '-' of the selected city string; showlatitude_longitude
	 * compares it with "India" to choose the fixed time zone.
	 */
	public static String desh;
	/**
	 * tzhr and tzmin form the zone offset, for example 5 and 30 for 5h30m; latNS, longEW and myWAR
	 * are loaded as integers from the currentcity row.
	 */
	public static int tzhr,tzmin,latNS,longEW,dst,myWAR;
	/**
	 * Kept as strings exactly as stored in the database columns, so callers parse them as needed.
	 */
	public static String latdeg,longdeg,latmin,longmin;
	/**
	 * south and east are the hemisphere flags derived from the latns and longew columns; found is
	 * set false only when getlatlong finds no city.
	 */
	public static boolean south,east,found;
	public static boolean war;
	/**
	 * Daylight offset in hours from getcorrectiontype: 0, 0.5 or 1. dst holds its integer part, so
	 * 0.5 becomes 0.
	 */
	public static double myDST;
	/**
	 * Scratch birth-date parts, overwritten by calculate_timezone, compdate and compdate1; no
	 * caller can rely on them keeping a value.
	 */
	public static int DY,MN,YR;
	/**
	 * Hemisphere codes that changeCurrentcity writes to the latns and longew columns; they must be
	 * set before that call.
	 */
	public static int mylatNS,mylongEW;
	/**
	 * Chart id of the matching saved chart, set by saverecord when a duplicate is found;
	 * updaterecord keys its update on this value.
	 */
	public static String clid;
	/**
	 * Festival details filled by getfestivaldets and reset to "" at the start of every call to it.
	 */
	public static String poojatime,poojavidhi,mantras,legend,remark;
	/**
	 * dttithi joins the date and the tithi line built in calculate_panchang1; mainrasi is the moon
	 * sign text set there or by get_moonrasi.
	 */
	public static String  dttithi,mainrasi;
	public static String poojasamagri,festnm,gods;
	/**
	 * Set by saverecord: exactly one is true after a call, telling the caller whether the chart
	 * was found or inserted.
	 */
	public static boolean oldchartFlag,newchartFlag;
	/**
	 * Set by the constructor; onCreate, gettzonedata, getcorrectiontype and varsh_phal use it to
	 * locate files, so none of them can run before an instance exists.
	 */
	public static Context mycontext;
	/**
	 * getclientrecord writes one comma-joined entry per matching chart from index 0; more than
	 * 3000 matches would run past the array.
	 */
	public static String[] clientdata=new String[3000];
	/**
	 * Indexed 1 to 12 by house number in varsh_phal; slot 0 is never written.
	 */
	public static String[] varsh_house=new String[13];
	public static String[] clientdata1=new String[3000];
	/**
	 * Filled from index 0 by the festival list methods; maxcount gives how many entries the last
	 * query produced.
	 */
	public static String[] festdata=new String[1000];
	/**
	 * getlatlong fills it from index 0 and does not clear it, so entries beyond the current
	 * matches keep values from earlier searches.
	 */
	public static String[] citystr=new String[6000];
	public static Calendar currdt;
	/**
	 * fillcountry fills "country-code" entries and pads with "*-*" up to index 299.
	 */
	public static String[] countrystr=new String[6000];
	/**
	 * Period start, end and label for Chaughadia, indexed 1 to 16: 1 to 8 cover the day and 9 to
	 * 16 the night.
	 */
	public static String[] shubhstart=new String[19];
	public static String[] shubhend=new String[19];
	public static String[] shubhlabel=new String[19];
	/**
	 * One label per row of the chaughadia table, stored from index 1; the table may hold at most
	 * 17 rows before K passes the array's end.
	 */
	public static String[] ghadiaspect1=new String[18];
	public static String panch1,panch2,panch3,panch4,panch5,panch6,panch7,panch8,panch9,panch10,panch11,panch12;
	
	/**
	 * Passes version 57 to SQLiteOpenHelper so the framework calls onCreate or onUpgrade when the
	 * stored version of the helper's own database differs. The constructor then copies each of the
	 * four asset files only when its target file is absent, so files already on the device,
	 * including saved charts, are left as they are.
	 */
	public DatabaseHelper(Context context,String dbnm){
		super(context,dbnm,null,57);	
		mycontext=context;
		// getDatabasePath resolves to the app's private databases folder; the exists test makes
		// this copy a one-time step per install.
		File databaseFile = context.getDatabasePath("demoDB");
	 	if(!databaseFile.exists())
		{
			InputStream iStream;
			try {
				System.out.println("I am creating new atlas database!");
				iStream = context.getAssets().open(dbName);
				// The databases folder may not exist before any database has been opened, so it is
				// created before the output stream.
				context.getDatabasePath("demoDB").getParentFile().mkdirs();
				File file = context.getDatabasePath("demoDB");
		         FileOutputStream fos = new FileOutputStream(file);
		         // Copies in 4000-byte chunks; writing only len bytes keeps the final partial
		         // chunk from being padded.
		         byte[] buffer = new byte[4000];
		         int len;
		         while((len=iStream.read(buffer)) != -1)
		         {
		             fos.write(buffer,0,len);
		         }
		         iStream.close();
		         fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	         
		}
	 	
	 	else
	 	{
	 		System.out.println("File exists");
	 	}
	 	
	 	// The same one-time copy for clientdata, which holds the saved charts and the
	 	// time_correction table that gettzonedata and getcorrectiontype open directly.
	 	databaseFile = context.getDatabasePath("clientdata");
	 	if(!databaseFile.exists())
		{
			InputStream jStream;
			try {
				System.out.println("I am creating client database!");
				jStream = context.getAssets().open("clientdata");
				context.getDatabasePath("clientdata").getParentFile().mkdirs();
				File file = context.getDatabasePath("clientdata");
		         FileOutputStream foj = new FileOutputStream(file);
		         byte[] buffer = new byte[4000];
		         int len;
		         while((len=jStream.read(buffer)) != -1)
		         {
		             foj.write(buffer,0,len);
		         }
		         jStream.close();
		         foj.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	         
		}
	 	
	 	else
	 	{
	 		System.out.println("File exists");
	 	}
	 	
	 	// panchang1 holds the lal_kitab table that varsh_phal opens directly by path.
	 	databaseFile = context.getDatabasePath("panchang1");
	 	if(!databaseFile.exists())
		{
			InputStream kStream;
			try {
				System.out.println("I am creating panchang database!");
				kStream = context.getAssets().open("panchang1");
				context.getDatabasePath("panchang1").getParentFile().mkdirs();
				File file5 = context.getDatabasePath("panchang1");
		         FileOutputStream fok = new FileOutputStream(file5);
		         byte[] buffer = new byte[4000];
		         int len;
		         while((len=kStream.read(buffer)) != -1)
		         {
		             fok.write(buffer,0,len);
		         }
		         kStream.close();
		         fok.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	         
		}
	 	
		 	// The ephemeris jar goes to a fixed path under this package's data folder instead of
		 	// through getDatabasePath, with the same exists test.
		 	databaseFile = new File("/data/data/com.dravovex.newjanamkundali1/databases/swisseph.jar");
		 	if(!databaseFile.exists())
			{
				InputStream mStream;
				try {
					System.out.println("I am creating ephemeris file!");
					mStream = context.getAssets().open("swisseph.jar");
					new File("/data/data/com.dravovex.newjanamkundali1/databases").mkdirs();
					File file = new File("/data/data/com.dravovex.newjanamkundali1/databases/swisseph.jar");
			         FileOutputStream  fom = new FileOutputStream (file);
			         byte[] buffer = new byte[4000];
			         int len;
			         while((len=mStream.read(buffer)) != -1)
			         {
			             fom.write(buffer,0,len);
			         }
			         mStream.close();
			         fom.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		         
			}
	 	
	}
	 /**
	  * Runs when the helper's database is first opened without a version. Unlike the constructor,
	  * it recopies demoDB, panchang1 and swisseph.jar every time, overwriting what is there. It
	  * writes the files directly through the stream copies and does not go through the db
	  * argument.
	  */
	 @Override
	        public void onCreate(SQLiteDatabase db)
	        {
		 // Reads the static context saved by the constructor, since SQLiteOpenHelper passes none
		 // to onCreate.
		 Context context=mycontext;
		 System.out.println("I am creating database");
	        // Assigned but not tested; the demoDB copy below runs whether or not the file exists.
	        File databaseFile = new File("/data/data/com.dravovex.newjanamkundali1/databases/demoDB");
				InputStream iStream;
				try {
					System.out.println("I am creating new atlas database!");
					iStream = context.getAssets().open(dbName);
					new File("/data/data/com.dravovex.newjanamkundali1/databases").mkdirs();
					File file = new File("/data/data/com.dravovex.newjanamkundali1/databases/demoDB");
			         FileOutputStream fos = new FileOutputStream(file);
			         byte[] buffer = new byte[4000];
			         int len;
			         while((len=iStream.read(buffer)) != -1)
			         {
			             fos.write(buffer,0,len);
			             System.out.println("writing database!");
			         }
			         iStream.close();
			         fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		 	 	
		 	databaseFile = new File("/data/data/com.dravovex.newjanamkundali1/databases/clientdata");
				InputStream jStream;
				if(!databaseFile.exists()) // the saved charts: copied only where there is none
				try {
					System.out.println("I am creating client database!");
					jStream = context.getAssets().open("clientdata");
					new File("/data/data/com.dravovex.newjanamkundali1/databases").mkdirs();
					File file = new File("/data/data/com.dravovex.newjanamkundali1/databases/clientdata");
			         FileOutputStream foj = new FileOutputStream(file);
			         byte[] buffer = new byte[4000];
			         int len;
			         while((len=jStream.read(buffer)) != -1)
			         {
			             foj.write(buffer,0,len);
			             System.out.println("writing database!");
			         }
			         jStream.close();
			         foj.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		 	
		 	// No exists test here: panchang1 is always replaced so a new version brings new
		 	// panchang data.
		 	databaseFile = new File("/data/data/com.dravovex.newjanamkundali1/databases/panchang1");
				InputStream kStream;
				try {
					System.out.println("I am creating panchang database!");
					kStream = context.getAssets().open("panchang1");
					new File("/data/data/com.dravovex.newjanamkundali1/databases").mkdirs();
					File file5 = new File("/data/data/com.dravovex.newjanamkundali1/databases/panchang1");
			         FileOutputStream fok = new FileOutputStream(file5);
			         byte[] buffer = new byte[4000];
			         int len;
			         while((len=kStream.read(buffer)) != -1)
			         {
			             fok.write(buffer,0,len);
			             System.out.println("writing panchang!");
			         }
			         kStream.close();
			         fok.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		 	
			 	databaseFile = new File("/data/data/com.dravovex.newjanamkundali1/databases/swisseph.jar");
					InputStream mStream;
					try {
						System.out.println("I am creating ephemeris file!");
						mStream = context.getAssets().open("swisseph.jar");
						new File("/data/data/com.dravovex.newjanamkundali1/databases").mkdirs();
						File file = new File("/data/data/com.dravovex.newjanamkundali1/databases/swisseph.jar");
				         FileOutputStream  fom = new FileOutputStream (file);
				         byte[] buffer = new byte[4000];
				         int len;
				         while((len=mStream.read(buffer)) != -1)
				         {
				             fom.write(buffer,0,len);
				             System.out.println("writing ephemeris!");
				         }
				         mStream.close();
				         fom.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
	        }
	 /**
	  * Rerunning onCreate on a version change replaces the bundled atlas, panchang and ephemeris
	  * files while saved charts in clientdata survive, since that copy runs only when the file is
	  * absent.
	  */
	 @Override
	        public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion)
	        {
		 System.out.println("I am upgrading database-oldversion "+oldVersion+" newVersion-"+newVersion);
	                onCreate(db);
	        }
	 
	 /**
	  * Sets default location fields, then hands the name to getlatlong, which overwrites them only
	  * when it resolves a city. The Delhi row is read only for logging, and a missing row makes
	  * getString fail on the empty cursor. The cityname parameter hides the static field of the
	  * same name.
	  */
	 public void ShowCity(String cityname){
		 SQLiteDatabase db=this.getReadableDatabase();
		 String[] params=new String[2];
		 params[0]="Delhi";
		 params[1]="Ind.";
		 Cursor c=db.rawQuery("SELECT * FROM city_master WHERE place=? and countrycode=?",params);
		 c.moveToFirst();
		 // default location values
		 tzhr=5;
		 tzmin=30;
		 latdeg="28";
		 latmin="40";
		 longdeg="77";
		 longmin="13";
		 south=false;
		 east=true;
		 c.moveToFirst();
		 int index=c.getColumnIndex("latdeg");
		 String s=c.getString(index)+"-";
		 System.out.println("s= "+s);
		 getlatlong(cityname);
	 }
	 
	 /**
	  * Maps a three-letter English month abbreviation to Calendar's zero-based month, for example
	  * "Sep" to 8. Any other string, including a lowercase one, returns 0, the same as "Jan". It
	  * is the inverse of MonthName shifted by one, since MonthName(9) gives "Sep".
	  */
	 public int getmonthno(String s){
		 int mno=0;
		 if(s.equals("Jan"))
		 {
			 mno=0;
		 }
		 if(s.equals("Feb"))
		 {
			 mno=1;
		 }
		 if(s.equals("Mar"))
		 {
			 mno=2;
		 }
		 if(s.equals("Apr"))
		 {
			 mno=3;
		 }
		 if(s.equals("Jun"))
		 {
			 mno=5;
		 }
		 if(s.equals("Jul"))
		 {
			 mno=6;
		 }
		 if(s.equals("Aug"))
		 {
			 mno=7;
		 }
		 if(s.equals("Sep"))
		 {
			 mno=8;
		 }
		 if(s.equals("Oct"))
		 {
			 mno=9;
		 }
		 if(s.equals("Nov"))
		 {
			 mno=10;
		 }
		 if(s.equals("May"))
		 {
			 mno=4;
		 }
		 if(s.equals("Dec"))
		 {
			 mno=11;
		 }
		return mno; 
		
	 }
	 
	
	 
	 /**
	  * Two modes chosen by the input. A formatted choice such as "Pune(Maharashtra)-India" goes to
	  * Refresh_lat_long, and the method then returns a fresh array of 20 nulls. A bare name such
	  * as "Pune" is prefix-searched in city_master; the matches fill citystr, and a single match
	  * also fills cityname. The search mode returns citystr itself, not a copy, so the caller's
	  * array changes on the next search.
	  */
	 public String[] getlatlong(String city1){
			String mys="";
			SQLiteDatabase db=this.getReadableDatabase();
			int i1;
			String[] s1=new String[20];
			String s=(city1.toString());
			 
			int i= s.indexOf("(");
			int j= s.indexOf("-");
	        System.out.println("in getlatlong j="+i);
	        // The tests are greater than 0, not greater than or equal, so a string starting with
	        // '(' or '-' still takes the search path.
	        if(i>0||j>0){
	        	Refresh_lat_long(city1);
	        }
	        else{
			String y="";
			String[] params=new String[1];
			System.out.println("mys= "+mys);
			System.out.println("y= "+y);
			int l=0;
			if (s.equals(""))
			   {
				System.out.println("Please input city name");
			   }
			else
			{
			   // Appending % turns LIKE into a prefix match, and SQLite's LIKE ignores ASCII case:
			   // "del" becomes "del%" and matches "Delhi".
			   s=s+"%";
			   System.out.println("in getlatlong cityname="+s);
			   params[0]=s;
			   String ctycode="";
			   String concode="";
			   Cursor c=db.rawQuery("SELECT * FROM city_master WHERE place like ?",params);
			   System.out.println("l= "+l);
			   int reccount=c.getCount();
			   System.out.println("city reccount= "+reccount);
			   c.moveToFirst();
			   String stcode="";
			
			   if(reccount > 0){		   
			   while(!c.isAfterLast()){
				   System.out.println("i m in while");
				   i1=c.getColumnIndex("statecountrycode");
				   stcode=c.getString(i1);
				   System.out.println("stcode= "+stcode);
				   int cntycodeindex=c.getColumnIndex("countrycode");
				   y=c.getString(cntycodeindex);
				   System.out.println("s= "+y);
				   if (stcode == null || stcode.trim().length() == 0)
				   {
					   System.out.println("stcode is null");
					   stcode="";
				   } 
            
				   // With several matches every row becomes one list entry; with one match the
				   // else branch fills cityname and citystr[0] directly.
				   if(reccount>1)
				   {
					   params=new String[1];
					   params[0]=y;
					   
					   // The country code is used as a LIKE pattern without wildcards, so it
					   // matches the code exactly apart from letter case.
					   Cursor c1=db.rawQuery("select * from country_master where countrycode like ?", params);
					   // When no country row is found, ctycode and concode keep the values from
					   // the previous city row.
					   if(c1.getCount()>0)
					   {
						   c1.moveToFirst();
						   int mycodeindex=c.getColumnIndex("place");
				           ctycode=c.getString(mycodeindex);
				           System.out.println("place="+ctycode);
				           i1=c1.getColumnIndex("country");//gets the country column index
				           concode=c1.getString(i1);
				           if (stcode.equals("") || stcode.trim().length() == 0){
							   System.out.println("stcode is null");
							   stcode="";
						   }
					   }
				   c1.close();
				   // Entries are built as "place(state)-country" or "place-country", the two
				   // shapes Refresh_lat_long parses back. A state code with no state_master row
				   // adds no entry, and l does not advance.
				   if (!stcode.equals("") && stcode.trim().length() != 0) {
						   System.out.println("stcode is not blank");
						   params=new String[1];
						   params[0]=stcode;
						   
						   Cursor c3=db.rawQuery("select * from state_master where statecode=?", params);
						   if(c3.getCount()>0)
						   {
							   c3.moveToFirst();
							   i1=c3.getColumnIndex("statename");//gets the state column index
							   citystr[l]=ctycode+"("+c3.getString(i1)+")"+"-"+concode;
							   System.out.println("cityname= "+citystr[l]);
							   l++;
						   c3.close();
						   }   
				   }
					   else{
						   citystr[l]=ctycode+"-"+concode;
						   System.out.println("stcode is blank cityname= "+citystr[l]);
						   l++;
					   }
				   }
				   //Records More Than 1
				   
				   else{
					   System.out.println("reccount == 1");
				   //for one records
					   if(reccount==1){
						   params=new String[1];
						   params[0]=y;
						   System.out.println("reccount is equal to 1");
						   System.out.println("params="+params[0]);
						   Cursor c3=db.rawQuery("select * from country_master where countrycode=?", params);
						   reccount=c3.getCount();
						   System.out.println("Country count is: "+reccount);
						   
						   int placeindex=c.getColumnIndex("place");
					       ctycode=c.getString(placeindex);
					       System.out.println("citycode= "+ctycode);
					       c3.moveToFirst();
					       i1=c3.getColumnIndex("country");//gets the country column index
					       System.out.println("country index= "+i1);
					       concode=c3.getString(i1);
					       System.out.println("concode= "+concode);
					       System.out.println("stcode= "+stcode);
					       c3.close();
						   // The reference comparison holds because the blank case above reassigns
						   // the interned literal "", and stcode starts as that same literal.
						   if (stcode==""&& stcode.trim().length() == 0)
						   {
								   System.out.println("i m here where stdcode is null");
								   cityname = ctycode+"-"+concode;
								   citystr[0]=cityname;
								   System.out.println("in else of stcode= "+stcode+" and cityname is :"+citystr[0]);
							}
						   else{
								   params=new String[1];
								   params[0]=stcode;
								   System.out.println("in if of stcode= "+stcode);
							    
								   // Unlike the multi-match path, no place-country entry is made
								   // when the state row is missing, and cityname keeps its
								   // previous value.
								   Cursor c2=db.rawQuery("select * from state_master where statecode=?", params);            			   
								   c2.moveToFirst();
								   if(c2.getCount()>=1)
								   {
									   int sindex=c2.getColumnIndex("statename");//gets the state column index
									   cityname=ctycode+"("+c2.getString(sindex)+")"+"-"+concode;
									   citystr[0]=cityname;
								   }
								   c2.close();
						   }
						   System.out.println("cityname= "+cityname);
					   }
					   else{
					   cityname="";
					   }
				   } 
				   
				   c.moveToNext();
				   i++;
			   }     
				   
				c.close();
			   
			   }
			   
			   
			   else{
				   cityname="";
				   found=false;
			   
				   } 
			}
			for(i=0;i<4;i++)
			{
				System.out.println("citystr["+i+"]="+citystr[i]);
			}
			// Returns the shared static array; s1's own 20-slot array is dropped.
			s1=citystr;
	        }
	        return s1;
	        
		}
	 
	//////////////////////////////////////////////////Refreshes latitude and longitude for the selected city////////////////////////////////////////	
	 public void Refresh_lat_long(String city1){
			// Parses the formats built by getlatlong. For "Pune(Maharashtra)-India": i=4, j=16,
			// k=17, so the country is "India", the state is "Maharashtra" and the city is "Pune".
			// The first '-' splits off the country, so a hyphen inside a place or state name moves
			// the split.
			String s="";
			SQLiteDatabase db=this.getReadableDatabase();
	        if (!city1.equals(""))
			   {
	        	int i=0;
			   
					   String city=city1.toString();
					   i= city.indexOf("(");
					   int j= city.indexOf(")");
					   int k=city.indexOf("-");
					   System.out.println("i= "+i+" j= "+j+" k= "+k+" city length:"+city.length());
					   // The country is whatever follows the first '-'; if there is none, k is -1
					   // and the whole string becomes the country.
					   String coun=city.substring(k+1);
					   desh=coun;/////gets the country name
					   if(i>0)
					   {
						   s=city.substring(i+1,j);/////gets the state name
						   System.out.println("s= "+s);
						   city=city.substring(0,i);/////gets the city name
					   }
					   else
					   {
						   city=city.substring(0,k);/////gets the city name
					   }
					   String stcode=s;
					   System.out.println("city= "+city+" stcode= "+stcode+" country= "+desh);
					   String[] params;
					   
					   Cursor c1;
					   // With a state name, city_master is joined to state_master on the state
					   // code; otherwise it is joined to country_master on the country name. Both
					   // require an exact place match.
					   if(stcode.length()!=0)
					   {   
						   params=new String[2];
						   params[0]=city;
						   params[1]=stcode;
						   
						   System.out.println("stcode is: "+stcode);
						   c1=db.rawQuery("select * from city_master,state_master where place=? and state_master.statename=? and city_master.statecountrycode=state_master.statecode",params);
					   }
					   else
					   {
						   System.out.println("desh= "+desh);
						   params=new String[2];
						   params[0]=city;
						   params[1]=desh;
						   c1=db.rawQuery("select * from city_master,country_master where place=? and city_master.countrycode=country_master.countrycode and country_master.country=?",params);
					   }
				   // When no row matches, the location and zone fields keep whatever the last
				   // lookup or ShowCity left.
				   if(c1.getCount()>0){
					  	
					   showlatitude_longitude(c1);
				   }
			   }	
			// Closes the helper's database; later getReadableDatabase calls reopen it.
			db.close();	 
	 }
	 
	 /////////////////////////////////////////////Sets Longitudes and Latitudes of the City///////////////////////////////////////////////////////////////////////////////////////// 
	 public void showlatitude_longitude(Cursor c1)
		{
			// Copies the first row's coordinates into the static fields and sets the hemisphere
			// flags, then fixes the time zone for India or looks it up by row id for other
			// countries.
			int i1,i2,i3,i4;
			c1.moveToFirst();
			i1=c1.getColumnIndex("longdeg");
			i2=c1.getColumnIndex("longmin");
			i3=c1.getColumnIndex("latdeg");
			i4=c1.getColumnIndex("latmin");
			latdeg=c1.getString(i3);
			latmin=c1.getString(i4);
			longdeg=c1.getString(i1);
			longmin=c1.getString(i2);
			System.out.println("Longitudes: "+c1.getString(i1)+"-"+c1.getString(i2));
			System.out.println("Latitudes: "+c1.getString(i3)+"-"+c1.getString(i4));
			i1=c1.getColumnIndex("latns");
			i2=c1.getColumnIndex("longew");
			// latns 1 means north and 0 means south; longew 1 means east and 0 means west. Other
			// numbers leave the flag unchanged, and non-numeric text throws NumberFormatException.
			if(Integer.parseInt(c1.getString(i1))==1)
			{
				south=false;
			}
			if(Integer.parseInt(c1.getString(i1))==0)
			{
				south=true;
			}
			if(Integer.parseInt(c1.getString(i2))==1)
			{
				east=true;
			}
			if(Integer.parseInt(c1.getString(i2))==0)
			{
				east=false;
			}
			int c3=c1.getColumnIndex("myid");
			// In both join queries city_master's columns come first, so column 0 is the city row's
			// first column; calculate_timezone looks the city up by myid using this value.
			int rowid=Integer.parseInt(c1.getString(0));
			System.out.println("myid index no = "+c3+" id is: "+rowid);
			// India takes a fixed 5h30m zone with no daylight or war-time correction and forces
			// north and east, whatever latns and longew said. The time-correction tables are not
			// consulted.
			if(desh.equals("India"))
			{	
				tzhr=5;
				tzmin=30;
				dst=0;
				war=false;
				south=false;
				east=true;
				System.out.println("desh equals India and south="+south+" and east="+east);
			}
			else
			{
					try {
						calculate_timezone(rowid);
					} catch (ParseException e) {
						e.printStackTrace();
					}
			}
					
		}
////////////////////////////////////////////////Gets the Time Zone & correction type////////////////////////////////////////////////////////////////////////////////// 	 
	 public void calculate_timezone(int id) throws ParseException{
		 // Resolves a time-correction code for the city in three steps: the city's own code, then
		 // its state's, then its country's. It passes the result to gettzonedata, which picks the
		 // period valid for the birth date held in bdets.
		 SQLiteDatabase db=this.getReadableDatabase();
		 DY=(int) bdets.day;
		 MN=(int) bdets.mon;
		 YR=(int) bdets.year;
		 Calendar d1 = Calendar.getInstance();
		 d1.set(YR,MN,DY);
				
		 System.out.println("in calculate_timezone: id="+id);
			String[] params=new String[1];
			params[0]=String.valueOf(id);
		 Cursor c1=db.rawQuery("select * from city_master where myid=?", params);
			String tc = "",c = null,myst1 = null;
			c1.moveToFirst();
			if(c1.getCount()>0)
			{
					int index=c1.getColumnIndex("timecorrectioncode");
					int index1=c1.getColumnIndex("statecountrycode");
					int index2=c1.getColumnIndex("countrycode");
					tc=c1.getString(index).trim();
					// A null state code becomes "", so myst1 is never null after this line.
					myst1=c1.getString(index1)==null?"":c1.getString(index1).trim();
					c=c1.getString(index2).trim();
					System.out.println("tc= "+tc);
					System.out.println("myst1= "+myst1);
					System.out.println("c= "+c);
					if(tc==null || tc.length()==0)
					{
						System.out.println("in tc==null condition");
						// Since myst1 is never null here, this test is false and the state branch
						// below runs. An empty state code finds no state row and leaves tc empty,
						// so the country fallback that follows supplies the code.
						if(myst1==null && myst1.length()==0)
						{
						 params=new String[1];
						 params[0]=c;
							System.out.println("in else-country code="+c);
						Cursor c2=db.rawQuery("select * from country_master where countrycode=?", params);
						c2.moveToFirst();
						index=c2.getColumnIndex("timecorrectioncode");
							if(!c2.getString(index).equals("") || !c2.getString(index).equals(null))
							{		
								tc=c2.getString(index);
							}
							System.out.println("new time correction code is "+tc);
							c2.close();
						}
						else
						{
							params=new String[1];
							params[0]=myst1;
							Cursor c2=db.rawQuery("select * from state_master where statecode=?", params);
							if(c2.getCount()>0)
							{
								c2.moveToFirst();
								index=c2.getColumnIndex("timecorrectioncode");
								if(!c2.getString(index).equals(""))
								{
									tc=c2.getString(index);
								}
							}
							System.out.println("in statecode tc="+tc);
							c2.close();
							
						}
						System.out.println("going out of if statement tc==null");
						params=new String[1];
						params[0]=c;
						System.out.println("in else-country code="+c);
						// The country's code is used only when neither the city nor the state
						// produced one.
						if(tc.trim().length()==0)
						{
							Cursor c2=db.rawQuery("select * from country_master where countrycode=?", params);
							c2.moveToFirst();
							index=c2.getColumnIndex("timecorrectioncode");
							if(c2.getString(index).length()!=0 || !c2.getString(index).equals(null))
							{		
								tc=c2.getString(index);
							}
						}
						System.out.println("new time correction code is "+tc);
					}
					
					
				
			}	
			Calendar dt=Calendar.getInstance();
				// Closed before gettzonedata, which opens clientdata separately and then reopens
				// the helper database as needed.
				db.close();
			gettzonedata(tc);
			System.out.println("Current Date is: "+(dt.getTime()));
	 }
	 
	 
	 /////////////////////////////////////////////Gets the time zone data valid for the birth date////////////////////////////////////////////////////////////////////////////////// 

	 public  void gettzonedata(String tc)
	 {
	 	// Scans time_correction rows for code tc in table order and takes the first whose end date
	 	// (column 3, dd/Mon/yyyy) falls after the birth date. The zone text in column 2 gives tzhr
	 	// and tzmin, and the row's correction type then goes to getcorrectiontype. When no row
	 	// matches, the zone fields keep their previous values.
	 	String[] params=new String[1];
	 	params[0]=tc;
	 	 SQLiteDatabase db1;
	 	 String mypath=mycontext.getDatabasePath("clientdata").getPath();
		 db1=this.getReadableDatabase();
		 // time_correction lives in the clientdata file, so it is opened read-only by path; the
		 // handle from getReadableDatabase is replaced at once.
		 db1=SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READONLY);
		 
		if(db1.isOpen()){
			 System.out.println("Database Opened");
		 } 
	    Cursor c3=db1.rawQuery("select * from time_correction where timecorrection=?", params);
		int index=0,i=0;
	    c3.moveToFirst();
	    int k;
	 	boolean flag=false;
	 	String[] test=new String[4];
	    System.out.println("Records count: "+c3.getCount());
	    while(!c3.isAfterLast()){
	    	// flag stays false in this method; the loop ends either by returning on the first
	    	// match or by reaching the end.
	    	if(!flag)
	    	{
	    	String s2="0";
	 		
	    	index=c3.getColumnIndex("todatetime");
	 	    String []myd=(c3.getString(3)).split("/");
	 	    Calendar cal=Calendar.getInstance();
	 	    // The end date splits on '/' into day, month abbreviation and year; "15/Sep/yyyy" sets
	 	    // month 8, day 15.
	 	    cal.set(Integer.parseInt(myd[2]),getmonthno(myd[1]),Integer.parseInt(myd[0]));
	 	    k=compdate(cal);
	 	   if(k==1)
	 	    {
	 	    	// "*" in test[0] marks "no colon found"; split replaces the array only when the
	 	    	// zone text has a ':'.
	 	    	for(i=0;i<3;i++)
	 	    	{
	 	    		test[i]="*";
	 	    	}
	 	    	index=c3.getColumnIndex("zone");
	 	    	String zonestr=c3.getString(2);
	 	    	
	 	    	// The zone text is either degrees and minutes of arc separated by ':' with an E or
	 	    	// W suffix on the minutes, or whole degrees with the suffix. The suffix is
	 	    	// stripped before parsing.
	 	    	int j1=zonestr.indexOf(":");
				if(j1>0){
					test=zonestr.split(":");
					} 
	 	    	
	 	    	String s1;
	 	    	if(!test[0].equals("*")){
	 	    		s1=test[0];
	 	    	}
	 	    	else{
	 	    		System.out.println("zonestr length is: "+zonestr.length());
	 	    		s1=zonestr.substring(0,zonestr.length());
	 	    	}
	 	    	int negpos=1;
	 	    	if(j1>0)
	 	    	{
	 	    		s2=test[1];
	 	    		String lpart=s2.substring(s2.length()-1,s2.length());
					System.out.println("lpart= "+lpart+" negpos= "+negpos);
					s2=s2.substring(0,s2.length()-1);
					if(lpart.equals("W"))
					{
						negpos=-1;
					}
	 	    	}
	 	    	else
	 	    	{
	 	    		String lpart=s1.substring(s1.length()-1,s1.length());
					System.out.println("lpart= "+lpart+" negpos= "+negpos);
					s1=s1.substring(0,s1.length()-1);
					if(lpart.equals("W"))
					{
						negpos=-1;
					}
	 	    	}
				System.out.println("substring: "+s1);
	 	    // Converts arc to time at 15 degrees per hour and 4 minutes per degree. For "82:30E":
	 	    // 82/15 gives 5.47, so tzhr=5; 82%15=7, times 4 gives 28; 30/60*4 gives 2; tzmin=30.
	 	    double tz1=(Double.parseDouble(s1))/15;
	 	    double tzarc= (Double.parseDouble(s1))%15;
	 	    tzarc=tzarc*4;
	 	    double tzarc1=(Double.parseDouble(s2))/60*4;
	 	    tzarc=tzarc+tzarc1;
	 	     tzhr=(int)Math.floor(tz1);
	 	     tzmin=(int)Math.floor(tzarc);
	 	     // dst and war are first taken from the previous getcorrectiontype call; the call
	 	     // below then resets them for this row's correction type, so this order matters.
	 	     dst=(int) myDST;
				if(myWAR==1)
				{
					war=true;
				}
				else
				{
					war=false;
				}
	 	   
	 	     index=c3.getColumnIndex("correctiontype");
	 	    String ct=c3.getString(index);
	 	    System.out.println("Time Zone: "+tzhr+":"+tzmin+" and correction type: "+ct);
	 	    // Both handles are closed before getcorrectiontype, which opens its own connection to
	 	    // clientdata.
	 	    c3.close();
	 	    db1.close();
	 	    getcorrectiontype(ct);
	 	    return;
	 	    }
	    	}
	 	    c3.moveToNext();
	 	}	
		 c3.close();
		 
		 db1.close();
		 
	 }
	 
	 ////////////////////////////////////////////Gets the Correction Type/////////////////////////////////////////////////////////////////////////////////////////////// 
	 public void getcorrectiontype(String CT)
	 {
		 // Letter codes S, D, L, H and W set the daylight and war-time fields directly: D gives
		 // myDST 1, H gives 0.5 (dst 0), W sets myWAR 1 and war true. Any other code is itself a
		 // time_correction key. It is resolved recursively through the first row whose end date
		 // follows the birth date, until a letter is reached.
		 SQLiteDatabase db2;
		 // Reset first so that values from an earlier lookup do not carry into this one when no
		 // branch sets them.
		 myDST=0;
		 myWAR=0;
		 boolean myflag=false;
		 if(CT.equals("S"))
		 {
			 myDST=0;
			 dst=(int) myDST;
			 war=false;
		 }
		 else if(CT.equals("D"))
		 {
			 myDST=1;
			 dst=(int) myDST;
			 war=false;
		 }
		 else if(CT.equals("L"))
		 {
			 myDST=0;
			 dst=(int) myDST;
			 war=false;
		 }
		 else if(CT.equals("H"))
		 {
			 myDST=0.5;
			 dst=(int) myDST;
			 war=false;
		 }
		 else if(CT.equals("W"))
		 {
			 myWAR=1;
			 dst=(int) myDST;
			 war=true;
		 }
		 else
		 {
		 	boolean flag=false;
		 	// The returned handle is not kept; the lookup below goes to clientdata by path.
		 	getReadableDatabase();
		 	System.out.println("i m in getcorrectiontype");
		 	String mypath=mycontext.getDatabasePath("clientdata").getPath();
			db2 = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READONLY);
		 	String[] params;
		 	int index=0;
		 	Cursor c1;
		 	
		 	// myflag is false at this point, so the table lookup always runs.
		 	if(myflag==false)
		 	{
		 		int k;
		 		params=new String[1];
		        params[0]=CT.trim();
		 		c1=db2.rawQuery("select * from time_correction where timecorrection=?", params);
		 	    
		 	    Calendar d2 = Calendar.getInstance();
		 		c1.moveToFirst();
		 		System.out.println("Record count of Timezone: "+c1.getCount());
		 		while(!c1.isAfterLast())
		 		{
		 			// After the first match flag becomes true; later rows are skipped while the
		 			// cursor still runs to the end.
		 			if(flag==false)
		 			{
		 			System.out.println("in loop of getcorrectiontype");
		 			index=c1.getColumnIndex("todatetime");
		 			System.out.println("index no of todatetime in GCT is: "+index);
			 	    String []myd=(c1.getString(3)).split("/");
			 	    System.out.println("todatetime in GCT is: "+c1.getString(3));
			 	    d2.set(Integer.parseInt(myd[2]),getmonthno(myd[1]),Integer.parseInt(myd[0]));
			 	    k=compdate(d2);
			 	   if(k==1)
			 	    {
			 	    	index=c1.getColumnIndex("correctiontype");
			 	    	String string=c1.getString(index);
			 	    	System.out.println("Now the Correction type is: "+string);
			 	    	getcorrectiontype(string);
			 	    	flag=true;
			 	    }
		 			}
			 	   
			 		c1.moveToNext();
			 			 	
		 	}
		 		c1.close();
		 }
		 // Closed after any recursive calls have opened and closed their own handles.
		 db2.close();
	 }
		 
	 }
	 
	 ////////////////////////////////////////////////Compares the birth date with D2/////////////////////////////////////////////////////////////////////////////////////////////// 
	 public int compdate(Calendar d2)
	 {		 
		 // Returns 1 when the birth date from bdets is strictly before d2, else 0. bdets.mon is
		 // read as 1-based here, hence MN-1. If any of day, month or year is 0, d1 stays at
		 // today's date.
		 int flag=0;
		 Calendar d1 = Calendar.getInstance();
		 DY=(int) bdets.day;
		 MN=(int) bdets.mon;
		 YR=(int) bdets.year;
		 if(DY!=0&&MN!=0&&YR!=0)
	        {
			 d1.set(YR,MN-1,DY);
	        }
	        else
	        {
	        	System.out.println("Input DY,MN,YR");
	        }
		 SimpleDateFormat  df = new SimpleDateFormat("dd-MM-yyyy");
		 System.out.println("In compdate: "+df.format(d2.getTime()));
		 System.out.println("D1= "+d1.getTime()+" d2= "+d2.getTime()+" and D1 before D2="+d1.before(d2));
	 	if (d1.before(d2))
		{
	 		flag=1;
		}
	 	return flag;
	 }
	 

////////////////////////////////////////////////Calculates Panchang/////////////////////////////////////////////////////////////////////////////////////////////// 
	 public void calculate_panchang1(Calendar mydt)
	  {
			// Formats the requested day as d-Mon-yy (day unpadded, last two year digits) to key
			// the panchang table, and reads that row and the next day's row. Kshaya cases, where
			// today's element is "0" or "*", are labelled from the next day's row. ca1 is the
			// caller's Calendar itself, so add() moves the caller's date; at the end the static
			// currdt is set back to the saved start time, so currdt must not be null.
			System.out.println("in calc panchang1");
			String s1="";
			System.out.println("s1= "+s1);
			Calendar ca1=mydt;
			Date cdt=ca1.getTime();
			 String yr1=""+ca1.get(Calendar.YEAR);
			 // Keeps the last two digits of a four-digit year, so year 2015 gives "15".
			 yr1=yr1.substring(2); 
			 String dtstr=(ca1.get(Calendar.DATE))+"-"+MonthName((ca1.get(Calendar.MONTH)+1))+
					 "-"+yr1;
		  SQLiteDatabase db=this.getReadableDatabase();
		  String[] params=new String[1];
		  params[0]=(dtstr);
		  Cursor c,c1;
		  String[] days=new DateFormatSymbols().getWeekdays();
		  c= db.rawQuery("select * from panchang where date1= ?", params);
		  c.moveToFirst();
		  System.out.println("date before fest module is "+dtstr);
		  // Must run before dttithi is set below, because getfestivaldets resets dttithi and fills
		  // festnm for panch9.
		  getfestivaldets(dtstr);
		  // column positions in the panchang table
		  int sunrise=6,sunset=7,paksha=9,tithi=10,ending_1=11,nakshatra=12,ending_2=13,karan=14,ending_3=15,yoga=16,ending_4=17,sign=18,degrees=19,vikram_samvat=21,saka_samvat=22;
		  // The Yoga line reads the column at index karan with endyoga from ending_3, and the
		  // Karan line reads the column at index yoga with endkaran from ending_4; the pairs
		  // follow the column order.
		  String wday="",endnaks="",endyoga="",endkaran="",endtithi="",endrasi="";
		 
			  wday=days[ca1.get(Calendar.DAY_OF_WEEK)];
			  ca1.add(Calendar.DAY_OF_MONTH,1);  
			  yr1=""+ca1.get(Calendar.YEAR);
				 yr1=yr1.substring(2); 
				 String dtstr1=(ca1.get(Calendar.DATE))+"-"+MonthName((ca1.get(Calendar.MONTH)+1))+
						 "-"+yr1;
			  System.out.println("Next Date: "+dtstr1);
			  String[] params1=new String[1];
			  params1[0]=(dtstr1);
			    
			  c1= db.rawQuery("SELECT * FROM panchang WHERE date1=?",params1);
			  c1.moveToFirst();
				String str="",mystr="";
			   if(c.getCount()>0){
				   System.out.println("I am here in while loop");
				   // "*" marks an element with no ending time on this day; its end string then
				   // stays "".
				   if(c.getString(ending_2).trim().equals("*"))
			        {
				   }
			       else
				   {
					   endnaks=convert_time_hms(c.getString(ending_2));
				   }
				   
				   if(c.getString(ending_3).trim().equals("*"))
			       {
			        }
			       else
				   {
			    	   endyoga=convert_time_hms(c.getString(ending_3));
				   }
				   
				   if(c.getString(ending_4).trim().equals("*"))
			        {
			        }
			       else
				   {
			    	   endkaran=convert_time_hms(c.getString(ending_4));
				   }
				   
				   if(c.getString(ending_1).trim().equals("*"))
			        {
			        }
			       else
				   {
			    	   endtithi=convert_time_hms(c.getString(ending_1));
			    	   System.out.println("Endtithi: "+endtithi);
				   }
				   
				   if(c.getString(degrees).trim().equals("")&& c.getString(degrees).trim().equals(""))
			        {
			        }
			       else
				   {
			    	   endrasi=convert_time_hms(c.getString(degrees).trim());
				   }
				   
				   convert_time_hms(c.getString(sunrise).trim());
				   panch1="Date: "+dtstr+" Day: "+wday;
				   System.out.println("panch1: "+panch1);
				   panch2="Vik.Sam.: "+c.getString(vikram_samvat)+"  Sak.Sam.: "+c.getString(saka_samvat);
				   System.out.println("panch2: "+panch2);
				  
				  //showing start time of sunrise
				   String rise=convert_time_hms(c.getString(sunrise).trim());
				   
				   // convert_time_hms gives "hh-mm-ss", 8 characters, but a field equal to 0 comes
				   // back as the single digit "0" (see convert_int), giving 7 characters, so one
				   // character fewer is cut.
				   if(rise.length()==7)
					  { 
						  rise=rise.substring(1,4);
					   }
						else
						{
							rise=rise.substring(1,5);
						}
				   
				   //showing start time of sunset
					   
					  String tmp="",remstr="";
					  // The sunset value must contain a '-' after its first character; otherwise
					  // tmp stays "" and Integer.parseInt throws. Hours below 12 gain 12, so a
					  // value starting "6-45" becomes "18-45", and the first five characters are
					  // kept.
					  int i=(c.getString(sunset).trim()).indexOf("-");
					  
					  if(i>0){
						 tmp=(c.getString(sunset).trim()).substring(0,i);
						 remstr=(c.getString(sunset).trim()).substring(i,c.getString(sunset).length());
					   }
					  
					  String finalstr;
					  String setsun="";
					  int tmp1;
					  if(Integer.parseInt(tmp)<12)
					  {
						  tmp1=Integer.parseInt(tmp)+12;
						 
					  }
					  else{
						  tmp1=Integer.parseInt(tmp);
					  }
						  
					  finalstr=tmp1+remstr;
						  
					   setsun=finalstr.substring(0,5);
					  
					  System.out.println("setsun: "+setsun);
					   
					   if(endnaks.trim().equals("")){
						   
					   }   
					   else{
					    // Everything before the last '-' is kept, dropping the seconds: "14-05-33"
					    // becomes "14-05".
					    i= endnaks.lastIndexOf("-");
					    endnaks=endnaks.substring(0,i);
					   
					   }
					   System.out.println("endnaks: "+endnaks);
					   
					   if(endyoga.trim().equals("")){
						   
					   }
					   else{
						   // Keeps hours and minutes: "14-05-33" becomes "14-05", and a
						   // 7-character "0-05-33" becomes "0-05".
						   if(endyoga.length()==7)
							{
								endyoga=endyoga.substring(0,4);
								 
							}   
							  else
							  {
								  endyoga=endyoga.substring(0,5);
							  }
					   }
					   System.out.println("endyoga: "+endyoga);
					   
					   if(endkaran.trim().equals(""))
					   {
						   
					   }
					   else
					   {
						   if(endkaran.length()==7)
							{
								endkaran=endkaran.substring(0,4);
							}   
							  else
							{
								endkaran=endkaran.substring(0,5);
							}
					   }
					   System.out.println("endkaran: "+endkaran);
					   
					   System.out.println("endtithi: "+endtithi);
					   if(endtithi.trim().equals("")){
						  
					   }
					   else{
						   if(endtithi.length()==7)
							{
							    endtithi=endtithi.trim();
								endtithi=endtithi.substring(0,4);
								
							}   
							  else
							{ 
							    endtithi=endtithi.trim();
								endtithi=endtithi.substring(0,5);  	
							}
					   }
					   System.out.println("current endtithi: "+endtithi);
					   if(endrasi.trim().equals("")){
						   
					   }
					   else{
						   if(endrasi.length()==7)
							{
								endrasi=endrasi.substring(0,4);
							}   
							  else
							{
								endrasi=endrasi.substring(0,5);
							} 
					   }
					   System.out.println("endrasi: "+endrasi);
						  
					   panch3=("Sunrise: "+rise+"  "+"Sunset: "+setsun);
					 
					   	String mystr1="";
					   	String s2="";
					   
							//show tithi info value
				           if(c.getString(tithi).trim().equals("0")&& c1.getString(tithi).trim().equals("0")==false)
				           {
				        	   // Reached when today's tithi is "0" and tomorrow's is not:
				        	   // tomorrow's tithi did not begin at any sunrise, so it is shown as
				        	   // Kshaya. Amavasya and Poornima are shown without the paksha.
				        	   s2=check_tithi(c1.getString(paksha).trim(),c1.getString(tithi).trim());
				        	   if(s2.equals("Amavasya")||s2.equals("Poornima"))
					   		    {
				        		   mystr=mystr+""+s2+" (Kshaya Tithi)";
				        		   mystr1=s2+" (Kshaya Tithi)";
					   		    }
					   		    else
					   		    { 
					   		    	mystr=mystr+""+c1.getString(paksha)+" Paksha "+s2+" (Kshaya Tithi)";
					   		    	mystr1=c1.getString(paksha)+" Paksha "+s2+" (Kshaya Tithi)";
					   		    }
				           }
				          
				           // When tomorrow's tithi is "0", today's tithi runs until endtithi; s2
				           // is then set to "----" so the plain case below does not append a
				           // second line.
				           if(c1.getString(tithi).trim().equals("0"))
				           {
				        	   
				        	   s2=c.getString(tithi).trim();
				        	   str=get_next("tithi",s2,(c.getString(paksha)).toString().trim());
				        	   str=check_tithi(c.getString(paksha).trim(),str);
				        	   s2=check_tithi(c.getString(paksha).trim(),c.getString(tithi).trim());
				        	if(str.equals("Amavasya")||s2.equals("Poornima"))
					         {
				        		mystr=mystr+""+s2+" till "+endtithi;
				        		mystr1=s2+" till "+endtithi;
					         }
					         else
					         { 
					        	 mystr=mystr+""+c.getString(paksha)+" Paksha "+s2+" till "+endtithi;
					        	 mystr1=c.getString(paksha)+" Paksha "+s2+" till "+endtithi;
					         }
					       		
				           	s2="----";
				           }
				           // The plain case runs only when neither special case above has set s2.
				           if(s2.trim().equals(""))
				           {
				        	   s2=check_tithi(c.getString(paksha).trim(),c.getString(tithi).trim());
				        	   if(s2.equals("Amavasya")||s2.equals("Poornima"))
					   		    {
				        		   mystr=mystr+""+s2+" till "+endtithi; 
				        		   mystr1= s2+" till "+endtithi; 
					   		    }
					   		    else
					   		    { 
					   		    	mystr=mystr+""+c.getString(paksha)+" Paksha "+s2+" till "+endtithi;
					   		    	mystr1=c.getString(paksha)+" Paksha "+s2+" till "+endtithi;
					   		    }
				           }
				           panch4=(mystr);
				           
				           dttithi=(dtstr+", "+panch4);
				           System.out.println("panch4= "+panch4);
				           //Display Nakshatra value
				           
					           mystr="";
					           // A "*" nakshatra today means none starts in this row, so
					           // tomorrow's is shown as Kshaya. Otherwise the line shows the
					           // current one until endnaks and then its successor from get_next.
					           if(c.getString(nakshatra).trim().equals("*"))
					           {
					        	   if(c1.getString(nakshatra).trim().equals("*")==false)
						           {
					        		   mystr=mystr+"Naks.: "+c1.getString(nakshatra)+" (Kshaya Naks)"; 
					        		   String s4="Naks.: "+c1.getString(nakshatra)+" (Kshaya Naks)";
					        	   }
					           }
					           else
					           {
					        	   s2=c.getString(nakshatra).trim();
					        	   str=get_next("nakshatra",s2,c.getString(paksha));					     
					        	   mystr=mystr+"Naks.: "+c.getString(nakshatra)+" till "+endnaks+"/ "+(str);
					        	   mystr1="Naks.: "+c.getString(nakshatra)+" till "+endnaks+"/ "+(str);
					           }
				          
				           panch5=(mystr);
					       System.out.println("panch5: "+panch5);
					           //display Yoga value
					           mystr="";
					           if(c.getString(karan).trim().equals("*"))
					           {
					        	   if(c1.getString(karan).trim().equals("*")==false)
						           {
					        		   mystr=mystr+"Yoga: "+c1.getString(karan)+" (Kshaya Yoga)";
					        		   mystr1="Yoga: "+c1.getString(karan)+" (Kshaya Yoga)";
					        	   }
					           }
					          
					           else
					           {
					          
					        	   s2=c.getString(karan).trim();
					        	   str=get_next("yoga",s2,c.getString(paksha).trim());
					        	   mystr=mystr+"Yoga: "+c.getString(karan)+" till "+endyoga+"/ "+(str);
					        	   mystr1="Yoga: "+c.getString(karan)+" till "+endyoga+"/ "+(str);
					           }
					         
					           
					           panch6=(mystr);
					           System.out.println("panch6: "+panch6);
					          
					           //display Karan value
					           mystr="";
					           if(c.getString(yoga).trim().equals("*"))
					           {
					        	   if(c1.getString(yoga).trim().equals("*")==false)
						           {
					        		   mystr=mystr+"Karan: "+c1.getString(yoga)+" (Kshaya)";
					        		   mystr1="Karan: "+c1.getString(yoga)+" (Kshaya)";
					        	   }
					           }
					           else
					           {
					        	     
					        	   // ca1 is one day after the requested date at this point, since
					        	   // it was advanced above.
					        	   str=getnextkaran(c.getString(yoga).trim(),c1.getString(yoga).trim(),ca1);
					        	   mystr=mystr+"Karan: "+c.getString(yoga)+" till "+endkaran+"/ "+(str);
					        	   mystr1="Karan: "+c.getString(yoga)+" till "+endkaran+"/ "+(str);
					           }
					           panch7=(mystr);
					           System.out.println("panch7= "+panch7);
					          
					         //Show Rasi
					           mystr="";
					           String mys=(c.getString(sign).trim());
					           if(mys.equals("*"))
					           {
					        	 // ca1 was advanced one day, so going back two lands on the day
					        	 // before the requested date; get_moonrasi then walks further back
					        	 // until a row has a sign.
					        	 ca1.add(Calendar.DAY_OF_MONTH,-2);
					       		  System.out.println("moon dt: "+ca1.getTime());
					       		  get_moonrasi(ca1);
					       		  mystr=mystr+"Rasi: "+mainrasi;
						           s2="Rasi: "+mainrasi;
					           }   
					           else
					           {
					        	   // The leading number of endrasi decides the text. Above 12, the
					        	   // previous sign is shown alone; otherwise, for "09-30" with
					        	   // sign "Aries", it shows "Pisces till 09-30 and then Aries".
					        	   // With no '-' in endrasi, panch8 stays "".
					        	   i=endrasi.indexOf("-");
					        	   if(i>0)
					        	   {
					        		   String deg=endrasi.substring(0,i);
					        		   if(Integer.parseInt(deg)>12)
					        		   {
					        			   mainrasi=getprevrasi((c.getString(sign)).trim());
					        			   s2="Rasi: "+mainrasi;
					        			    mystr=mystr+"Rasi: "+mainrasi;
					        		   }
					        		   else
					        		   {
					        	           String s3=getprevrasi((c.getString(sign)).trim());
					        			   mainrasi=s3+" till "+endrasi+" and then "+c.getString(sign);
					        				  mystr=mystr+"Rasi: "+mainrasi;
						        			   String s4="Rasi: "+mainrasi;
					        		   }
					        	   }
					        	   
					        	   
					           }
					           panch8=(mystr);
					        //Show Festivals again
					        	
					           String detstr="";
						         System.out.println("detstr= "+detstr);
					           mystr="";
					           int festdetail=5;
					           int festival=2;
					         if(c.getString(festival).equals("")==false && c.getString(festival).equals("")==false)
					         {
					        	 c.getString(festdetail);
					        	 detstr=mystr+" "+"Today is "+c.getString(festival);
					         }
					         panch9="";
					         // festnm is reset by getfestivaldets at the start of this method, so
					         // a date without a festival leaves panch9 empty rather than showing
					         // an earlier festival.
					         if(festnm.equals("")==false)
					         {
					        	 
					        	 panch9="Today is "+festnm;
					         }
			   }
			   
			   c.close();
			   c1.close();
			   // Restores the start time saved before ca1 was moved; this writes to currdt, not to
			   // the Calendar passed in.
			   currdt.setTime(cdt);
			   System.out.println("In end current Date is: "+currdt.getTime());
			   db.close();
				 
	  }
	  
	  
////////////////////////////////////////////Gets the Moon Rasi/////////////////////////////////////////////////////////////////////////////////////////////// 
	  
	 public void get_moonrasi(Calendar dt)
	 {
		 // Looks up the panchang row for dt and stores its sign column in mainrasi. A "*" sign
		 // steps one day back and recurses, so the depth equals the run of consecutive "*" days.
		 // dt is changed in place by these steps, and when the date has no row at all mainrasi
		 // keeps its earlier value.
		 SQLiteDatabase db5;
		 Calendar dt1=dt;
		 String yr1=""+dt1.get(Calendar.YEAR);
		 yr1=yr1.substring(2);
        String newdt=(dt.get(Calendar.DATE))+"-"+MonthName((dt.get(Calendar.MONTH)+1))+
 				 "-"+yr1;
		 Cursor c5;
		 db5=this.getReadableDatabase();
		 String[] params=new String[1];
		 params[0]=newdt;
		 int i14=18;
		 System.out.println("newdt="+newdt);
		 c5=db5.rawQuery("select * from panchang where date1=?", params);
		 c5.moveToFirst();
			if(c5.getCount()>0){
				
			
				System.out.println("c.getString(18)="+c5.getString(i14));
				if(c5.getString(i14).trim().equals("*"))
			        {
					dt1.add(Calendar.DAY_OF_MONTH, -1);
					  String yr=""+dt1.get(Calendar.YEAR);
					  	 yr=yr.substring(2);
					  	String prevdt=(dt1.get(Calendar.DATE))+"-"+MonthName((dt1.get(Calendar.MONTH)))+
							   "-"+yr;
					  	    
					 System.out.println("Previous dt: "+prevdt);
					  	get_moonrasi(dt1);
			      }
				else{
					// An empty sign leaves mainrasi unchanged.
					if(!c5.getString(i14).trim().equals(""))
					mainrasi=c5.getString(i14);
					}
			}
		c5.close();
			
	 }
	 
	 //////////////////////////////////////////// Hour:minute:Second conversion/////////////////////////////////////////////////////////////////////////////////////////////// 
	 
	public String convert_time_hms(String currtime)
	   {
		      // Converts a 12-hour time ending in "AM" or "PM" to 24-hour "hh-mm-ss", rounding the
		      // minute up when the seconds exceed 30. Strings without such a suffix are returned
		      // unchanged. The hour, minute and second fields are cut at fixed offsets around the
		      // first '-', so the input layout must match the panchang columns exactly.
		      String hstr,mstr,sstr,remstr;
		      int hstr1,mstr1;
		      String c=""+currtime.substring(currtime.length()-2);
		      if(c.equals("PM"))
		      {
		    	  
		    	  int i=currtime.indexOf("-");
		    	  hstr=(currtime).substring(1, i-1);
		    	  remstr=(currtime).substring(i, currtime.length());
		    	  i=remstr.indexOf("-");
		    	  mstr=(remstr).substring(i+1,2);
		    	  remstr=(remstr).substring(5,(currtime.length())-(i+4));
		    	  i=remstr.indexOf("PM");
		    	  sstr=(remstr).substring(1,i-1);
		    	  // 12 PM stays 12 and other PM hours gain 12, so 7 PM becomes 19.
		    	  if(Integer.parseInt(hstr)==12)
		    	  {
		    		  hstr1=12;
		    	  }
		    	  else
		    	  {
		    		  hstr1=Integer.parseInt(hstr)+12;
		    	  }
		    	  
		    	  mstr1=Integer.parseInt(mstr);
		    	  // Seconds above 30 round the minute up, so 45 seconds add one minute; the
		    	  // seconds field itself is still returned.
		    	  if(Integer.parseInt(sstr)>30)
		    	  {
		    		  mstr1=Integer.parseInt(mstr)+1;
		    	  }
		    	  sstr=convert_int(Integer.parseInt(sstr));
		    	  mstr=convert_int(mstr1);
		    	  hstr=convert_int(hstr1);
		    	  currtime=hstr+"-"+mstr+"-"+sstr;
			      
		      }
		      else if(c.equals("AM"))
		      {
		    	  
		    	  int i=currtime.indexOf("-");
		    	  hstr=(currtime).substring(1, i-1);
		    	  remstr=(currtime).substring(i, currtime.length());
		    	  i=remstr.indexOf("-");
		    	  mstr=(remstr).substring(i+1,2);
		    	  remstr=(remstr).substring(5,(currtime.length())-(i+4));
		    	  i=remstr.indexOf("AM");
		    	  sstr=(remstr).substring(1,i-1);
		    	  mstr1=Integer.parseInt(mstr);
		    	  if(Integer.parseInt(sstr)>30)
		    	  {
		    		  mstr1=Integer.parseInt(mstr)+1;
		    	  }
		    	  sstr=convert_int(Integer.parseInt(sstr));
		    	  mstr=convert_int(mstr1);
		    	  // Taking the hour modulo 12 turns 12 AM into 0, which convert_int returns as
		    	  // "0", giving the 7-character form tested in calculate_panchang1.
		    	  hstr=convert_int(Integer.parseInt(hstr)%12);
		    	  currtime=hstr+"-"+mstr+"-"+sstr;
			      
		      }
		      
		      return(currtime);
		      
		    	 
		   } 
		      
	 
	 ////////////////////////////////////////////Converts 1-9 to a two digit string, everything else to its own digits/////////////////////////////////////////////////////////////////////////////////////////////// 
	 public String convert_int(int i)
	    {
	   	     // Zero gives "0", not "00", which is why converted times can be 7 characters long.
	   	     String ci=""+i;
	   	     switch(i)
	   	     {
	   	          case 1: ci="01";
	   	                  break;
	   	          case 2: ci="02";
	   	                  break;
	   	          case 3: ci="03";
	   	                  break;
	   	          case 4: ci="04";
	   	                  break;
	   	          case 5: ci="05";
	   	                  break;
	   	          case 6: ci="06";
	   	                  break;
	   	          case 7: ci="07";
	   	                  break;
	   	          case 8: ci="08";
	   	                  break;
	   	          case 9: ci="09";
	   	                  break;
	   	        	        
	   	     }
	   	     
	   	     return(ci);
	    }
	 
	 public String check_tithi(String paks,String dt)
	 {
		 // Returns dt unchanged except that Shukla with "Poornima" becomes "Purnima"; Krishna with
		 // "Amavasya" returns the same text.
		 String nxt=dt;
		 if(paks.equals("Krishna")&&dt.equals("Amavasya"))
		 {
			 nxt="Amavasya";
		 }
		 else if(paks.equals("Shukla")&&dt.equals("Poornima"))
		 {
			 nxt="Purnima";
		 }
		 return nxt;
	 }
	 
	 public String get_next(String s,String s1,String paks)
	 {
		 // Returns the successor in one of four cycles: tithi, nakshatra (27 names, Revati back to
		 // Asvini), yoga (27 names, Vajra back to Sidhi) or karan (11 names, Kinstughna back to
		 // Bava). An unknown kind or name gives "". Matching is exact and case-sensitive, so
		 // callers trim first.
		 String nxt="";
		  if(s.equals("tithi"))
		  	{
			// Chaturdashi's successor depends on the paksha: Krishna gives Amavasya and Shukla
			// gives Poornima; any other paksha falls through to Pratipada below.
			if(paks.equals("Krishna")&&s1.equals("Chaturdashi"))
			{
				nxt="Amavasya";
			}
			else
			{
				if(paks.equals("Shukla")&&s1.equals("Chaturdashi"))
				{
					nxt="Poornima";
				}
				else
				{
					if(s1.equals("Amavasya")||s1.equals("Poornima"))
			  		{
			  			nxt="Pratipada";
			  		}
			  		
			  		if(s1.equals("Pratipada"))
			  		{
			  			nxt="Dwitiya"; 
			  		}
			  		if(s1.equals("Dwitiya"))
			  		{
				  	 	nxt= "Tritiya";
			  		}
			  	 	 if(s1.equals("Tritiya")) 	 	
			  	 	 {
				  	 	nxt="Chaturthi";
				  	 }
			  	 	 if(s1.equals("Chaturthi")) 	 	
			  	 	 {
			  	 		nxt= "Panchami";
				  	 }
			  	 	 if(s1.equals("Panchami"))  	 	
			  	 	 {
				  	 	nxt="Sashthi";	
				  	 }
			  	 	 if(s1.equals("Sashthi")) 	 	
			  	 	 {
				  	 	nxt="Saptami";
				  	 }
			  	 	 if(s1.equals("Saptami"))
			  	 	 {
				  	 	nxt="Ashtami";
				  	 }
			  	 	 if(s1.equals("Ashtami"))
			  	 	 {
				  	 	nxt="Navami";
				  	 }
			  	 	 if(s1.equals("Navami"))
			  	 	 {
				  	 	nxt="Dashami";
				  	 }
		  	 	 	if(s1.equals("Dashami")) 	 		
		  	 	 	{
		  	 	 		nxt="Ekadashi";
		  	 	 	}
			  	 	if(s1.equals("Ekadashi"))  	 	 
			  	 	{
			  	 		 nxt="Dwadashi";
			  	 	}
			  	 	if(s1.equals("Dwadashi"))  	 	 
			  	 	{
			  	 		 nxt="Trayodashi"; 	 
			  	 	}
			  	 	if(s1.equals("Trayodashi"))  	 	 
			  	 	{
			  	 		 nxt="Chaturdashi"; 
			  	 	} 
			  	 	if(s1.equals("Chaturdashi")) 	 		
			  	 	{
			  	 		 nxt="Pratipada";	
			  	 	}
			    }   
		  	}
		 }
		  else
		  {
		  if(s.equals("nakshatra"))
			{ 
				if(s1.equals("Asvini")){
				  nxt="Bharani";
				  }
				if(s1.equals("Bharani")){
				 nxt="Krittika";
				  }
				if(s1.equals("Krittika")){
				 nxt="Rohini";
				  }
				if(s1.equals("Rohini")){
				 nxt="Mrigsira";
				  }
				if(s1.equals("Mrigsira")){
				 nxt="Ardra";
				  }
				if(s1.equals("Ardra")){
				 nxt="Punarvasu";
				  }
				if(s1.equals("Punarvasu")){
				 nxt="Pushya";
				  }
				if(s1.equals("Pushya")){
				 nxt="Aslesa";
				  }
				if(s1.equals("Aslesa")){
				 nxt="Magha";
				  }
				if(s1.equals("Magha")){
				 nxt="P Phalguni";
				  }
				if(s1.equals("P Phalguni")){
				 nxt="U Phalguni";
				  }
				if(s1.equals("U Phalguni")){
				 nxt="Hasta";
				  }
				if(s1.equals("Hasta")){
				 nxt="Chitra";
				  } 
				if(s1.equals("Chitra")){
				 nxt="Svati";
				  }
				if(s1.equals("Svati")){
				 nxt="Visakha";
				  } 
				if(s1.equals("Visakha")){
				 nxt="Anuradha";
				  }
				if(s1.equals("Anuradha")){
				 nxt="Jyestha";
				  } 
				if(s1.equals("Jyestha")){
				 nxt="Moola";
				  }
				if(s1.equals("Moola")){ 
				 nxt="Purvasadha";
				  }
				if(s1.equals("Purvasadha")){
				 nxt="Uttarasadha";
				  }
				if(s1.equals("Uttarasadha")){
				 nxt="Sravna";
				  }
				if(s1.equals("Sravna")){
				 nxt="Dhanishtha";
				  }
				if(s1.equals("Dhanishtha")){
				 nxt="Satabhisha";
				  }
				if(s1.equals("Satabhisha")){
				 nxt="P Bhadrapad";	
				  }
				if(s1.equals("P Bhadrapad")){
				 nxt="U Bhadrapad";
				  }
				if(s1.equals("U Bhadrapad")){
				 nxt="Revati";	  	 
				  }
				if(s1.equals("Revati")){
				 nxt="Asvini";	
				  }
			} 
		  else
			  {
			  if(s.equals("yoga"))
			   	{
				  	 if(s1.equals("Sidhi"))
				  	 {
				  		 nxt="Vyatipat"; 
				  	 }
				  	 if(s1.equals("Vyatipat"))
				  	 { 
				  		 nxt="Variyan";	
				  	 }
				  	 if(s1.equals("Variyan"))
				  	 {
				  		 nxt="Parigh";	
				  	 }
				  	 if(s1.equals("Parigh"))
				  	 {
				  		 nxt="Shiva"; 
				  	 }
				  	 if(s1.equals("Shiva"))
				  	 {
				  		 nxt="Sidha";	
				  	 }
				  	 if(s1.equals("Sidha"))
				  	 {
				  		 nxt="Sadhya"; 
				  	 }
				  	 if(s1.equals("Sadhya"))
				  	 {
				  		 nxt="Shubh";	
				  	 }
				  	 if(s1.equals("Shubh"))
				  	 {
				  		 nxt="Shukla"; 
				  	 }
				  	 if(s1.equals("Shukla"))
				  	 {
				  		 nxt="Brahma";	
				  	 }
				  	 if(s1.equals("Brahma"))
				  	 {
				  		 nxt="Endra"; 
				  	 }
				  	 if(s1.equals("Endra"))
				  	 {
				  		 nxt="Vaidhriti";	
				  	 }
				  	 if(s1.equals("Vaidhriti"))
				  	 {
				  		 nxt="Vishkumbh"; 
				  	 }
				  	 if(s1.equals("Vishkumbh"))
				  	 {
				  		 nxt="Priti";	
				  	 }
				  	 if(s1.equals("Priti"))
				  	 {
				  		 nxt="Ayusman"; 
				  	 }
				  	 if(s1.equals("Ayusman"))
				  	 {
				  		 nxt="Sobhagya";	
				  	 }
				  	 if(s1.equals("Sobhagya"))
				  	 {
				  		 nxt="Shobhan"; 
				  	 }
				  	 if(s1.equals("Shobhan"))
				  	 {
				  		 nxt="Atigand";	
				  	 }
				  	 if(s1.equals("Atigand"))
				  	 {
				  		 nxt="Sukarma"; 
				  	 }
				  	 if(s1.equals("Sukarma"))
				  	 {
				  		 nxt="Dhrati";	
				  	 }
				  	 if(s1.equals("Dhrati"))
				  	 {
				  		 nxt="Shool"; 
				  	 }
				  	 if(s1.equals("Shool"))
				  	 {
				  		 nxt="Gand";	
				  	 }
				  	 if(s1.equals("Gand"))
				  	 {
				  		 nxt="Vradhi"; 
				  	 }
				  	 if(s1.equals("Vradhi"))
				  	 {
				  		 nxt="Dhruva";	
				  	 }
				  	 if(s1.equals("Dhruva"))
				  	 {
				  		 nxt="Vyaghat"; 
				  	 }
				  	 if(s1.equals("Vyaghat"))
				  	 {
				  		 nxt="Harshan";	
				  	 }
				  	 if(s1.equals("Harshan"))
				  	 {
				  		 nxt="Vajra"; 
				  	 }
				  	 if(s1.equals("Vajra"))
				  	 {
				  		 nxt="Sidhi";	
				  	 }
				  	}
			  
				  	else
					   {
					  	 	if(s.equals("karan"))
					  	 	{
						  	 	if(s1.equals("Bava"))	 		
						  	 	{	 		 
						  	 		nxt="Balava";
						  	 	}	
						  	 	if(s1.equals("Balava"))  	 	
						  	 	{	 		 
						  	 		nxt="Kaulava";
						  	 	}
						  	 	if(s1.equals("Kaulava"))  	 	
						  	 	{	 		 
						  	 		nxt="Taitila";
						  	 	}
						  	 	if(s1.equals("Taitila"))  	 	
						  	 	{	 		 
						  	 		nxt="Gara";
						  	 	}
						  	 	if(s1.equals("Gara"))  	 	
						  	 	{	 		 
						  	 		nxt="Vanij";
						  	 	}
						  	 	if(s1.equals("Vanij"))  	 	
						  	 	{	 		 
						  	 		nxt="Vishti";
						  	 	}
						  	 	if(s1.equals("Vishti"))  	 	
						  	 	{	 		 
						  	 		nxt="Shakuni";
						  	 	}
						  	 	if(s1.equals("Shakuni"))  	 	
						  	 	{	 		 
						  	 		nxt="Chatuspada";
						  	 	}
						  	 	if(s1.equals("Chatuspada"))  	 	
						  	 	{	 		 
						  	 		nxt="Naga";
						  	 	}
						  	 	if(s1.equals("Naga"))  	 	
						  	 	{	 		 
						  	 		nxt="Kinstughna";
						  	 	}
						  	 	if(s1.equals("Kinstughna"))  	 	
						  	 	{	 		 
						  	 		nxt="Bava";
						  	 	}
					  	 	}
					      
	 	}
		  }
		  }
		  
		    
		   return nxt;
	 }
	 
////////////////////////////////////////////Return Previous Rasi/////////////////////////////////////////////////////////////////////////////////////////////// 	 

	 public String getprevrasi(String rasi)
	 {
		 // Returns the sign before rasi in zodiac order, wrapping Aries to Pisces; any other text
		 // returns "finish".
		 String rst="finish";
		   
		 	 if(rasi.equals("Aries") == true)
		 	 {
		 		rst="Pisces";
		 	 }
		 	 if(rasi.equals("Taurus") == true)
		 	 {
		 		rst="Aries";
		 	 }
		 	 if(rasi.equals("Gemini") == true)
		 	 {
		 		rst="Taurus";
		 	 }
		 	 if(rasi.equals("Cancer") == true)
		 	 {
		 		rst="Gemini";
		 	 }
		 	 if(rasi.equals("Leo") == true)
		 	 {
		 		rst="Cancer";
		 	 }
		 	 if(rasi.equals("Virgo") == true)
		 	 {
		 		rst="Leo";
		 	 }
		 	 if(rasi.equals("Libra") == true)
		 	 {
		 		rst="Virgo";
		 	 }
		 	 if(rasi.equals("Scorpio") == true)
		 	 {
		 		rst="Libra";
		 	 }
		 	 if(rasi.equals("Sagittarius") == true)
		 	 {
		 		rst="Scorpio";
		 	 }
		 	 if(rasi.equals("Capricorn") == true)
		 	 {
		 		rst="Sagittarius";
		 	 }
		 	 if(rasi.equals("Aquarius") == true)
		 	 {
		 		rst="Capricorn";
		 	 }
		 	 if(rasi.equals("Pisces") == true)
		 	 {
		 		rst="Aquarius";
		 	 }
		return rst;
	 }
	 
////////////////////////////////////////////Return Next Karan/////////////////////////////////////////////////////////////////////////////////////////////// 
	 public String getnextkaran(String k1,String k2,Calendar dt)
	 {
		 // Vishti followed tomorrow by Chatuspada gives Shakuni, Vishti otherwise gives Bava, and
		 // any other karan gives its successor from get_next. The "Krishna" argument only fills
		 // get_next's paksha parameter, which the karan cycle does not read.
		 SQLiteDatabase db5;
		 String nxt="";
				 String fk1="Vishti";
				 String fk2="Chatuspada";
				 if(fk1.equals(k1)&&fk2.equals(k2))
				  {
					  nxt= "Shakuni";
				  }
				 else if(fk1.equals(k1))
				  {
					  nxt= "Bava";
				  }
				 else if (fk1.equals(k1)==false)
				 	 {
				 		 nxt=get_next("karan",k1.trim(),"Krishna");
				 	 }
				 else if(k2.equals("*"))
						 {
				 		Calendar cal=dt;
				 		cal.add(Calendar.DATE, 2);
				 		String yr=""+cal.get(Calendar.YEAR);
					   	 yr=yr.substring(2);
					   	String newdt=(cal.get(Calendar.DATE))+"-"+MonthName((cal.get(Calendar.MONTH)+1))+
								   "-"+yr;
				 		System.out.println("in getnextkaran Current dt: "+newdt);
				 
				 		 db5=this.getReadableDatabase();
						 
						 Cursor c5;
						 String[] params=new String[1];
						 params[0]=newdt;
						 int i=0;
						 c5=db5.rawQuery("select * from panchang where date1= ?", params);
							c5.moveToFirst();
							i=c5.getColumnIndex("yoga");
							String str=c5.getString(i);
				 		 if(str.equals("Chatuspada"))
				 		 {
				 			 nxt="Shakuni";
				 		 }
				 		 else
				 		 {
				 			nxt=get_next("karan",k1.trim(),"Krishna");
				 		 }
						}
				 		 else
				 		 {
				 			 nxt="--";
				 		 }
				 
		 return(nxt);
	 }
	 
	 /**
	  * Returns the karan listed before k1 in karan_dets by stepping the cursor back one row from
	  * the match, or "--" when k1 is not found. The match must not be the first row, since
	  * moveToPrevious then leaves the cursor before the first row.
	  */
	 public String getprevkaran(String k1)
	 {
		
		 String nxt="";
		 SQLiteDatabase db=this.getReadableDatabase();
			String[] params=new String[0];
					Cursor c= db.rawQuery("select * from karan_dets",params);
			c.moveToFirst();
			while(!c.isAfterLast())
			{
				if(c.getString(1).equals(k1))
			    	  {
					c.moveToPrevious();
			    		  nxt=c.getString(1);
			    		  return nxt;
			    	  }
				
				c.moveToNext();
			   }
			nxt="--";
			return nxt;
		 
		
	 }
	 
//////////////////////////////////////////////Convert Month no to Text////////////////////////////////////////////////////	 
	 public static String MonthName(int m)
	 {
	 	// Maps a 1-based month number to its three-letter abbreviation, for example 3 to "Mar";
	 	// anything outside 1 to 12 returns "NA".
	 	String mn="NA";
	 	
	 		switch(m)
	 		{
	 			case 1: mn="Jan";
	 					 break;
	 			case 2: mn="Feb";
	 					 break;
	 			case 3: mn="Mar";
	 					 break;
	 			case 4: mn="Apr";
	 					 break;
	 			case 5: mn="May";
	 					 break;
	 			case 6: mn="Jun";
	 					 break;
	 			case 7: mn="Jul";
	 					 break;
	 			case 8: mn="Aug";
	 					 break;
	 			case 9: mn="Sep";
	 					 break;
	 			case 10: mn="Oct";
	 					 break;
	 			case 11: mn="Nov";
	 					 break;
	 			case 12: mn="Dec";
	 					 break;
	 		}
	 	return mn;
	 }
	 
	 /**
	  * Substring search on chart_name, so "ra" becomes "%ra%". It fills clientdata with columns 1
	  * to 6 followed by the id from column 0, and clientdata1 with columns 1 and 2 only. Slots
	  * beyond maxcount keep entries from earlier searches.
	  */
	 public void getclientrecord(String str){
		 SQLiteDatabase db=this.getReadableDatabase();
		 String s="%"+str+"%";
		 int i=0;
		 Cursor c;
		 
		 String[] params=new String[1];
		 params[0]=s;
		 c=db.rawQuery("SELECT * FROM chartrecords WHERE chart_name like ?",params);
		 c.moveToFirst();
		 maxcount=c.getCount();
			while(!c.isAfterLast())
			{
				clientdata[i]=c.getString(1)+","+c.getString(2)+","+c.getString(3)+","+c.getString(4)+","+c.getString(5)+","+c.getString(6)+","+c.getString(0);
				clientdata1[i]=c.getString(1)+","+c.getString(2);
				System.out.println("clientid["+i+"]= "+c.getString(0));
				c.moveToNext();
				i++;
			}
		 c.close();
		 
	 }
	 
/**
 * Substring search on festival names. myfront.mYear is read, but both branches query festival2015.
 * Each entry is the date, a newline, then the name.
 */
public void getfestivalrecord(String str){
		 
		 SQLiteDatabase db=this.getReadableDatabase();
		 System.out.println("in getfestivalrecord str= "+str);
		 String s="%"+str.trim()+"%";
		 int i=0;
		 Cursor c;
		 String[] params=new String[1];
		 params[0]=s;
		 int yr=myfront.mYear;
		 System.out.println("in getfestrecord: year="+yr+" and str="+s);
		 if(yr==2015){
			 c=db.query("festival2015", new String[] {"date1","fest_nm"}, "fest_nm LIKE ?",params, null, null, null);
		 }
		 else{
			 c=db.query("festival2015", new String[] {"date1","fest_nm"}, "fest_nm LIKE ?",params, null, null, null);
		 } 
		 c.moveToFirst();
		 // All 1000 slots are cleared first so that a shorter result leaves no entries from an
		 // earlier search; more than 1000 rows would run past the array.
		 for(i=0;i<1000;i++)
		 {
			 festdata[i]="";
		 }
		 i = 0;
		 maxcount=c.getCount();
		
		 System.out.println("maxcount="+maxcount);
		 int index1=c.getColumnIndex("fest_nm");
		 int index2=c.getColumnIndex("date1");
	
			while(!c.isAfterLast())
			{
				festdata[i]=c.getString(index2)+"\n"+c.getString(index1);
				System.out.println("festdata["+index2+"]= "+festdata[index1]);
						c.moveToNext();
				i++;
			}
			c.close();
		 
	 }

/**
 * Like getfestivalrecord but matches on the date text and sorts by it.
 */
public void getfestivalrecord_MONTH(String str){
	 
	 SQLiteDatabase db=this.getReadableDatabase();
	 System.out.println("in getfestivalrecord str= "+str);
	 String s="%"+str.trim()+"%";
	 int i=0;
	 Cursor c;
	 String[] params=new String[1];
	 params[0]=s;
	 int yr=myfront.mYear;
	 System.out.println("in getfestrecord: year="+yr+" and str="+s);
	 if(yr==2015){
		 // The ORDER BY rides inside the selection string; this works only while the groupBy,
		 // having and orderBy arguments stay null, since anything passed there would be appended
		 // after it.
		 c=db.query("festival2015", new String[] {"date1","fest_nm"}, "date1 LIKE ? order by date1",params, null, null,null);
	 }
	 else{
		 c=db.query("festival2015", new String[] {"date1","fest_nm"}, "date1 LIKE ? order by date1",params, null, null, null);
	 } 
	 c.moveToFirst();
	 for(i=0;i<1000;i++)
	 {
		 festdata[i]="";
	 }
	 i = 0;
	 maxcount=c.getCount();
	
	 System.out.println("maxcount="+maxcount);
	 int index1=c.getColumnIndex("fest_nm");
	 int index2=c.getColumnIndex("date1");

		while(!c.isAfterLast())
		{
			festdata[i]=c.getString(index2)+"\n"+c.getString(index1);
			System.out.println("festdata["+index2+"]= "+festdata[index1]);
					c.moveToNext();
			i++;
		}
		c.close();
	 
 }

public String getCharacterstics(int n)
{
	// Returns the characterstic text for ascendant number n, or "" when no row exists; maxcount
	// becomes 0 or the row count.
	SQLiteDatabase db=this.getReadableDatabase();
	String myss="";
	String[] params=new String[1];
	params[0]=""+n;
	Cursor c= db.rawQuery("SELECT * FROM ascendant WHERE ascno=?",params );
	c.moveToFirst();
	maxcount=c.getCount();
	if(!c.isAfterLast())
	{
		int index=c.getColumnIndex("characterstic");
		myss=c.getString(index);
	}
	
	c.close();
	return myss;
	
}

/**
 * Every fontdb row overwrites the two font sizes, so the last row wins; non-numeric values throw
 * NumberFormatException.
 */
public void getFontSize(){
	 
	 SQLiteDatabase db=this.getReadableDatabase();
	 Cursor c;
	 String[] params=new String[0];
	 c=db.rawQuery("SELECT * FROM fontdb",params);
	 c.moveToFirst();
	 System.out.println("fetching font records");
	 int index1=c.getColumnIndex("planetfont");
	 int index2=c.getColumnIndex("housefont");

		while(!c.isAfterLast())
		{
			System.out.println("Records fetched");
			showlagna.plfont=Integer.parseInt(c.getString(index1));
			showlagna.hnofont=Integer.parseInt(c.getString(index2));
			System.out.println("planet font="+showlagna.plfont+" house font="+showlagna.hnofont);
					c.moveToNext();
		}
		c.close();
	 
}

/**
 * Applies the font row whose minsize to maxsize range contains the height h, both ends inclusive.
 * If ranges overlap the last matching row wins, and with no match the previous sizes stay.
 */
public void getFontSize(int h){
	 
	 SQLiteDatabase db=this.getReadableDatabase();
	 Cursor c;
	 String[] params=new String[0];
	 c=db.rawQuery("SELECT * FROM fontdb",params);
	 c.moveToFirst();
	 System.out.println("fetching font records");
	 int index1=c.getColumnIndex("planetfont");
	 int index2=c.getColumnIndex("housefont");
	 int mmin=c.getColumnIndex("minsize");
	 int mmax=c.getColumnIndex("maxsize");
	 int mmin1,mmax1;

		while(!c.isAfterLast())
		{
			System.out.println("Records fetched");
			mmin1=Integer.parseInt(c.getString(mmin));
			mmax1=Integer.parseInt(c.getString(mmax));
			if(h>=mmin1 && h<=mmax1){
				showlagna.plfont=Integer.parseInt(c.getString(index1));
				showlagna.hnofont=Integer.parseInt(c.getString(index2));
				System.out.println("planet font="+showlagna.plfont+" house font="+showlagna.hnofont);
			}
					c.moveToNext();
		}
		c.close();
	 
}

/**
 * Only the exact text "Hindi" in deflang turns Hindi on; with several rows the last decides, and
 * with none the flag keeps its value.
 */
public void getLanguage(){
	 
	 SQLiteDatabase db=this.getReadableDatabase();
	 Cursor c;
	 String[] params=new String[0];
	 c=db.rawQuery("SELECT * FROM language",params);
	 c.moveToFirst();
	 System.out.println("fetching Language");

		while(!c.isAfterLast())
		{
			System.out.println("Records fetched");
			int index1=c.getColumnIndex("deflang");
			if("Hindi".equals(c.getString(index1)))
			{
				globalvariables.HindiLang=true;
			}
			else
			{
				globalvariables.HindiLang=false;
			}
			System.out.println("Hindi Lang="+globalvariables.HindiLang);
					c.moveToNext();
		}
		c.close();
	 
}

/**
 * Replaces every fontdb row with one row holding only the two sizes; minsize and maxsize are not
 * set by this insert.
 */
public void UpdateFontSize(int plf,int hnof){
	 
	 SQLiteDatabase db=this.getReadableDatabase();
	 String sql1="DELETE FROM fontdb";
     db.execSQL(sql1);
     String sql2="Insert into fontdb(planetfont,housefont) values('" +plf+"','"+hnof+"')";
     db.execSQL(sql2);
     showlagna.plfont=plf;
 	 showlagna.hnofont=hnof;
     
	 
}

/**
 * Updates only rows whose size range contains height, then applies the sizes in memory whether or
 * not a row matched.
 */
public void UpdateFontSize(int plf,int hnof,int height){
	 
	 SQLiteDatabase db=this.getReadableDatabase();
	 String[] ss={""+plf,""+hnof,""+height,""+height};
	 String sql1="Update fontdb set planetfont="+plf+","+"housefont="+hnof+" where minsize<="+height+" and maxsize>="+height;
     db.execSQL(sql1);
     showlagna.plfont=plf;
 	 showlagna.hnofont=hnof;
 	 System.out.println("Font Size Updated");
     
	 
}

/**
 * A chart counts as a duplicate when date, hour, minute and city all match; the name does not take
 * part. A found chart sets oldchartFlag and clid and returns its id. A new chart is inserted with
 * id "N" plus one more than the row count, so 41 existing rows give "N42", and the method returns
 * "done".
 */
public  String saverecord(String nm,String dy,String mn,String yr,String hr,String min,String city){
		 SQLiteDatabase db=this.getReadableDatabase();
		 // Stored as dy-mn-yr exactly as passed, without padding, so the duplicate test matches
		 // only the same spelling.
		 String dt=dy+"-"+mn+"-"+yr;
		 boolean flag=false;
		 String mys;
		 String[] params=new String[4];
			params[0]=dt.trim();
			params[1]=hr.trim();
			params[2]=min.trim();
			params[3]=city.trim();
			int cid=0;
			Cursor c1 = db.rawQuery("SELECT * FROM chartrecords WHERE chart_dob = ? and dob_hr= ? and dob_min= ? and pob_city= ?",params);
			
			c1.moveToFirst();
			newchartFlag=false;
			oldchartFlag=false;
			if(c1.getCount()>0){
				System.out.println("Record Already Exist! and flag is "+flag);
				oldchartFlag=true;
				System.out.println("id is: "+c1.getColumnIndex("chart_id"));
				cid=c1.getColumnIndex("chart_id");
				System.out.println("value is: "+c1.getString(cid));
								db.close();
								mys=clid=""+c1.getString(cid);
			}
			else{
					System.out.println("Record not found! and flag is "+flag);
					newchartFlag=true;
					String newid="";
					Cursor c =  db.rawQuery("select * from chartrecords",null); 
			        c.moveToFirst();
			        int count=c.getCount();
			        int i=count+1;
			        String re=""+i;
			        newid="N"+re;
					System.out.println("new id:"+newid);
					
					String sql1="insert into chartrecords(chart_id,chart_name,chart_dob,dob_hr,dob_min,pob_city) values(?,?,?,?,?,?)";
						 db.execSQL(sql1,new Object[]{newid,""+nm,dt,hr,min,city});
						 db.close();
						 mys="done";
				}
			return mys;
	}


/**
 * Matches on the date text in the festival table; each entry is columns 0 and 1 joined by a comma.
 * festdata is not cleared first, so slots beyond maxcount keep earlier entries.
 */
public void getfestivallist(String str){
	 SQLiteDatabase db=this.getReadableDatabase();
	 String s="%"+str+"%";
	 int i=0;
	 Cursor c;
	 
	 String[] params=new String[1];
	 params[0]=s;
	 
	 c=db.rawQuery("SELECT * FROM festival WHERE date1 like ?",params);
	 c.moveToFirst();
	 i = 0;
	 maxcount=c.getCount();
		while(!c.isAfterLast())
		{
			festdata[i]=c.getString(0)+ "," + c.getString(1);
			System.out.println("festdata["+i+"]= "+festdata[i]);
			c.moveToNext();
			i++;
		}
		c.close();
		 
	 }

public String updaterecord(String cid,String nm,String dy,String mn,String yr,String hr,String min,String city){
	SQLiteDatabase db=this.getWritableDatabase();
	System.out.println("I am updating records!!!!!");
	// The update is keyed on the chart id saved by saverecord, so saverecord must have found the
	// chart first; the cid argument does not take part.
	String clid=DatabaseHelper.clid;
	 String dt=dy+"-"+mn+"-"+yr;
	System.out.println(nm+","+dt+","+hr+","+min+","+city+", chart id= "+clid);
    
	String sql1="Update chartrecords set chart_name=?,chart_dob =?,dob_hr=?,dob_min=?,pob_city=? where chart_id=?";
   		 db.execSQL(sql1,new Object[]{""+nm,dt,""+hr,""+min,""+city,""+clid});
   		 db.close();
   		 return "done";
	
}

public int get_current_age(int dd,int mm,int yy)
{
	// Age in whole years: the difference in years, less one if this year's birthday has not yet
	// been reached.
	Calendar dt = Calendar.getInstance();
	Calendar d2=Calendar.getInstance();
	Calendar newbdt=Calendar.getInstance();
	dt.set(yy,mm-1,dd);
	newbdt.set(d2.get(Calendar.YEAR),mm-1,dd);
	int years=d2.get(Calendar.YEAR)-dt.get(Calendar.YEAR);
	// Compares days of the year; in a leap year a birthday after February has a day number one
	// higher than in other years.
	if(d2.get(Calendar.DAY_OF_YEAR)<newbdt.get(Calendar.DAY_OF_YEAR))
		years--;
	System.out.println("Current Age is: "+years);
	return years;
}

public void varsh_phal(int v1)
{
	
	SQLiteDatabase db2;
	String mypath;
	getReadableDatabase();
	System.out.println("I am takin out varshphal");
	mypath =mycontext.getDatabasePath("panchang1").getPath();
				
			db2 = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READONLY);
		Cursor c;
		String[] params=new String[1];
		params[0]=""+v1;
		c= db2.rawQuery("SELECT * FROM lal_kitab WHERE age=?",params );
		c.moveToFirst();
		int i,j;
		// Houses 1 to 12 are cleared first, so an age without a row leaves all of them empty.
		for(i=1;i<=12;i++)
		{
			varsh_house[i]="";
		}
		if(!c.isAfterLast())
		{
			System.out.println("Lal Kitab Records Found!");
			for(i=1;i<=12;i++){
				if(globalvariables.plh[i].equals("")==false)
				{
					j=Integer.parseInt(c.getString(i)) ;
					varsh_house[j]=globalvariables.plh[i];
				}
			}
		}
	
}



public void savecityrecords(String city,String dlat,String dlamin,String lans,String dlong,String dlomin,String lonew,String ccode)
{
	SQLiteDatabase db=this.getReadableDatabase();
	String[] params=new String[0];
	Cursor cr=db.rawQuery("select * from city_master",params);
	int ccount=cr.getCount();
	System.out.println("in databasehelper ccode="+ccode);
	System.out.println("in databasehelper ccount="+(ccount+1));
	ccount++;
	// A null rowid lets SQLite assign the next row id. Columns not listed, such as
	// statecountrycode and timecorrectioncode, take their column defaults.
	String sql1="insert into city_master(rowid,place,latdeg,latmin,latns,longdeg,longmin,longew,countrycode) values(?,?,?,?,?,?,?,?,?)";
		 db.execSQL(sql1,new Object[]{null,""+city,""+dlat,""+dlamin,""+lans,""+dlong,""+dlomin,""+lonew,""+ccode});
		 System.out.println("Record Saved");
}

/**
 * Entries are "country-code" from index 0. Padding runs from the row count up to index 299, so
 * with 300 or more countries nothing is padded.
 */
public void fillcountry()
{
	SQLiteDatabase db=this.getReadableDatabase();
	String[] params=new String[0];
	Cursor c1=db.rawQuery("select * from country_master",params);
	c1.moveToFirst();
	int i=0,j=0,k=0,l=0;
	j=c1.getColumnIndex("country");
	k=c1.getColumnIndex("countrycode");
	while(!c1.isAfterLast())
	{
		countrystr[i]=c1.getString(j)+"-"+c1.getString(k);
		i++;
		c1.moveToNext();
	}
	for(l=i;l<300;l++)
	{
		countrystr[l]="*"+"-"+"*";
	}
}

	
	/**
	 * Restores the saved current city from its single row. It sets latNS, longEW and myWAR, not
	 * the south, east and war flags, so callers needing the flags derive them.
	 */
	public void getcity()
	{
		System.out.println("i m in getcity");
		SQLiteDatabase db=this.getReadableDatabase();
		String[] params=new String[0];
		Cursor c=db.rawQuery("SELECT * FROM currentcity",params);
		c.moveToFirst();
		if(c.getCount()>0)
		{
			int index=c.getColumnIndex("city");
			currcityname=c.getString(index);
			System.out.println("city name:"+currcityname);
			latdeg=c.getString(c.getColumnIndex("latdeg"));
			latmin=c.getString(c.getColumnIndex("latmin"));
			longdeg=c.getString(c.getColumnIndex("longdeg"));
			longmin=c.getString(c.getColumnIndex("longmin"));
			tzhr=Integer.parseInt(c.getString(c.getColumnIndex("tzhr")));
			tzmin=Integer.parseInt(c.getString(c.getColumnIndex("tzmin")));
			latNS=Integer.parseInt(c.getString(c.getColumnIndex("latns")));
			longEW=Integer.parseInt(c.getString(c.getColumnIndex("longew")));
			dst=Integer.parseInt(c.getString(c.getColumnIndex("dst")));
			myWAR=Integer.parseInt(c.getString(c.getColumnIndex("war")));
			System.out.println("details found in currentcity database");
			System.out.println("tzhr="+tzhr+" tzmin="+tzmin);
			System.out.println("longdeg="+longdeg+" longmin="+longmin);
		}
	}
	
	
	/**
	 * Loads the same currentcity row into the same shared fields, but stores the name in
	 * pcurrcityname and leaves currcityname untouched.
	 */
	public void pgetcity()
	{
		System.out.println("i m in getcity");
		SQLiteDatabase db=this.getReadableDatabase();
		String[] params=new String[0];
		Cursor c=db.rawQuery("SELECT * FROM currentcity",params);
		c.moveToFirst();
		if(c.getCount()>0)
		{
			int index=c.getColumnIndex("city");
			pcurrcityname=c.getString(index);
			System.out.println("city name:"+currcityname);
			latdeg=c.getString(c.getColumnIndex("latdeg"));
			latmin=c.getString(c.getColumnIndex("latmin"));
			longdeg=c.getString(c.getColumnIndex("longdeg"));
			longmin=c.getString(c.getColumnIndex("longmin"));
			tzhr=Integer.parseInt(c.getString(c.getColumnIndex("tzhr")));
			tzmin=Integer.parseInt(c.getString(c.getColumnIndex("tzmin")));
			latNS=Integer.parseInt(c.getString(c.getColumnIndex("latns")));
			longEW=Integer.parseInt(c.getString(c.getColumnIndex("longew")));
			dst=Integer.parseInt(c.getString(c.getColumnIndex("dst")));
			myWAR=Integer.parseInt(c.getString(c.getColumnIndex("war")));
			System.out.println("details found in currentcity database");
			System.out.println("tzhr="+tzhr+" tzmin="+tzmin);
			System.out.println("longdeg="+longdeg+" longmin="+longmin);
		}
	}


	/**
	 * Resets every festival field, then fills them from the first festival row for the date, so a
	 * date without a festival leaves them all "". The returned text holds only the first name with
	 * a leading space, plus a trailing comma when more rows exist.
	 */
	public String getfestivaldets(String dt)
	{
		String festnm1="";
		SQLiteDatabase db=this.getReadableDatabase();
		String[] params=new String[1];
		params[0]=dt;
		System.out.println("now in festival dets");
		Cursor cfest;
		festnm="";
		dttithi="";
		gods="";
		poojatime="";
		poojasamagri="";
		poojavidhi="";
		mantras="";
		legend="";
		remark="";
		hindifestnm="";
		int i1,i2,i3,i4,i5,i6,i7,i8,i9,i10;
		System.out.println("date for festival is "+dt);
		cfest= db.rawQuery("select * from festival where date1=?",params);
		i1=cfest.getColumnIndex("fest_nm");
		i2=cfest.getColumnIndex("gods");
		i3=cfest.getColumnIndex("puja_time");
		i4=cfest.getColumnIndex("puja_item");
		i5=cfest.getColumnIndex("food_item");
		i6=cfest.getColumnIndex("puja_vidhi_breif");
		i7=cfest.getColumnIndex("mantras_breif");
		i8=cfest.getColumnIndex("legend_breif");
		i9=cfest.getColumnIndex("spl_tip_breif");
		i10=cfest.getColumnIndex("fest_nm");
		cfest.moveToFirst();
		if(cfest.getCount()>0)
		{
			festnm=cfest.getString(i1);
			gods=cfest.getString(i2);
			poojatime=cfest.getString(i3);
			poojasamagri=cfest.getString(i4)+","+cfest.getString(i5);
			poojavidhi=cfest.getString(i6);
			mantras=cfest.getString(i7);
			legend=cfest.getString(i8);
			remark=cfest.getString(i9);
			hindifestnm=cfest.getString(i10);
			festnm1=festnm1+" "+cfest.getString(i1);
			cfest.moveToNext();
			if(!cfest.isAfterLast())
			{
				festnm1=festnm1+",";
			}
		}
		else
		{
			System.out.println("No Festival Records Found!!!");
		}
		cfest.close();
		return festnm1;
	}
	
	/**
	 * Same as the one-argument form but needs an exact date and festival name, and returns
	 * nothing.
	 */
	public void getfestivaldets(String dt,String fnm)
	{
		SQLiteDatabase db=this.getReadableDatabase();
		String[] params=new String[2];
		params[0]=dt;
		params[1]=fnm;
		Cursor cfest;
		festnm="";
		dttithi="";
		gods="";
		poojatime="";
		poojasamagri="";
		poojavidhi="";
		mantras="";
		legend="";
		remark="";
		hindifestnm="";
		int c0,c1,c2,c3,c4,c5,c6,c7,c8,c9;
		System.out.println("date for festival is "+dt);
		cfest= db.rawQuery("select * from festival where date1=? and fest_nm=? ",params);
		c0=cfest.getColumnIndex("fest_nm");
		c1=cfest.getColumnIndex("gods");
		c2=cfest.getColumnIndex("puja_time");
		c3=cfest.getColumnIndex("puja_item");
		c4=cfest.getColumnIndex("food_item");
		c5=cfest.getColumnIndex("puja_vidhi_breif");
		c6=cfest.getColumnIndex("mantras_breif");
		c7=cfest.getColumnIndex("legend_breif");
		c8=cfest.getColumnIndex("spl_tip_breif");
		c9=cfest.getColumnIndex("fest_nm");
		cfest.moveToFirst();
		if(cfest.getCount()>0)
		{
			festnm=cfest.getString(c0);
			gods=cfest.getString(c1);
			poojatime=cfest.getString(c2);
			poojasamagri=cfest.getString(c3)+","+cfest.getString(c4);
			poojavidhi=cfest.getString(c5);
			mantras=cfest.getString(c6);
			legend=cfest.getString(c7);
			remark=cfest.getString(c8);
			hindifestnm=cfest.getString(c9);
		}
		else
		{
			System.out.println("No Festival Records Found!!!");
		}
	}

/**
 * Keeps currentcity at one row with sno 1 by deleting before inserting. It writes mylatNS,
 * mylongEW and myWAR, so those must be set beforehand.
 */
public void changeCurrentcity()
	{
	SQLiteDatabase db=this.getReadableDatabase();
	String sql1;
    
    sql1="Delete FROM currentcity";
    db.execSQL(sql1);
    
     System.out.println("in currentcity: latNS="+mylatNS);
    System.out.println("in currentcity: longEW="+mylongEW);
    sql1="Insert into currentcity(sno,city,latdeg,latmin,latns,longdeg,longmin,longew,dst,war,tzhr,tzmin) values(1,?,?,?,?,?,?,?,?,?,?,?)";  
			 db.execSQL(sql1,new Object[]{""+currcityname,""+latdeg,""+latmin,""+mylatNS,""+longdeg,""+longmin,""+mylongEW,""+dst,""+myWAR,""+tzhr,""+tzmin});
       System.out.println("city updated");
	}


/**
 * Scans panchak ranges and returns on the first one containing the day of dt. A start day gives
 * "Panchak From hr:min", an end day gives "Panchak till hr:min", and a day strictly inside gives "
 * Yes", each ending with a newline. When no range matches, the result is "No".
 */
public String GetPanchak(Calendar dt)
{
	SQLiteDatabase db=this.getReadableDatabase();
	String[] params=new String[0];
	Cursor c=db.rawQuery("SELECT * FROM panchak",params);
	c.moveToFirst();
	System.out.println("panchak record count="+c.getCount());
	String[] dstr1;
	String[] dstr2;
	Calendar dt1=Calendar.getInstance();
	Calendar dt2=Calendar.getInstance();
	int res = 0,res1=0;
	 String s1="";
	 String s2="";
	 String str="";
	if(c.getCount()>0)
	{
		while(!c.isAfterLast())
		{
			System.out.println("date1 col index="+c.getColumnIndex("date1")+" and date2 col index="+c.getColumnIndex("date2"));
			s1=c.getString(c.getColumnIndex("date1"));
			s2=c.getString(c.getColumnIndex("date2"));
			dstr1 = s1.split("-");
			dstr2 = s2.split("-");
			// The range dates are day-month-year with a numeric month. Years 10 to 14 are expanded
			// one by one; any other two-character year gets "20" prepended below, so "05" becomes
			// "2005".
			if(Integer.parseInt(dstr1[2])==10)
			{
				dstr1[2]="2010";
			}
			if(Integer.parseInt(dstr1[2])==11)
			{
				dstr1[2]="2011";
			}
			if(Integer.parseInt(dstr1[2])==12)
			{
				dstr1[2]="2012";
			}
			if(Integer.parseInt(dstr1[2])==13)
			{
				dstr1[2]="2013";
			}
			if(Integer.parseInt(dstr1[2])==14)
			{
				dstr1[2]="2014";
			}
			if(Integer.parseInt(dstr2[2])==10)
			{
				dstr2[2]="2010";
			}
			if(Integer.parseInt(dstr2[2])==11)
			{
				dstr2[2]="2011";
			}
			if(Integer.parseInt(dstr2[2])==12)
			{
				dstr2[2]="2012";
			}
			if(Integer.parseInt(dstr2[2])==13)
			{
				dstr2[2]="2013";
			}
			if(Integer.parseInt(dstr2[2])==14)
			{
				dstr2[2]="2014";
			}
			if(dstr1[2].length()==2)
				dstr1[2]="20"+dstr1[2];
			if(dstr2[2].length()==2)
				dstr2[2]="20"+dstr2[2];
			System.out.println("before dt1="+dstr1[0]+"-"+dstr1[1]+"-"+dstr1[2]);
			System.out.println("before dt2="+dstr2[0]+"-"+dstr2[1]+"-"+dstr2[2]);
			dt1.set(Integer.parseInt(dstr1[2]),Integer.parseInt(dstr1[1])-1,Integer.parseInt(dstr1[0]));
			dt2.set(Integer.parseInt(dstr2[2]),Integer.parseInt(dstr2[1])-1,Integer.parseInt(dstr2[0]));
			System.out.println("After dt1="+dt1.getTime());
			System.out.println("After dt2="+dt2.getTime());
			res=compdate1(dt,dt1);
			res1=compdate1(dt,dt2);
			System.out.println("res="+res+" res1="+res1);
			// compdate1 returns 0 for the same day, 1 when dt is earlier and 2 when later. The
			// test therefore accepts days from the start through the end; if both fall on dt, both
			// the From and till lines appear.
			if(((res==2) || (res==0))  && ((res1==1) || (res1==0)))
			{
				if(res==0)
				{
					str=str+"Panchak From "+c.getString(c.getColumnIndex("hr1"))+":"+c.getString(c.getColumnIndex("min1"))+"\n";
				}
				if(res1==0){
					str=str+"Panchak till "+c.getString(c.getColumnIndex("hr2"))+":"+c.getString(c.getColumnIndex("min2"))+"\n";
					
				}
				if(res==2 && res1==1)
				{
					str=str+" Yes\n";
				}
				System.out.println("final panchak str="+str);
				return(str);
			}
			c.moveToNext();
		}
	}
	// The reference comparison holds because str can change only on the path that returns, so here
	// it is still the interned literal "".
	if(str=="")
	{
		str="No";
	}
	
	return(str);
}

public int compdate1(Calendar dt2,Calendar dt3)
{
	// Compares by calendar day only. It returns 0 when dt2 and dt3 share day, month and year, 1
	// when dt2 is earlier and 2 when later. It also overwrites DY, MN and YR.
	int i=0;
	Calendar d1 = Calendar.getInstance();
	Calendar d2 = Calendar.getInstance();
	
	DY=dt2.get(Calendar.DATE);
	 MN=dt2.get(Calendar.MONTH);
	 YR=dt2.get(Calendar.YEAR);
	 if(DY!=0&&MN!=0&&YR!=0)
        {
		 d1.set(YR,MN,DY);
        }
        else
        {
        	System.out.println("Input DY,MN,YR");
        }
	 SimpleDateFormat  df = new SimpleDateFormat("dd-MM-yyyy");
	 System.out.println("In compdate dt2: "+df.format(dt2.getTime())+" and dt3="+df.format(dt3.getTime()));
	 System.out.println("Dt2= "+dt2.getTime()+" dt3= "+dt3.getTime()+" and D1 before D2="+dt2.before(dt3));
 	if (dt2.before(dt3))
	{
 		if(dt2.get(Calendar.DATE)!=dt3.get(Calendar.DATE) || dt2.get(Calendar.MONTH)!=dt3.get(Calendar.MONTH) || dt2.get(Calendar.YEAR)!=dt3.get(Calendar.YEAR))
 		{
 			i=1;
 			System.out.println("returning 1 for "+dt2.getTime());
 		}
	}
 	else
 	{
 		if(dt2.get(Calendar.DATE)!=dt3.get(Calendar.DATE) || dt2.get(Calendar.MONTH)!=dt3.get(Calendar.MONTH) || dt2.get(Calendar.YEAR)!=dt3.get(Calendar.YEAR))
 		{
 			i=2;
 		}
 	}
 	return i;
}
////////////////////////////////////////////////Chaughadia Calculation ///////////////////////////////////////////////////////////
	 public void Chaughadia(Calendar mydt,String msr,String mss)
	{
		// Takes sunrise and sunset as "HH:MM" and works in minutes from midnight. The day is split
		// into eight equal periods and the night, up to the next sunrise taken as sunrise plus 24
		// hours, into eight more. The periods fill shubhstart, shubhend and shubhlabel from index
		// 1, and chaughadia.nowChau receives the period that holds mydt's time.
		SQLiteDatabase db=this.getReadableDatabase();
		double myminus;
		int mday = mydt.get(Calendar.DATE);
		int mmonth= mydt.get(Calendar.MONTH);
		int myear = mydt.get(Calendar.YEAR);
		int mhour = mydt.get(Calendar.HOUR_OF_DAY);
		int mmin = mydt.get(Calendar.MINUTE);
		System.out.println("mydt="+mydt.getTime());
		String sr=msr;
		String ss=mss;
		System.out.println("sr= "+msr+" ss= "+mss);
		double newsr,newss,newsr1,d,d1;
		double diff1,diff2,t1,t2;
		double[] dc=new double[18];
		int i=0;
		String[] s1=sr.split(":");
		String s2=s1[0];
		String s3=s1[1];
		newsr=Double.parseDouble(s2)*60+Double.parseDouble(s3);
		d=Double.parseDouble(s2)+Double.parseDouble(s3)/60;
		System.out.println("newsr= "+newsr);
		 s1=ss.split(":");
		 s2=s1[0];
		 s3=s1[1];
		 newss=Double.parseDouble(s2)*60+Double.parseDouble(s3);
		 d1=Double.parseDouble(s2)+Double.parseDouble(s3)/60;
		 System.out.println("newss= "+newss);
		 s1=sr.split(":");
		 s2=s1[0];
		 System.out.println("s2="+s2);
		 s3=s1[1];
		 // next day's sunrise in minutes
		 newsr1=(Double.parseDouble(s2)+24)*60+Double.parseDouble(s3);
		 System.out.println("newsr1= "+newsr1);
		 // With sunrise 06:00 (360) and sunset 18:00 (1080), the day is 720 minutes and the night
		 // 720, so both steps are 90 and the boundaries run 360, 450, up to 1800.
		 t1=newss-newsr;
		 t2=newsr1-newss;
		 diff1=t1/8;
		 diff2=t2/8;
		 dc[1]=newsr;
		 for(i=2;i<=8;i++)
		 {
			 dc[i]=dc[i-1]+diff1;
		 }
		 dc[9]=newss;
		 System.out.println("dc[9]="+dc[9]+" and diff2= "+diff2);
		 for(i=10;i<=16;i++)
		 {
			 dc[i]=dc[i-1]+diff2;
			 System.out.println("dc["+i+"]="+dc[i]);
		 }
		 dc[17]=newsr1;
		 
		 String[] dc1=new String[18];
		 // Five minutes are added to every boundary before formatting: 360 gives "06:05" and 990
		 // gives "16:35". When the minutes reach 60, the hour advances, so 1015 becomes "17:00".
		 myminus=5;
		 for(i=1;i<=17;i++)
		 {
			 double s12=dc[i]/60;
			 double s23=(dc[i]%60)+myminus;
			 if(s23>=60){
				 s12=s12+1;
				 s23=s23-60;
			 }
			 String mys=""+(int)s12;
			 String mys1=""+(int)s23;
			 if(Integer.parseInt(mys1)>=60){
				 mys1=""+String.valueOf((Integer.parseInt(mys1)-60));
				 mys=""+String.valueOf(Integer.parseInt(mys)+1); 
			 }
			  if(mys.length()==1){
					 mys="0"+mys;  
				 }
				 if(mys1.length()==1){
					 mys1="0"+mys1;  
				 }
			
			 dc1[i]=""+mys+":"+mys1;
			 System.out.println("dc1["+i+" ]= "+dc1[i]);
		 }
		 String sql="select * from chaughadia";
		 Cursor cursor1 = db.rawQuery(sql, null);
			System.out.println("fetched records from chaughadia");
		String wday="";
		int K=1;
		String[] days=new DateFormatSymbols().getWeekdays();
		 // The column for the weekday is its first three letters in lowercase plus "1", for
		 // example "Monday" gives "mon1"; the names come from the default locale's
		 // DateFormatSymbols.
		 wday=days[mydt.get(Calendar.DAY_OF_WEEK)];
		 wday=(wday).substring(0,3);
		 wday=wday.toLowerCase();
		 wday=wday+"1";
		 System.out.println("fetching chaughadia dets and wday="+wday);
		// On a fresh cursor moveToNext lands on the first row, so this tests for any row;
		// moveToFirst then restarts the read.
		if(cursor1.moveToNext())
		{
		cursor1.moveToFirst();
		int cindex=0;
		  cindex=cursor1.getColumnIndex(wday);
		
		while(!cursor1.isAfterLast())
		{
		  ghadiaspect1[K]=cursor1.getString(cindex);
		  System.out.println("ghadiaspect= "+ghadiaspect1[K]);
			K++;
		  cursor1.moveToNext();
		}
		cursor1.close();
		K=1;
		int mys_hr;
		int mys_min;
		// Each period starts one minute after the previous boundary, so "06:05" becomes "06:06",
		// and ends on the next boundary. The inclusive tests below therefore do not overlap.
		for(i=1;i<=16;i++)
		 {
			String dc2=dc1[i];
			String [] s6=dc2.split(":");
			mys_hr=Integer.parseInt(s6[0]);
			mys_min=Integer.parseInt(s6[1]);
			mys_min=mys_min+1;
			int sthr=mys_hr*60+mys_min;
			if(mys_min>=60)
			{
				mys_min=mys_min-60;
				mys_hr=mys_hr+1;
			}
			// Hours of 24 or more wrap only for display; sthr and ethr keep minutes counted from
			// the sunrise day's midnight.
			if(mys_hr>24 || mys_hr==24)
			{
				mys_hr=mys_hr-24;
			}
			String lns1=""+mys_hr;
			if(lns1.length()<2)
			{
			 lns1="0"+lns1;
			}
			String lns2=""+mys_min;
			if(lns2.length()<2)
			{
			 lns2="0"+lns2;
			}
			
			dc2=""+lns1+":"+lns2;
			newss=Integer.parseInt(s2)*60+Integer.parseInt(s3);
			dc1[i]=dc2;
			shubhstart[K]=dc1[i];
			dc2=dc1[i+1];
			
			s6=dc2.split(":");
			mys_hr=Integer.parseInt(s6[0]);
			mys_min=Integer.parseInt(s6[1]);
			int ethr=mys_hr*60+mys_min;
			if(mys_hr>24 || mys_hr==24)
			{
			mys_hr=mys_hr-24;
			}
			lns1=""+mys_hr;
			if(lns1.length()<2)
			{
				lns1="0"+lns1;
			}
			lns2=""+mys_min;
			if(lns2.length()<2)
			{
			lns2="0"+lns2;
			}
			dc2=""+lns1+":"+lns2;
			// K equals i here, so 1 to 8 mark day periods and 9 to 16 night periods.
			if(mhour*60+mmin>=sthr && mhour*60+mmin<=ethr)
			{
				chaughadia.nowChau=K;
				if(chaughadia.nowChau>8)
				{
					int daypart=chaughadia.nowChau-8;
				}
				else
				{
					int daypart=chaughadia.nowChau;
				}
			}
				shubhend[K]=dc2;
				shubhlabel[K]=ghadiaspect1[i];
				K++;
			}
		}
		System.out.println("nowchau="+chaughadia.nowChau);
	}
}
