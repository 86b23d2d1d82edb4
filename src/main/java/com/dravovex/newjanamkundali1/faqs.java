/*
 * Shows a fixed block of question-and-answer help text in a scrollable box. Tapping the banner
 * image opens a web page through an ACTION_VIEW intent. All the work happens once, in onCreate.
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

public class faqs extends Activity {
	TextView faq;
	ImageView banner;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.faqs);
		//create a textview object & showing FAQs in that
		faq=(TextView)findViewById(R.id.faqbox);
		banner=(ImageView)findViewById(R.id.imageView1);
		//to handle scrolling of long text in the box
		faq.setMovementMethod(ScrollingMovementMethod.getInstance());
		//define FAQs in a string
		String mystr="Q.1> How to select City?\n\n Ans.> " +
				"Input First few characters of the city in the city name box. Cities with matching characters will be shown along with their state and country name in the drop down box below city name box. Just select the desired city and automatically latitudes longitudes etc will be filled up.\n\n Q.2> Can I add city of my choice in the database?\n\n Ans.> Yes, you can add city of your choice. Just browse the menu option given on the input details screen and select 'Add City'. You will be redirected to screen where you could add city of your choice. First of all select the country and then add city name and fill latitudes, longitudes etc. and click on save button. Your city will be added to the database and go back to the input details screen and input first few characters of the city name you just added in the city name box and click on 'lat. Longitude' button. Your added city will be listed in the drop down box, now you can select it and make horoscope.\n\n Q.3> How to do matching of the horoscopes?\n Ans.> Browse the menu Option and click on 'GunaMilan'. You will be directed towards input details screen where you have to add details of the boy(First) and after filling details of boy click on 'Girl' button given on top. Here you have to fill girl's birth details and for checking Guna Milan, browse menu option and select 'Guna Milan'. Ashtkoot Guna Milan will be shown on the next screen.";
		//show FAQs in a textbox
		faq.setText(mystr);
		
		// ACTION_VIEW with an http URI is resolved by an installed app that handles web links. If
		// none exists, startActivity throws ActivityNotFoundException.
		banner.setOnClickListener(new View.OnClickListener() {
	      	
		      	@Override
		      	public void onClick(View v) {
		      		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.astrology-app.example"));
		      		 startActivity(i);	
				}
			});	
		
	}

	
}
