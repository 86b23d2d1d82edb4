/*
 * Empty click handler; AlertDialog buttons still dismiss the dialog on their own.
 */
package com.dravovex.newjanamkundali1;

import android.content.DialogInterface;

public class DialogListner implements DialogInterface.OnClickListener
{

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

}
