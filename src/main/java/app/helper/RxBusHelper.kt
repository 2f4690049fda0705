/*
 * Subscribes a MsgEventCallback to every MsgEvent posted on RxBus, passing it the Disposable first
 * and then each event.
 */
package app.helper

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import todo.plan.tomatotime.activity.widget.rxbus.MsgEvent
import todo.plan.tomatotime.activity.widget.rxbus.RxBus

class RxBusHelper {
    /**
     * Each call makes a separate subscription.
     */
    fun subscribeMsgEvents(callback: MsgEventCallback) {
        RxBus.getInstance().toObservable(MsgEvent::class.java)
            .subscribe(object : Observer<MsgEvent> {
                override fun onSubscribe(d: Disposable) {
                    // Nothing here stores the Disposable, so the callback must keep it and dispose
                    // it to stop receiving events.
                    callback.onSubscribe(d)
                }

                override fun onNext(t: MsgEvent) {
                    callback.onMsgEvent(t)
                }

                override fun onError(e: Throwable) {
                    // ignore
                }

                override fun onComplete() {
                    // ignore
                }
            })
    }
}
