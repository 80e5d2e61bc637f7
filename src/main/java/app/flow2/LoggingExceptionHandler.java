/*
 * Coroutine exception handler whose handlerId chooses how a failure is reported. Id 0 prints the
 * stack trace and logs String.valueOf of the throwable through the logger held in LogConfig's
 * first property.
 */
package app.flow2;

import advertisement.material.AdHelperKt;

public final class LoggingExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int handlerId;

    public LoggingExceptionHandler(kotlin.coroutines.CoroutineContext.Key key, int n) {
        super(key);
        this.handlerId = n;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable obj) {
        // Any id other than 0 also prints the stack trace, but logs only getMessage through
        // AdHelperKt's logger, so the exception type is not in that log line.
        switch (this.handlerId) {
            default:
                obj.printStackTrace();
                AdHelperKt.getLogger().error(obj.getMessage());
                return;
            case 0:
                obj.printStackTrace();
                kotlin.reflect.KProperty property = LogConfig.PROPERTIES[0];
                LogConfig.logger.getValue(null, property).error(String.valueOf(obj));
                return;
        }
    }
}
