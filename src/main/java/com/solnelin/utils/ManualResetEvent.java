/*
 * A gate that threads wait on until it opens. It stays open and releases every waiter until reset
 * closes it again.
 */
package com.solnelin.utils;

public class ManualResetEvent {
    private final Object monitor = new Object();
    private volatile boolean open = false;

    public ManualResetEvent(boolean open) {
        this.open = open;
    }

    public void reset() {
        synchronized (monitor) {
            open = false;
        }
    }

    public void set() {
        synchronized (monitor) {
            open = true;
            monitor.notifyAll();
        }
    }

    public void waitOne() {
        // Rechecks after each timed wait of up to 10 seconds, so a spurious wakeup or a reset made
        // before this thread runs keeps it waiting.
        while(!open) {
            waitOne(10000);
        } 
    }
    public boolean waitOne(long milliseconds) {
        synchronized (monitor) {
            if (open) {
                return true;
            }
            try {
                monitor.wait(milliseconds);
            } catch (InterruptedException ignored) {
            }

            return open;
        }
    }
}
