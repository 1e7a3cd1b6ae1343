/*
 * Provides a single stateless object, reachable only through instance(), because the constructor
 * is private.
 */
package com.dorvivia.fynch.data.model;

public class UnauthorizedEvent {
    private final static UnauthorizedEvent INSTANCE = new UnauthorizedEvent();
    private UnauthorizedEvent() { }

    public static UnauthorizedEvent instance(){
        return INSTANCE;
    }
}
