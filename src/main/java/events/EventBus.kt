package events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** App-wide bus: screens post events and listen for the types they handle. */
object EventBus {
    private val events = PublishSubject.create<Any>()

    /**
     * Post from one thread at a time. Events posted before a listener subscribes are lost.
     */
    fun post(event: Any) = events.onNext(event)

    fun <T : Any> listen(type: Class<T>): Observable<T> = events.ofType(type)
}
