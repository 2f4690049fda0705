/*
 * Receives RxBus events and the Disposable that ends their subscription.
 */
package app.helper

import io.reactivex.disposables.Disposable
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent

interface MsgEventCallback {
    fun onMsgEvent(eventId: MsgEvent)
    fun onSubscribe(d: Disposable)
}
