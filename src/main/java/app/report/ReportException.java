/*
 * Checked exception that report senders throw, carrying a message and optionally a cause.
 */
package app.report;

public final class ReportException extends Exception
{
	public ReportException(final String message)
	{
		super(message);
	}

	public ReportException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
