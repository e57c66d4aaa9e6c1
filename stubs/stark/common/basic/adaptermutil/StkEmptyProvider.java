/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: the provider of
 * placeholder rows of a list, as StkSingleSpanProvider.
 */
package stark.common.basic.adaptermutil;

public class StkEmptyProvider<T> extends StkSingleSpanProvider<T> {
    public StkEmptyProvider(int heightDp) {
        super(heightDp);
    }
}
