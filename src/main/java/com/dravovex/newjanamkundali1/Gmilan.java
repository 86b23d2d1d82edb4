/*
 * Shows the eight Guna Milan factor scores and their total for a boy and girl, along with their
 * names. The scores come from Matchdets when Matchdets.Flaggunmilan is set, and from girldets1
 * otherwise. In the girldets1/boydets1 case the screen also copies both detail arrays into dts and
 * dts1 and offers an options menu that reopens either details form.
 */
package com.dravovex.newjanamkundali1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Gmilan extends Activity {

	public static String[] dts=new String[20];
	public static String[] dts1=new String[20];
	public static boolean matchd,Flaggunmilan;
	public static final int Editboy=1,Editgirl=2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gmilan);
		setTitle("Guna Milan");
		// true when Matchdets scored the last match, else girldets1/boydets1 did
		boolean m=Matchdets.Flaggunmilan;
		// The order here must match ids below, index for index: eight factors, then the total
		// last.
		double[] p=m ? new double[]{Matchdets.pvarna,Matchdets.pvashya,Matchdets.ptara,Matchdets.pyoni,Matchdets.pgrehmaitri,Matchdets.pgana,Matchdets.pbhakoot,Matchdets.pnadi,Matchdets.ptotal}
			: new double[]{girldets1.pvarna,girldets1.pvashya,girldets1.ptara,girldets1.pyoni,girldets1.pgrehmaitri,girldets1.pgana,girldets1.pbhakoot,girldets1.pnadi,girldets1.ptotal};
		int[] ids={R.id.gvarna,R.id.gvashya,R.id.gtara,R.id.gyoni,R.id.gmaitri,R.id.ggana,R.id.gbhakoot,R.id.gnadi,R.id.gtotal};
		// Each score is shown through string concatenation, so a double such as 3 appears as
		// "3.0".
		for(int i=0;i<9;i++) ((TextView)findViewById(ids[i])).setText(""+p[i]);
		((TextView)findViewById(R.id.gboy)).setText(m ? bdets.boydets[0] : boydets1.boydets[0]);
		((TextView)findViewById(R.id.ggirl)).setText(m ? bdets.girldets[0] : boydets1.girldets[0]);
		// The two 20-slot copies only happen in the boydets1 path, so dts and dts1 keep whatever
		// earlier value they had when Matchdets supplied the data.
		if(!m){System.arraycopy(boydets1.boydets,0,dts,0,20);System.arraycopy(boydets1.girldets,0,dts1,0,20);}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false hides the menu, so editing is offered only for the boydets1/girldets1
		// path.
		if(Matchdets.Flaggunmilan) return false;
		menu.add(0, Editboy, 0, "Edit Boy's Details");
		menu.add(0, Editgirl, 0, "Edit Girl's Details");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// These flags are set before the edit screen starts, so that screen sees both sets of
		// details as already filled.
		matchd=true;
		boydets1.BOYdone=true;
		boydets1.GIRLdone=true;
		startActivity(new Intent(this, item.getItemId()==Editboy ? boydets1.class : girldets1.class));
		return true;
	}
}
