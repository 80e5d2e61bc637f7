/*
 * Builds one fixed set of logging components, a logger factory, a context-map adapter and a marker
 * provider, chosen by the id given to the constructor, and hands them out through the
 * LoggingProvider getters. The id is kept as kind, and each getter switches on it: kind 0 casts
 * the factory to LoadingStateFactory and the marker provider to MarkerStore, while any other kind
 * casts them to LoggerFactoryImpl and TypedHandler.
 */
package logging.impl;

import handlers.TypedHandler;

import logging.ContextMapAdapter;
import logging.LogFactory;

import logspi.LoggingProvider;
import logspi.MarkerProvider;

import markers.MarkerStore;

import state.LoadingStateFactory;

public final class LoggerServiceProvider implements LoggingProvider
{
    public final int kind;
    public final LogFactory loggerFactory;
    public final TaggedHolder mdcAdapter;
    public final MarkerProvider markerFactory;

    private void shutdownQuietly()
    {
        switch (kind)
        {
            case 0:
                {
                    break;
                }
            default:
                {
                    break;
                }
        }
    }

    private void resetQuietly()
    {
        switch (kind)
        {
            case 0:
                {
                    break;
                }
            default:
                {
                    break;
                }
        }
    }

    @Override
    public final void initialize()
    {
        final int resetId = kind;
    }

    /**
     * Only kind 0 reports a version; any other kind throws UnsupportedOperationException.
     */
    @Override
    public final String getRequestedApiVersion()
    {
        switch (kind)
        {
            case 0:
                return "2.0.99";
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final LogFactory getLoggerFactory()
    {
        switch (kind)
        {
            case 0:
                return (LoadingStateFactory)loggerFactory;
            default:
                return (LoggerFactoryImpl)loggerFactory;
        }
    }

    @Override
    public final MarkerProvider getMarkerProvider()
    {
        switch (kind)
        {
            case 0:
                return (MarkerStore)markerFactory;
            default:
                return (TypedHandler)markerFactory;
        }
    }

    /**
     * Both branches return the same TaggedHolder built in the constructor.
     */
    @Override
    public final ContextMapAdapter getMdcAdapter()
    {
        switch (kind)
        {
            case 0:
                return mdcAdapter;
            default:
                return mdcAdapter;
        }
    }

    /**
     * Id 1 builds LoggerFactoryImpl with TypedHandler(29); every other id, 0 included, builds
     * LoadingStateFactory with MarkerStore. Both paths use TaggedHolder(0), whose delegate is a
     * new ConcurrentHashMap.
     */
    public LoggerServiceProvider(final int providerId)
    {
        kind = providerId;
        switch (providerId)
        {
            case 1:
                loggerFactory = new LoggerFactoryImpl();
                mdcAdapter = new TaggedHolder(0);
                markerFactory = new TypedHandler(29);
                break;
            default:
                loggerFactory = new LoadingStateFactory();
                mdcAdapter = new TaggedHolder(0);
                markerFactory = new MarkerStore();
                break;
        }
    }
}
