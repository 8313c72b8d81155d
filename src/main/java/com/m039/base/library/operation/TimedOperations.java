/*
 * Measures how long a database action takes. perform records a nanoTime start, runs the action
 * through DbHandler.withHelper, then turns elapsedNanos into the difference and returns succeeded,
 * which subclasses set.
 */
package com.m039.base.library.operation;

import com.m039.base.library.server.DbHandler;

/**
 * Класс операции реализует возможность операции записывать затраченное на
 * операцию время
 */
public class TimedOperations {

    public abstract class TimedOperation implements DbHandler.HelperAction {
        public boolean succeeded = false;
        public long elapsedNanos = -1;

        public boolean perform(DbHandler handler) {
            // Until withHelper returns, elapsedNanos holds the raw start timestamp, not a
            // duration.
            elapsedNanos = System.nanoTime();
            handler.withHelper(this);
            elapsedNanos = System.nanoTime() - elapsedNanos;
            return succeeded;
        }
    }

}
