/*
 * Process-wide event bus built on one RxJava subject. Code posts any object, and each subscriber
 * gets only the events of the class it asked for. The single instance is created lazily with
 * double-checked locking on the class, so the first getInstance call builds it.
 */
package todo.plan.tomatotime.activity.widget.rxbus;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static volatile RxBus mDefaultInstance;
    private final Subject<Object> mBus;
    private static volatile RxBus instance;

    private RxBus() {
        // toSerialized makes onNext safe to call from several threads at once, because emissions
        // are delivered one at a time.
        this.mBus = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public boolean hasObservers() {
        return this.mBus.hasObservers();
    }

    public void post(Object object) {
        this.mBus.onNext(object);
    }

    /**
     * Only clears the static reference, so the next getInstance call builds a new subject;
     * subscribers of the old bus get nothing posted to the new one.
     */
    public void reset() {
        mDefaultInstance = null;
    }

    public <T> Observable<T> toObservable(final Class<T> eventType) {
        // ofType drops events that are not instances of eventType and casts the rest.
        return this.mBus.ofType(eventType);
    }

}
