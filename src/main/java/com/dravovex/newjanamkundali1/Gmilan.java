package com.dravovex.newjanamkundali1;

import android.app.Activity;

public class Gmilan extends Activity {

	public static String[] dts=new String[20];
	public static String[] dts1=new String[20];
	public static boolean matchd,Flaggunmilan;
}
