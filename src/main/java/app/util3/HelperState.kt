package app.util3

/** The state that [InputFilterHelper.sharedState] shares between threads; nothing reads a member of it. */
class HelperState
