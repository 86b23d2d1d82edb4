package com.dravovex.newjanamkundali1;

import android.app.Activity;

public class showlagna extends Activity {

	public static int plfont,hnofont,ho1;
	public static boolean editdets;
	public static boolean Flaglagnachart=true,Flagmoonchart,Flagnavamsachart,Flaglalkitabchart;
}
