package app.model

/** The id this device signs in with. */
data class DeviceId(val value: String)
