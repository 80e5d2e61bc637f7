/*
 * Shares one java.util.logging Logger named IpProviderImpl through a static field.
 */
package app.announcement2;

import java.util.logging.Logger;

public abstract class IpLogger {
    public static final Logger LOGGER = Logger.getLogger("IpProviderImpl");
}
