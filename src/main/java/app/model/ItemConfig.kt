package app.model

/** One row of the advertisement benchmark's result list: a banner download that succeeded or failed. */
interface ItemConfig
