/*
 * register passes config to ComposeArgs.requireArgument and returns true whenever that call
 * returns normally.
 */
package app.report;

import org.acra.sender.ReportSenderFactory;

import senders.SenderConfig;

import args.ComposeArgs;

public abstract class ReportSenderRegistrar
{
	public static boolean register(final ReportSenderFactory factory, final SenderConfig config)
	{
		ComposeArgs.requireArgument(config);
		return true;
	}
}
