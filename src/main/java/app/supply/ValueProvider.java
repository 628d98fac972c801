package app.supply;

/**
 * Combines ValueSource and Getter, so an implementer supplies one get that serves both.
 */
public interface ValueProvider<V> extends ValueSource<V>, access.Getter<V> {
	/// @return the value
	public @Override V get();
}
