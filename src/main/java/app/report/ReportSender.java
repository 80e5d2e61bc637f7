/*
 * Contract for a report destination that reports whether it is enabled and sends one report with
 * extras.
 */
package app.report;

import android.content.Context;
import android.os.Bundle;

import crash.ReportData;

public interface ReportSender
{
	boolean isEnabled();

	void send(Context context, ReportData report, Bundle extra) throws ReportException;
}
