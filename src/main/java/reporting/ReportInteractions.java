/*
 * Handles a report interaction by passing the sender config to ComposeArgs.validate, then returns
 * true whenever that call completes normally.
 */
package reporting;

import args.ComposeArgs;
import config.SenderConfig;

import org.acra.interaction.ReportInteraction;

public abstract class ReportInteractions {

    public static boolean handleInteraction(ReportInteraction interaction,
            SenderConfig config) {
        ComposeArgs.validate(config);
        return true;
    }

}
