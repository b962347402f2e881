package app.event;

import org.greenrobot.eventbus.EventBus;

import app.util.holder.IndexedValue;

/**
 * Static front of the default EventBus for the numbered app events: post wraps the code and its
 * data in an IndexedValue, which subscribers receive in onEvent(IndexedValue) and switch on index.
 */
public final class EventRegistrar {

    private EventRegistrar() {
    }

    public static void post(int code, Object data) {
        EventBus.getDefault().post(new IndexedValue<>(code, data));
    }

    /**
     * Registers once: a subscriber that is already registered is left as it is.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }
}
