/*
 * Declares operations that evaluate a QuerySpec in several forms, plus a generic visitor entry
 * point whose result type the visitor chooses.
 */
package app.core;

public interface QueryOperations {
    QueryEntry find(QuerySpec querySpec);

    int size(QuerySpec querySpec);

    boolean matches(QuerySpec querySpec);

    long count(QuerySpec querySpec);

    <R> R accept(QueryVisitor<R> queryVisitor);
}
