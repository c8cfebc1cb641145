package functions;

import io.reactivex.functions.Consumer;

/**
 * Takes one API answer (or its error) by kind; the app's result classes implement it and hand it
 * to RxJava as the success or error consumer of a call.
 */
public interface ResultConsumer extends Consumer<Object> {
}
