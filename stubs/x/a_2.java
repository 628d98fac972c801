// Stand-in: the migration type; the event database has one version, so none exists.
package x;

public abstract class a_2 {
}
