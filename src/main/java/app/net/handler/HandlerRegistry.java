package app.net.handler;

import h.a.l_2;

public class HandlerRegistry {

    /**
     * The registry is created when Holder is first used, not when HandlerRegistry loads.
     */
    public static class Holder {
        public static HandlerRegistry INSTANCE = new HandlerRegistry();
    }

    private HandlerRegistry() {
    }

    public interface Handler<T> {

    }

    public e.f.a<Integer, Handler<l_2>> handlers = new e.f.a<>();

    /**
     * Returns this so registrations can be chained.
     */
    public HandlerRegistry register(int id, Handler<l_2> handler) {
        handlers.put(id, handler);
        return this;
    }

}
