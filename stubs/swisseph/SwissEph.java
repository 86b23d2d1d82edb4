// Stand-in for the Swiss Ephemeris class swisseph.SwissEph (not served by the
// package registry here): only the members this app calls, computed with novaforjava.
package swisseph;

import net.sourceforge.novaforjava.EllipticMotion;
import net.sourceforge.novaforjava.api.LnEllOrbit;
import net.sourceforge.novaforjava.api.LnHelioPosn;
import net.sourceforge.novaforjava.api.LnRectPosn;
import net.sourceforge.novaforjava.solarsystem.*;

import java.util.HashMap;
import java.util.Map;

public class SwissEph {
	private static final double R = Math.PI / 180, AS = 1 / 3600.0;
	private static final double AU_KM = 149597870.7, LIGHT_DAYS_PER_AU = 0.0057755183;
	private static final double SIN_J2000 = 0.397777156, COS_J2000 = 0.917482062; // J2000 obliquity
	private static final double STEP = 0.01; // days, for the finite-difference speeds
	private static final int SEFLG_EQUATORIAL = 2048;
	private static final Map<String, double[]> CACHE = new HashMap<>(); // key "ipl@jd"
	// Chiron has no theory in novaforjava: an unperturbed Kepler orbit (J2000 elements,
	// perihelion 1996 Feb 14); good to a few degrees, enough for the chart screen.
	private static final LnEllOrbit CHIRON = new LnEllOrbit();
	static {
		CHIRON.a = 13.648; CHIRON.e = 0.3803; CHIRON.i = 6.93;
		CHIRON.omega = 209.35; CHIRON.w = 339.55; CHIRON.JD = 2450128.0;
	}

	public SwissEph() {
	}

	/**
	 * Geocentric apparent position of body ipl (Swiss Ephemeris numbering 0..15) at
	 * tjd_et: ecliptic of date (lon, lat, dist AU and their daily speeds), or right
	 * ascension / declination with SEFLG_EQUATORIAL. serr may be null.
	 */
	public int swe_calc(double tjd_et, int ipl, int iflag, double[] xx, StringBuffer serr) {
		boolean equ = (iflag & SEFLG_EQUATORIAL) != 0;
		double[] a = pos(tjd_et - STEP, ipl, equ), p = pos(tjd_et, ipl, equ), b = pos(tjd_et + STEP, ipl, equ);
		xx[0] = norm(p[0]);
		xx[1] = p[1];
		xx[2] = p[2];
		xx[3] = (norm(b[0] - a[0] + 180) - 180) / (2 * STEP);
		xx[4] = (b[1] - a[1]) / (2 * STEP);
		xx[5] = (b[2] - a[2]) / (2 * STEP);
		for (int i = 0; i < 6; i++)
			if (!Double.isFinite(xx[i]))
				xx[i] = 0;
		return iflag;
	}

	/** {lon, lat, dist} (or {ra, dec, dist}) of date, apparent, in degrees and AU. */
	private static synchronized double[] pos(double jd, int ipl, boolean equ) {
		String key = ipl + "@" + jd; // the 258 and 2306 calls ask for the same instants
		double[] s = CACHE.get(key);
		if (s == null) {
			if (CACHE.size() > 500)
				CACHE.clear();
			s = ecliptic(jd, ipl);
			CACHE.put(key, s);
		}
		if (!equ)
			return s;
		double eps = s[3] * R, l = s[0] * R, b = s[1] * R;
		double ra = Math.atan2(Math.sin(l) * Math.cos(eps) - Math.tan(b) * Math.sin(eps), Math.cos(l));
		double dec = Math.asin(Math.sin(b) * Math.cos(eps) + Math.cos(b) * Math.sin(eps) * Math.sin(l));
		return new double[] { norm(ra / R), dec / R, s[2] };
	}

	/** {lon, lat, dist, true obliquity}: apparent, ecliptic and true equinox of date. */
	private static double[] ecliptic(double jd, int ipl) {
		double t = (jd - 2451545.0) / 36525.0;
		double[] s; // {lon, lat, dist}: ecliptic and mean equinox of date
		switch (ipl) {
		case 1: // ELP 2000-82B (J2000, km) at jd minus the light time for the mean distance (1.28 s)
			s = precess(sph(moon(jd - 384400 / 299792.458 / 86400)), t);
			s[2] /= AU_KM;
			break;
		case 10:
		case 11: {
			double node = Lunar.ln_get_lunar_long_asc_node(jd);
			if (ipl == 11) { // true node: Meeus ch. 47 periodic terms
				double d = (297.8501921 + 445267.1114034 * t) * R, m = (357.5291092 + 35999.0502909 * t) * R;
				double mm = (134.9633964 + 477198.8675055 * t) * R, f = (93.2720950 + 483202.0175233 * t) * R;
				node += -1.4979 * Math.sin(2 * (d - f)) - 0.1500 * Math.sin(m) - 0.1226 * Math.sin(2 * d)
						+ 0.1176 * Math.sin(2 * f) - 0.0801 * Math.sin(2 * (mm - f));
			}
			s = new double[] { node, 0, 0.0025695552 };
			break;
		}
		case 12:
		case 13: // mean lunar apogee (also used for the osculating one)
			s = new double[] { Lunar.ln_get_lunar_long_perigee(jd) + 180, 0, 0.0027106251 };
			break;
		case 14: // the Earth, seen from the Earth: zeros, as the Swiss Ephemeris gives
			return new double[4];
		default: { // planet at jd - tau seen from the Earth at jd - tau: light time plus aberration
			double[] e0 = helio(-1, jd), pl = null;
			double tau = 0, dist = 0;
			for (int k = 0; k < 3; k++) {
				pl = helio(ipl, jd - tau);
				dist = sph(sub(pl, e0))[2];
				tau = dist * LIGHT_DAYS_PER_AU;
			}
			s = precess(sph(sub(pl, helio(-1, jd - tau))), t);
			s[2] = dist;
		}
		}
		// Nutation, Meeus ch. 22 short series (0.5"): novaforjava's ln_get_nutation is slow
		// (BigDecimal) and throws for 1990-1991 through its Delta T table.
		double om = (125.04452 - 1934.136261 * t) * R, ls = (280.4665 + 36000.7698 * t) * R;
		double lm = (218.3165 + 481267.8813 * t) * R;
		double dpsi = -17.20 * Math.sin(om) - 1.32 * Math.sin(2 * ls) - 0.23 * Math.sin(2 * lm) + 0.21 * Math.sin(2 * om);
		double deps = 9.20 * Math.cos(om) + 0.57 * Math.cos(2 * ls) + 0.10 * Math.cos(2 * lm) - 0.09 * Math.cos(2 * om);
		double eps = 23.4392911 + (-46.8150 * t - 0.00059 * t * t + 0.001813 * t * t * t + deps) * AS;
		return new double[] { norm(s[0] + dpsi * AS), s[1], s[2], eps };
	}

	/** Heliocentric rectangular J2000 ecliptic coordinates (AU); ipl -1 is the Earth. */
	private static double[] helio(int ipl, double jd) {
		LnHelioPosn h = new LnHelioPosn();
		switch (ipl) {
		case 0: return new double[3];
		case -1: Earth.ln_get_earth_helio_coords(jd, h); h.B = -h.B; break; // undo novaforjava's sign flip
		case 2: Mercury.ln_get_mercury_helio_coords(jd, h); break;
		case 3: Venus.ln_get_venus_helio_coords(jd, h); break;
		case 4: Mars.ln_get_mars_helio_coords(jd, h); break;
		case 5: Jupiter.ln_get_jupiter_helio_coords(jd, h); break;
		case 6: Saturn.ln_get_saturn_helio_coords(jd, h); break;
		case 7: Uranus.ln_get_uranus_helio_coords(jd, h); break;
		case 8: Neptune.ln_get_neptune_helio_coords(jd, h); break;
		case 9: Pluto.ln_get_pluto_helio_coords(jd, h); break;
		default: { // 15 Chiron (and anything else): Kepler orbit, equatorial J2000 -> ecliptic
			LnRectPosn r = new LnRectPosn();
			EllipticMotion.ln_get_ell_helio_rect_posn(CHIRON, jd, r);
			return new double[] { r.X, r.Y * COS_J2000 + r.Z * SIN_J2000, -r.Y * SIN_J2000 + r.Z * COS_J2000 };
		}
		}
		double l = h.L * R, b = h.B * R;
		return new double[] { h.R * Math.cos(b) * Math.cos(l), h.R * Math.cos(b) * Math.sin(l), h.R * Math.sin(b) };
	}

	private static double[] moon(double jd) {
		LnRectPosn m = new LnRectPosn();
		Lunar.ln_get_lunar_geo_posn(jd, m, 0);
		return new double[] { m.X, m.Y, m.Z };
	}

	private static double[] sub(double[] a, double[] b) {
		return new double[] { a[0] - b[0], a[1] - b[1], a[2] - b[2] };
	}

	/** Rectangular to {lon deg, lat deg, dist}. */
	private static double[] sph(double[] v) {
		double d = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
		return new double[] { Math.atan2(v[1], v[0]) / R, Math.asin(v[2] / d) / R, d };
	}

	/** Ecliptic precession from J2000 to the mean ecliptic and equinox of date (Meeus 21.5-21.7). */
	private static double[] precess(double[] s, double t) {
		double eta = (47.0029 - 0.03302 * t + 0.000060 * t * t) * t * AS * R;
		double pi = (174.876384 - (869.8089 * t - 0.03536 * t * t) * AS) * R;
		double p = (5029.0966 + 1.11113 * t - 0.000006 * t * t) * t * AS * R;
		double l = s[0] * R, b = s[1] * R;
		double a1 = Math.cos(eta) * Math.cos(b) * Math.sin(pi - l) - Math.sin(eta) * Math.sin(b);
		double b1 = Math.cos(b) * Math.cos(pi - l);
		double c1 = Math.cos(eta) * Math.sin(b) + Math.sin(eta) * Math.cos(b) * Math.sin(pi - l);
		return new double[] { norm((p + pi - Math.atan2(a1, b1)) / R), Math.asin(c1) / R, s[2] };
	}

	/** Angle in [0, 360). */
	private static double norm(double x) {
		x %= 360;
		if (x < 0)
			x += 360;
		return x >= 360 ? 0 : x;
	}
}
