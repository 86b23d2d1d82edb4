package com.dravovex.newjanamkundali1;

import android.content.Context;
import android.view.View;

public class drawjava extends View {

	public static int fheight;

	public drawjava(Context context)
	{
		super(context);
	}
}
