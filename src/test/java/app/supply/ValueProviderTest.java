/*
 * Checks that one lambda typed as ValueProvider can be assigned to both ValueSource and
 * access.Getter, and that get returns its value.
 */
package app.supply;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValueProviderTest {
    @Test
    public void oneGetServesAsValueSourceAndGetter() {
        ValueProvider<String> provider = () -> "seven";
        ValueSource<String> source = provider;
        access.Getter<String> getter = provider;
        assertEquals("seven", getter.get());
    }
}
