package com.dravovex.newjanamkundali1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class drawjava extends View {

	public static int fheight;
	Paint p=new Paint();
	// house 1..12 in twentieths of the side: planets at (px,py), sign number at (nx,ny)
	static int[] px={10,5,2,5,2,5,10,15,18,15,18,15},py={5,2,5,10,15,18,15,18,15,10,5,2};
	static int[] nx={10,5,4,9,4,5,10,15,16,11,16,15},ny={9,4,5,10,15,16,11,16,15,10,5,4};

	public drawjava(Context context)
	{
		super(context);
	}

	public drawjava(Context context,AttributeSet attrs)
	{
		super(context,attrs);
	}

	@Override
	protected void onSizeChanged(int w,int h,int oldw,int oldh)
	{
		fheight=h;
		new DatabaseHelper(getContext(),"panchang1").getFontSize(h);
	}

	@Override
	protected void onDraw(Canvas c)
	{
		float a=Math.min(getWidth(),getHeight())-2,m=a/2;
		p.setColor(Color.BLACK);
		p.setStyle(Paint.Style.STROKE);
		c.drawRect(1,1,a,a,p);
		c.drawLine(1,1,a,a,p);
		c.drawLine(a,1,1,a,p);
		c.drawLine(m,1,a,m,p);
		c.drawLine(a,m,m,a,p);
		c.drawLine(m,a,1,m,p);
		c.drawLine(1,m,m,1,p);
		p.setStyle(Paint.Style.FILL);
		p.setTextAlign(Paint.Align.CENTER);
		String[] hs;
		int s=0;
		if(showlagna.Flaglalkitabchart)
			hs=DatabaseHelper.varsh_house;
		else
		{
			int f=showlagna.Flagnavamsachart?9:1;
			double first=showlagna.Flagmoonchart?globalvariables.LONGRAH[3]:globalvariables.LONGRAH[1];
			hs=globalvariables.houses(f,first);
			s=(int)(first*f/30)%12;
		}
		for(int h=0;h<12;h++)
		{
			p.setTextSize(showlagna.hnofont);
			c.drawText(""+((s+h)%12+1),nx[h]*a/20,ny[h]*a/20+showlagna.hnofont/2,p);
			p.setTextSize(showlagna.plfont);
			c.drawText(hs[h+1],px[h]*a/20,py[h]*a/20+showlagna.plfont/2,p);
		}
	}
}
