package com.dravovex.newjanamkundali1;

public class globalvariables {

	public static boolean HindiLang;
	public static double[] LONGRAH=new double[22];
	public static double house1,house2;
	public static String gandmoolyoga="",namealpha="";
	public static String[] getpl6=new String[11];
	public static String[] plh=new String[13];

	public static void init()
	{
	}

	public static void getplanetarydets()
	{
	}
}
