package io.realm.exceptions;

/**
 * Stand-in for Realm's RealmException: a Realm operation that can't be done (class not in the
 * schema, primary key missing or already used).
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
