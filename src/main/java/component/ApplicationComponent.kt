package component

/** Marks the app's Application class. */
interface ApplicationComponent
