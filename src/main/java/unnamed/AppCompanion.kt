package unnamed

/** The type of ru.talvira.app.App's companion, as the Java callers name it (App.Companion). */
abstract class AppCompanion
