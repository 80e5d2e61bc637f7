package model

/**
 * The notice shown after launch when the signed-in profile is disabled.
 */
class NoticeDialog
