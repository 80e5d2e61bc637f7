/*
 * Static helpers for ExoPlayer load errors, plus a Gson constructor for LinkedHashSet, a
 * class-file name test and an error-code mapping. getRetryPolicy offers track fallback for a fixed
 * set of HTTP status codes. getRetryDelay either returns a no-retry sentinel or a delay that grows
 * with the error count.
 */
package app.prefs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashSet;

public final class RetryPolicies implements com.google.gson.internal.ObjectConstructor {
	public static final boolean isNotClassFile(okio.Path url) {
		// The suffix test ignores case, so a name ending in ".CLASS" also counts as a class file
		// and returns false.
		return !kotlin.text.StringsKt.endsWith(url.name(), ".class", true);
	}

	public static com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection getRetryPolicy(com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions fallbackOptions, com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
		IOException iOException = (IOException) loadErrorInfo.exception;
		if (iOException instanceof com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) {
			int responseCode = ((com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) iOException).responseCode;
			// Example: 4 tracks with 2 excluded leaves 2, so FallbackSelection(2, 60000L) is
			// offered, while with 3 excluded the result is null; other status codes and non-HTTP
			// errors also give null.
			if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
				// Offers com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection(2, 60000L) only when b minus c exceeds 1; every other case gives
				// null.
				return (fallbackOptions.numberOfTracks - fallbackOptions.numberOfExcludedTracks > 1) ? new com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection(2, 60000L) : null;
			}
		}
		return null;
	}

	public static long getRetryDelay(com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
		IOException iOException = (IOException) loadErrorInfo.exception;
		// These exception types get the fixed sentinel -9223372036854775807 instead of a delay.
		if ((iOException instanceof com.google.android.exoplayer2.ParserException) || (iOException instanceof FileNotFoundException) || (iOException instanceof com.google.android.exoplayer2.upstream.HttpDataSource.CleartextNotPermittedException) || (iOException instanceof com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException)) {
			return -9223372036854775807L;
		}
		// The whole cause chain is walked, so a DataSourceException with reason 2008 that is
		// nested under another exception still returns the sentinel.
		for (Throwable th = iOException; th != null; th = th.getCause()) {
			if ((th instanceof com.google.android.exoplayer2.upstream.DataSourceException) && ((com.google.android.exoplayer2.upstream.DataSourceException) th).reason == 2008) {
				return -9223372036854775807L;
			}
		}
		// The delay grows by one second per repeated error and is capped at five seconds, e.g.
		// errorCount 1 gives 0, 3 gives 2000 and 7 gives 5000.
		return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
	}

	public int mapErrorCode(int errorState) {
		// State 7 maps to 6, and every other value, including negatives, maps to 3.
		return errorState == 7 ? 6 : 3;
	}

	@Override
	public Object construct() {
		return new LinkedHashSet();
	}
}
