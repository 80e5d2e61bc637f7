/*
 * Wraps the remote config and member lookups as lambdas, so every call reads the value current at
 * that moment.
 */
package app.channel

private val ChannelViewModel._RemoteConfigHelper_provider get() = { remoteConfigHelper.current() }

private val ChannelViewModel._MemberTracker_provider get() = { memberTracker.session.member }
