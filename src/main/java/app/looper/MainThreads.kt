/*
 * Creates Handlers whose messages can be asynchronous, and at object initialization wraps an async
 * main-looper Handler in a HandlerDispatcher exposed as mainDispatcher; any exception during that
 * setup leaves mainDispatcher null.
 */
package app.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreads {

    @Volatile
    private var choreographer: Choreographer? = null

    val mainDispatcher: MainDispatcher? = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), async = true))
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return when {
            async && Build.VERSION.SDK_INT >= 28 ->
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            async -> {
                val ctor = try {
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                } catch (e: NoSuchMethodException) {
                    null
                }
                // The third constructor argument true requests async messages; without that
                // constructor the fallback is an ordinary Handler.
                if (ctor != null) ctor.newInstance(looper, null, true) else Handler(looper)
            }
            else -> Handler(looper)
        }
    }

}
