/*
 * Static helpers that build and show modal dialogs on a given Context. The plain notices have an
 * "ok" button wired to the no-op DialogListner. An overwrite prompt updates a record in the
 * "clientdata" database when Yes is pressed, and a bare error dialog shows a given message. The
 * overwrite prompt passes its data to the Yes listener through the static fields, so those fields
 * hold whatever the last call set.
 */
package com.dravovex.newjanamkundali1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public class	Alerts
{
	/**
	 * Copies of the last RecordAlreadyExist1 arguments; a later call overwrites them before an
	 * earlier dialog's Yes is pressed.
	 */
	public static String id1,nm1,dy1,mn1,yr1,hr1,min1,city1;
	public static DatabaseHelper dbhelper;
	public static void Showrecordsaved(Context con)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(con);
		builder.setTitle("Record Saved");
		DialogListner listner=new DialogListner();
		builder.setMessage("Record Saved Successfully");
		builder.setPositiveButton("ok", listner);
		AlertDialog diag=builder.create();
		diag.show();
	}
	public static void RecordAlreadyExist(Context con,String nm)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(con);
		builder.setTitle("Already Exist");
		DialogListner listner=new DialogListner();
		builder.setMessage("Record Already Exist on the name of "+nm);
		builder.setPositiveButton("ok", listner);
		AlertDialog diag=builder.create();
		diag.show();
	}
	public static void NOGunamilan(Context con)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(con);
		builder.setTitle("Input Girl's Details");
		DialogListner listner=new DialogListner();
		builder.setMessage("Input Girl's Birth Details!");
		builder.setPositiveButton("Ok", listner);
		AlertDialog diag=builder.create();
		diag.show();
	}
	public static void RecordAlreadyExist1(Context con,String id,String nm,String dy,String mn,String yr,String hr,String min, String city)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(con);
		System.out.println("i m in alert dialog");
		builder.setTitle("Already Exist");
		dbhelper=new DatabaseHelper(con, "clientdata");
		id1=id;nm1=nm;mn1=mn;dy1=dy;yr1=yr;hr1=hr;min1=min; city1=city;
		
		builder.setMessage("Record Already Exist. You want to overwrite it?");
		// Only Yes writes: it calls updaterecord with the stored copies, while No just dismisses
		// the dialog.
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	           @Override
	           public void onClick(DialogInterface dialog, int which) {
	        	   dbhelper.updaterecord(id1,nm1,dy1,mn1,yr1,hr1,min1,city1);
	           }
			});
		
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
	           @Override
	           public void onClick(DialogInterface dialog, int which) {
	           }
			});
		
		
		AlertDialog diag=builder.create();
		diag.show();
	}
	public static void CatchError(Context con,String Exception)
	{
		// Uses a plain Dialog with a TextView as its whole content rather than an AlertDialog
		// message.
		Dialog diag=new Dialog(con);
		diag.setTitle("Error");
		TextView txt=new TextView(con);
		txt.setText(Exception);
		diag.setContentView(txt);
		diag.show();
	}
}
