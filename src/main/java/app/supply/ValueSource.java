/*
 * Declares a value source that adds no members beyond ValueBase.
 */
package app.supply;

public interface ValueSource<V> extends ValueBase<V> { }
