package feed

/** The feed list's controller, passed through VideoActionLambda kind 0 to its item content; no file reads a member of it. */
interface FeedController
