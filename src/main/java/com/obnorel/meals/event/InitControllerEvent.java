/*
 * Data-free event object whose type alone carries the signal to receivers.
 */
package com.obnorel.meals.event;

public class InitControllerEvent {
    public InitControllerEvent() {
    }
}
