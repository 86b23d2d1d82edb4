/*
 * Lets the user edit the two chart font sizes, prefilled from showlagna.plfont and
 * showlagna.hnofont. It saves them through DatabaseHelper.UpdateFontSize only after CheckFontSize
 * accepts them for drawjava.fheight, and a centred toast reports either outcome. Tapping the
 * banner opens the vendor page in a browser.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class fontsizes extends Activity {

	EditText planetfont;
	EditText housefont;
	Button save1;

	ImageView banner;
	DatabaseHelper dbhelper;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fontsizes);
		
		
		planetfont=(EditText)findViewById(R.id.planetfont);
		housefont=(EditText)findViewById(R.id.housefont);
		save1=(Button)findViewById(R.id.chkgunamilan);
		banner=(ImageView)findViewById(R.id.imageView1);
		dbhelper=new DatabaseHelper(this, "panchang1");
		System.out.println("before change fontsize");
		planetfont.setText(""+showlagna.plfont);
		housefont.setText(""+showlagna.hnofont);
		System.out.println("in change fontsize");
		
		save1.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			   
		
				String m1,m2;
				m1=planetfont.getText().toString();
				m2=housefont.getText().toString();
				int pno,hno;
				// An empty or non-numeric field sets both sizes to 0, which the positivity test on
				// the next step rejects, so the "out of Range" toast is shown.
				try {
					pno=Integer.parseInt(planetfont.getText().toString());
					hno=Integer.parseInt(housefont.getText().toString());
				} catch (NumberFormatException e) {
					pno=hno=0;
				}
				// Because && short-circuits, CheckFontSize runs only when both sizes are positive.
				boolean res=pno>0 && hno>0 && CheckFontSize(drawjava.fheight,pno,hno);
				System.out.println("in font size screen: "+drawjava.fheight);
				if(res==true)
				{  
					dbhelper.UpdateFontSize(pno,hno,drawjava.fheight);
				    final Toast pieceToast = Toast.makeText(getApplicationContext(), "Font Size Updated",Toast.LENGTH_SHORT);
			 		pieceToast.setGravity(Gravity.CENTER, 0, 0);
			 		pieceToast.show();
				}
				else
				{   final Toast pieceToast = Toast.makeText(getApplicationContext(), "Font Size is out of Range-Not Supported",Toast.LENGTH_SHORT);
			 		pieceToast.setGravity(Gravity.CENTER, 0, 0);
			 		pieceToast.show();	
				}
			}
		});
		
		banner.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String urlstr="http://www.vendor-site.example";
				Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse(urlstr));
				startActivity(i);
			}
		});
	}
	
	/**
	 * Picks a size cap from height, testing bands in order so the first match wins: 1100–2500 caps
	 * at 80, 1000–1099 at 55, 800–999 at 34, 400–799 at 30, and 399 or less at 26. Heights above
	 * 2500 match no band and return false. Example: for height 1050 the first band is skipped, so
	 * both sizes must be at most 55; 50 passes and 60 fails.
	 */
	public static boolean CheckFontSize(int height, int pno, int hno) {
		boolean res=false;
		if(height<=2500 && height>=1100)
			{ if(pno>80 || hno>80)
				 res=false;
			else
				res=true;
			}
				
		else if(height<=2000 && height>=1000)
			{ if(pno>55 || hno>55)
				 res=false;
			else
				res=true;
			}
		
		else if(height<=1280 && height>=800)
			{ if(pno>34 || hno>34)
				 res=false;
			else
				res=true;
			}
		
		else if(height<=799 && height>=400)
				{ if(pno>30 || hno>30)
					 res=false;
				else
					res=true;
				}
		else if(height<=399)
				{ if(pno>26 || hno>26)
					 res=false;
				else
					res=true;
				}
				
		return res;
	}
}
