/*
 * Shows a summary of the stored birth details and derived results, read from static fields of
 * bdets and globalvariables, then marks the lagna chart as the active one in showlagna.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

public class basicdets extends Activity {
	TextView dets;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.basicdets );
		
		dets=(TextView)findViewById( R.id.dets );
		SpannableStringBuilder builder=new SpannableStringBuilder();
		builder.append("Name: "+bdets.myname+"\n\n");
		// The (int) casts drop any fractional part, so dates and times print as whole numbers.
		builder.append("Date of Birth: "+(int)bdets.day+"-"+(int)bdets.mon+"-"+(int)bdets.year+"\n\n");
		
		builder.append("Time of Birth: "+(int)bdets.hr+":"+(int)bdets.hmin+"\n\n");
		builder.append("Place of Birth: "+bdets.citynm+"\n\n");
		builder.append("Latitudes: "+bdets.ladeg+":"+bdets.lamin+" "+bdets.southstr+"\n\n");
		builder.append("Longitudes: "+bdets.londeg+":"+bdets.lonmin+" "+bdets.eaststr+"\n\n");
		
		
		
		builder.append("Nakshatra: "+globalvariables.getpl6[3]+"\n\n");
		builder.append("Namakshar: "+globalvariables.namealpha+"\n\n");
		builder.append("Gandmool: "+globalvariables.gandmoolyoga+"\n\n");
		
		// Only Flaglagnachart stays true; the other chart flags are cleared.
		showlagna.Flagmoonchart=false;
		showlagna.Flagnavamsachart=false;
		showlagna.Flaglalkitabchart=false;
		showlagna.Flaglagnachart=true;
		dets.setText(builder,  TextView.BufferType.EDITABLE);
	}

}
