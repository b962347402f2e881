package rx.core;

/**
 * Subscriber.request rejects a negative n before it reaches a producer. When nothing was
 * requested, setProducer passes Long.MAX_VALUE.
 */
public interface Producer {

    /**
     * Request a certain maximum number of emissions from this Producer.
     */
    void request(long n);
}
