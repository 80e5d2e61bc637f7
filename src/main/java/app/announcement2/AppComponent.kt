package app.announcement2

import android.content.Context

/**
 * Holds the application Context it is built with.
 */
class AppComponent(val context: Context)
