package access;

/**
 * Supplies a value through get.
 */
public interface Getter<V> {
	/// @return the value
	public V get();
}
