package app.supply;

/**
 * The root of the value supply types; it declares nothing of its own.
 */
public interface ValueBase<V> { }
