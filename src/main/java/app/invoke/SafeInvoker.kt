/*
 * Wraps the loader's suspend cooperation load so that any Throwable it raises is caught and
 * printed.
 */
package app.invoke

import app.cooperation.CooperationLoader

public class SafeInvoker(public val delegate: CooperationLoader) {
    // Failures are only printed, never rethrown.
    public suspend fun invokeSafely() {
        try {
            delegate.loadCooperations()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
