// Stand-in for the Swiss Ephemeris class swisseph.SweDate (not served by the
// package registry here): only the members this app calls, computed with novaforjava.
package swisseph;

import net.sourceforge.novaforjava.DynamicalTime;

public class SweDate {

	/** Julian Day (UT) for a Gregorian date; month 1-12; hour may be negative or above 24. */
	public static double getJulDay(int year, int month, int day, double hour) {
		if (month <= 2) {
			year -= 1;
			month += 12;
		}
		double a = Math.floor(year / 100.0);
		double b = 2 - a + Math.floor(a / 4);
		return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1))
				+ day + b - 1524.5 + hour / 24.0;
	}

	/**
	 * Delta T (TT - UT) in days. From 1986 on, the Espenak-Meeus polynomials
	 * (NASA eclipse site) are used: novaforjava extrapolates about 138 s for 2026
	 * against an observed ~69 s, and its table lookup throws for 1990-1991.
	 * Earlier years use novaforjava's DynamicalTime.ln_get_dynamical_time_diff.
	 */
	public static double getDeltaT(double tjd_ut) {
		double y = 2000.0 + (tjd_ut - 2451544.5) / 365.2425;
		double sec;
		if (y >= 1986 && y < 2005) {
			double t = y - 2000;
			sec = 63.86 + t * (0.3345 + t * (-0.060374 + t * (0.0017275 + t * (0.000651814 + t * 0.00002373599))));
		} else if (y >= 2005 && y < 2050) {
			double t = y - 2000;
			sec = 62.92 + 0.32217 * t + 0.005589 * t * t;
		} else if (y >= 2050) {
			double u = (y - 1820) / 100;
			sec = -20 + 32 * u * u - (y < 2150 ? 0.5628 * (2150 - y) : 0);
		} else {
			sec = DynamicalTime.ln_get_dynamical_time_diff(tjd_ut);
		}
		return sec / 86400.0;
	}
}
