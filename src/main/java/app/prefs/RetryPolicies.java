package app.prefs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashSet;

public final class RetryPolicies implements com.google.gson.internal.ObjectConstructor {
	/**
	 * True unless the last path segment ends with ".class", ignoring case.
	 */
	public static final boolean isNotClassFile(okio.Path url) {
		okio.Path ignoredPath = gf.c.c;
		okio.ByteString bytes = url.e;
		okio.ByteString separator = gf.h_2.a_2;
		okio.ByteString name = bytes;
		int index = okio.ByteString.l(name, separator);
		if (index == -1) {
			index = okio.ByteString.l(name, gf.h_2.b);
		}
		if (index != -1) {
			name = okio.ByteString.p(name, index + 1, 0, 2);
		} else if (url.f() != null && name.d() == 2) {
			name = okio.ByteString.I;
		}
		return !ie.u_2.M(name.r(), ".class", true);
	}

	public static com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection getRetryPolicy(androidx.recyclerview.widget.j0_2 fallbackOptions, com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
		IOException iOException = (IOException) loadErrorInfo.x;
		if (iOException instanceof com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) {
			int responseCode = ((com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) iOException).I;
			if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
				// Offers com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection(2, 60000L) only when b minus c exceeds 1; every other case gives
				// null.
				return (fallbackOptions.b - fallbackOptions.c > 1) ? new com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection(2, 60000L) : null;
			}
		}
		return null;
	}

	public static long getRetryDelay(com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
		IOException iOException = (IOException) loadErrorInfo.x;
		if ((iOException instanceof com.google.android.exoplayer2.ParserException) || (iOException instanceof FileNotFoundException) || (iOException instanceof com.google.android.exoplayer2.upstream.HttpDataSource.CleartextNotPermittedException) || (iOException instanceof com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException)) {
			// These error types return the sentinel -9223372036854775807 instead of a delay.
			return -9223372036854775807L;
		}
		int ignored = com.google.android.exoplayer2.upstream.DataSourceException.x;
		// Walks the whole cause chain; code 2008 at any depth also yields the sentinel.
		for (Throwable th = iOException; th != null; th = th.getCause()) {
			if ((th instanceof com.google.android.exoplayer2.upstream.DataSourceException) && ((com.google.android.exoplayer2.upstream.DataSourceException) th).e == 2008) {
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
