/*
 * Menu screen with two text entries: one opens the keyword festival search (searchfestival) and
 * the other opens festmonthwise.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class selfest extends Activity{
	
	TextView t1,t2;
	public void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfest);
		t1=(TextView)findViewById(R.id.sfest);
		t2=(TextView)findViewById(R.id.mfest);
		 
		// Each entry only starts its target screen and passes no extras, so the opened screen
		// starts from its own defaults.
		t1.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
		       
				 Intent i =new Intent(selfest.this, searchfestival.class);
	    		
	             startActivity(i);
		    }

		});
		
		t2.setOnClickListener(new View.OnClickListener () 
		{
			 public void onClick(View v){
		       
				 Intent i =new Intent(selfest.this, festmonthwise.class);
	    		
	             startActivity(i);
		    }

		});

	}

}
