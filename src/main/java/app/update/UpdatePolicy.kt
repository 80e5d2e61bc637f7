package app.update

/** How the app updates; the test update screen holds it without calling on it. */
class UpdatePolicy
