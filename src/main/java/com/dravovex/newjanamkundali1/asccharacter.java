/*
 * Shows scrollable ascendant text fetched from the "panchang1" database for showlagna.ho1, and
 * opens a web page in a browser when the banner image is tapped.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class asccharacter extends Activity {
	DatabaseHelper dbhelper;
	TextView ascbox;
	
	ImageView banner;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asccharacter);
        ascbox=(TextView)findViewById(R.id.ascbox);
        banner=(ImageView)findViewById(R.id.imageView1);
        // Without this movement method the TextView would not scroll text taller than its bounds.
        ascbox.setMovementMethod(ScrollingMovementMethod.getInstance());
        
        dbhelper=new DatabaseHelper(this, "panchang1");
       
        String mystr=dbhelper.getCharacterstics(showlagna.ho1);
        ascbox.setText(mystr);
        banner.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_VIEW with an http Uri hands the link to whatever app handles web pages.
				Intent i=new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.horoscopeportal.example"));
				startActivity(i);
				
			}
		});
	}
}
