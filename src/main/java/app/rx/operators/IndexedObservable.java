package app.rx.operators;

/**
 * Class to choose whether wrap responses.
 */
public final class IndexedObservable extends bc.b_2 {

    public final int index;

    public final bc.b_2 source;

    public IndexedObservable(CallObservable source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final void c(bc.d_2 observer) {
        // Index 0 unwraps responses and turns error statuses into errors. Any other index hands
        // them to ResultSubscriber.
        switch (this.index) {
            case 0:
                source.b(new SafeSubscriber(observer));
                return;
            default:
                source.b(new ResultSubscriber(observer));
                return;
        }
    }
}
