package account

/** The account area's item action, passed through VideoActionLambda kind 0 and ComposeContentLambda 0 to their item contents; no file calls a member of it. */
interface AccountActionLambda
