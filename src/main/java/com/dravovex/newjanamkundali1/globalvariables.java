/*
 * Holds the shared birth-chart state as static fields. getplanetarydets derives the UT birth hour
 * from bdets and the DatabaseHelper zone, then has myfront compute planet longitudes into
 * LONGRAH[2..10]. It also takes each planet's nakshatra and, from the Moon's entry at index 3,
 * derives the name syllable and the gandmool flag. houses then groups the planets into a 13-slot
 * house array. init blanks these string results between charts.
 */
package com.dravovex.newjanamkundali1;

public class globalvariables {

	public static boolean HindiLang;
	public static double[] LONGRAH=new double[22];
	public static double house1,house2;
	public static String gandmoolyoga="",namealpha="";
	public static String[] getpl6=new String[11];
	public static String[] plh=new String[13];
	// name syllables of the 108 nakshatra padas, Ashwini 1 to Rewati 4
	static String[] namak=("Chu,Che,Cho,La,Li,Lu,Le,Lo,A,I,U,E,O,Va,Vi,Vu,Ve,Vo,Ka,Ki,Ku,Gha,Ng,Chha,Ke,Ko,Ha,Hi,"
			+"Hu,He,Ho,Da,Di,Du,De,Do,Ma,Mi,Mu,Me,Mo,Ta,Ti,Tu,Te,To,Pa,Pi,Pu,Sha,Na,Tha,Pe,Po,Ra,Ri,Ru,Re,Ro,Ta,"
			+"Ti,Tu,Te,To,Na,Ni,Nu,Ne,No,Ya,Yi,Yu,Ye,Yo,Bha,Bhi,Bhu,Dha,Pha,Dha,Bhe,Bho,Ja,Ji,Khi,Khu,Khe,Kho,"
			+"Ga,Gi,Gu,Ge,Go,Sa,Si,Su,Se,So,Da,Di,Du,Tha,Jha,Na,De,Do,Cha,Chi").split(",");

	public static void init()
	{
		java.util.Arrays.fill(getpl6,"");
		java.util.Arrays.fill(plh,"");
		namealpha="";
		gandmoolyoga="";
	}

	// birth moment from bdets (UT = local time -/+ zone), planets by myfront's Swiss Ephemeris loop
	public static void getplanetarydets()
	{
		double t=DatabaseHelper.tzhr+DatabaseHelper.tzmin/60d;
		// longEW equal to 1 flips the sign of the zone offset before it is subtracted.
		if(DatabaseHelper.longEW==1) t=-t;
		myfront.suns1=(bdets.eln?bdets.hr-bdets.tz:bdets.hr+bdets.tz)-t;
		myfront.suns2=0;
		myfront.NewPlaCalc((int)bdets.day,(int)bdets.mon,(int)bdets.year);
		for(int i=2;i<=10;i++)
		{
			LONGRAH[i]=myfront.LONGRAH2[i];
			// Each longitude is fed into myfront.LONGRAH1[3] before its call, so Nakshatra is read
			// fresh for planet i.
			myfront.LONGRAH1[3]=LONGRAH[i];
			myfront.getplanetarydets();
			getpl6[i]=myfront.Nakshatra;
		}
		// Each pada covers 360/108 = 3.333 degrees, so a Moon at 45 degrees gives index 13.
		namealpha=namak[(int)(LONGRAH[3]*108/360)];
		gandmoolyoga=",Ashwini,Ashlesha,Magha,Jyeshtha,Mula,Rewati,".contains(","+getpl6[3]+",")?"Yes":"No";
		plh=houses(1,LONGRAH[1]);
	}

	// planets of LONGRAH[2..10] by house, house 1 = the sign of first (f=1 rashi, f=9 navamsa)
	public static String[] houses(int f,double first)
	{
		String[] h={"","","","","","","","","","","","",""};
		// Example for f=1: first=100 gives s=3. A planet at 95 degrees falls in house 1, and one
		// at 10 degrees gives (0-3+12)%12+1 = 10.
		int s=(int)(first*f/30)%12;
		for(int i=2;i<=10;i++)
		{
			int k=((int)(LONGRAH[i]*f/30)%12-s+12)%12+1;
			// i=2 takes "Su" and i=10 takes "Ke". trim drops the leading space when the house was
			// empty.
			h[k]=(h[k]+" "+"SuMoMaMeJuVeSaRaKe".substring(2*i-4,2*i-2)).trim();
		}
		return h;
	}
}
