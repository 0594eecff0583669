package app.looper

import android.os.Handler

/** A dispatcher bound to the main thread. */
abstract class MainDispatcher

/** The main-thread dispatcher that runs work through the given handler. */
class HandlerDispatcher(val handler: Handler) : MainDispatcher()
