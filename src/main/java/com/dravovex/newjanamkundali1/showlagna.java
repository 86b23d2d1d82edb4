package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class showlagna extends Activity {

	public static int plfont,hnofont,ho1;
	public static boolean editdets;
	public static boolean Flaglagnachart=true,Flagmoonchart,Flagnavamsachart,Flaglalkitabchart;
	static final int Lagna=Menu.FIRST,Moon=Menu.FIRST+1,Navamsa=Menu.FIRST+2,LalKitab=Menu.FIRST+3,VarshPhal=Menu.FIRST+4;
	static final int Basic=Menu.FIRST+5,Asc=Menu.FIRST+6,Fonts=Menu.FIRST+7,Edit=Menu.FIRST+8,Match=Menu.FIRST+9;
	drawjava chart;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showlagna);
		chart=(drawjava)findViewById(R.id.chart);
		ho1=(int)globalvariables.house2;
		setTitle(bdets.myname+": Lagna "+myfront.getrashiname(ho1));
	}

	@Override
	protected void onResume() {
		super.onResume();
		chart.invalidate();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0,Lagna,0,"Lagna Chart");
		menu.add(0,Moon,0,"Moon Chart");
		menu.add(0,Navamsa,0,"Navamsa Chart");
		menu.add(0,LalKitab,0,"Lal Kitab Chart");
		menu.add(0,VarshPhal,0,"Lal Kitab Varsh Phal");
		menu.add(0,Basic,0,"Basic Details");
		menu.add(0,Asc,0,"Ascendant Characteristics");
		menu.add(0,Fonts,0,"Font Sizes");
		menu.add(0,Edit,0,"Edit Details");
		menu.add(0,Match,0,"Match Making");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id=item.getItemId();
		if(id<=VarshPhal)
		{
			Flaglagnachart=id==Lagna;
			Flagmoonchart=id==Moon;
			Flagnavamsachart=id==Navamsa;
			Flaglalkitabchart=id>=LalKitab;
			setTitle(bdets.myname+": "+item.getTitle());
			System.arraycopy(globalvariables.plh,0,DatabaseHelper.varsh_house,0,13);
			if(id==VarshPhal)
			{
				DatabaseHelper dbhelper=new DatabaseHelper(this,"panchang1");
				int age=dbhelper.get_current_age((int)bdets.day,(int)bdets.mon,(int)bdets.year);
				dbhelper.varsh_phal(age);
				setTitle(bdets.myname+": Varsh Phal, age "+age);
			}
			chart.invalidate();
			return true;
		}
		switch(id) {
		case Basic:
			startActivity(new Intent(this,basicdets.class));
			return true;
		case Asc:
			startActivity(new Intent(this,asccharacter.class));
			return true;
		case Fonts:
			startActivity(new Intent(this,fontsizes.class));
			return true;
		case Edit:
			openchart.s=new String[]{bdets.myname,"",""+(int)bdets.ghr,""+(int)bdets.hmin,bdets.citynm};
			openchart.db=new String[]{""+(int)bdets.day,""+(int)bdets.mon,""+(int)bdets.year};
			editdets=true;
			startActivity(new Intent(this,bdets.class));
			finish();
			return true;
		case Match:
			bdets.gunamilan(bdets.mdeg);
			startActivity(new Intent(this,Matchdets.class));
			return true;
		}
		return false;
	}
}
