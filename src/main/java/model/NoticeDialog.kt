package model

import app.model.AccountDisabledException

/**
 * The notice shown after launch when the signed-in profile is disabled: [message] tells so.
 */
class NoticeDialog(val message: String = AccountDisabledException().message)
