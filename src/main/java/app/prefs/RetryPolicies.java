package app.prefs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashSet;

public final class RetryPolicies implements com.google.gson.internal.ObjectConstructor {
	/**
	 * True unless the last path segment ends with ".class", ignoring case.
	 */
	public static final boolean isNotClassFile(ff.a0_2 url) {
		ff.a0_2 ignoredPath = gf.c.c;
		ff.l_2 bytes = url.e;
		ff.l_2 separator = gf.h_2.a_2;
		ff.l_2 name = bytes;
		int index = ff.l_2.l(name, separator);
		if (index == -1) {
			index = ff.l_2.l(name, gf.h_2.b);
		}
		if (index != -1) {
			name = ff.l_2.p(name, index + 1, 0, 2);
		} else if (url.f() != null && name.d() == 2) {
			name = ff.l_2.I;
		}
		return !ie.u_2.M(name.r(), ".class", true);
	}

	public static nh.e getRetryPolicy(androidx.recyclerview.widget.j0_2 fallbackOptions, c3.g_2 loadErrorInfo) {
		IOException iOException = (IOException) loadErrorInfo.x;
		if (iOException instanceof p5.c0_2) {
			int responseCode = ((p5.c0_2) iOException).I;
			if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
				// Offers nh.e(2, 60000L) only when b minus c exceeds 1; every other case gives
				// null.
				return (fallbackOptions.b - fallbackOptions.c > 1) ? new nh.e(2, 60000L) : null;
			}
		}
		return null;
	}

	public static long getRetryDelay(c3.g_2 loadErrorInfo) {
		IOException iOException = (IOException) loadErrorInfo.x;
		if ((iOException instanceof d4.o1_2) || (iOException instanceof FileNotFoundException) || (iOException instanceof p5.z_2) || (iOException instanceof p5.i0_2)) {
			// These error types return the sentinel -9223372036854775807 instead of a delay.
			return -9223372036854775807L;
		}
		int ignored = p5.m_2.x;
		// Walks the whole cause chain; code 2008 at any depth also yields the sentinel.
		for (Throwable th = iOException; th != null; th = th.getCause()) {
			if ((th instanceof p5.m_2) && ((p5.m_2) th).e == 2008) {
				return -9223372036854775807L;
			}
		}
		// Grows 1000 per attempt, capped: e=1 gives 0, e=3 gives 2000, e=7 and above give 5000.
		return Math.min((loadErrorInfo.e - 1) * 1000, 5000);
	}

	public int mapErrorCode(int errorState) {
		// Every state other than 7, including unknown ones, maps to 3.
		return errorState == 7 ? 6 : 3;
	}

	@Override
	public Object construct() {
		// LinkedHashSet keeps elements in insertion order.
		return new LinkedHashSet();
	}
}
