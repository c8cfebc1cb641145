/*
 * Subscribes the wrapped CallObservable through a subscriber chosen by index: 0 uses
 * SafeSubscriber, which passes on response bodies and turns failed responses into errors; any
 * other value uses ResultSubscriber.
 */
package app.rx.operators;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Class to choose whether wrap responses.
 */
public final class IndexedObservable extends Observable {

    public final int index;

    public final Observable source;

    public IndexedObservable(CallObservable source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.index) {
            case 0:
                source.subscribe(new SafeSubscriber(observer));
                return;
            default:
                source.subscribe(new ResultSubscriber(observer));
                return;
        }
    }
}
