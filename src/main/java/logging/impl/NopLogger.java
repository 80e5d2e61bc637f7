/*
 * Logger that drops everything: each level check returns false and each logging method has an
 * empty body, so callers that test the level first never build a message. One shared INSTANCE
 * serves all callers, and getName always reports "NOP".
 */
package logging.impl;

import java.io.Serializable;

import args.ComposeArgs;

import levels.LogLevel;

import logging.Logger2;

import logspi.EventBuilder;
import logspi.NopEventBuilder;

public final class NopLogger implements Logger2, Serializable
{
    /**
     * The class keeps no state, so this single object can serve every caller.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final String getName()
    {
        return "NOP";
    }

    @Override
    public final boolean isTraceEnabled()
    {
        return false;
    }

    @Override
    public final void trace(String msg)
    {
    }

    @Override
    public final void trace(String format, Throwable arg)
    {
    }

    @Override
    public final boolean isDebugEnabled()
    {
        return false;
    }

    @Override
    public final void debug(String msg)
    {
    }

    @Override
    public final void debug(String format, Object arg)
    {
    }

    @Override
    public final void debug(String msg, Throwable t)
    {
    }

    @Override
    public final boolean isInfoEnabled()
    {
        return false;
    }

    @Override
    public final void info(String msg)
    {
    }

    @Override
    public final void info(String msg, Throwable t)
    {
    }

    @Override
    public final boolean isWarnEnabled()
    {
        return false;
    }

    @Override
    public final void warn(String msg)
    {
    }

    @Override
    public final void warn(String msg, Throwable t)
    {
    }

    @Override
    public final boolean isErrorEnabled()
    {
        return false;
    }

    @Override
    public final void error(String msg)
    {
    }

    @Override
    public final void error(String msg, Throwable t)
    {
    }

    /**
     * A check for an arbitrary LogLevel goes through ComposeArgs.levelEnabled with this logger,
     * rather than returning false directly.
     */
    @Override
    public final boolean isEnabledForLevel(LogLevel level)
    {
        return ComposeArgs.levelEnabled(this, level);
    }

    /**
     * Creates a new NopEventBuilder on each call, whatever level is passed.
     */
    @Override
    public final EventBuilder makeLoggingEventBuilder(LogLevel level)
    {
        return new NopEventBuilder();
    }
}
