/*
 * Abstract holder of one shared static logger, named "DurationTimerImpl".
 */
package app.announcement2;

import java.util.logging.Logger;

public abstract class DurationTimers {

    public static final Logger log = Logger.getLogger("DurationTimerImpl");
}
