/*
 * Keeps a map from integer ids to handler objects in one shared registry, reached through
 * Holder.INSTANCE. register returns the registry so calls can be chained, and registering an id
 * again replaces its handler.
 */
package app.net.handler;

import androidx.collection.ArrayMap;

import io.reactivex.Scheduler;

public class HandlerRegistry {

    public static class Holder {
        public static HandlerRegistry INSTANCE = new HandlerRegistry();
    }

    private HandlerRegistry() {
    }

    public interface Handler<T> {

    }

    public ArrayMap<Integer, Handler<Scheduler>> handlers = new ArrayMap<>();

    public HandlerRegistry register(int id, Handler<Scheduler> handler) {
        handlers.put(id, handler);
        return this;
    }

}
