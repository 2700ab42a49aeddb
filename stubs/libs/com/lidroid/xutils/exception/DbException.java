// Stand-in for xUtils 2 (not served): DbException, thrown by every DbUtils operation that fails.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
