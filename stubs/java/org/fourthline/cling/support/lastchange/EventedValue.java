package org.fourthline.cling.support.lastchange;

/** Stand-in for Cling's EventedValue (cling opens UPnP sockets, so not used here): a named value from a renderer's LastChange event. */
public class EventedValue<V> {
    private final String name;
    private final V value;

    public EventedValue(String name, V value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public V getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
