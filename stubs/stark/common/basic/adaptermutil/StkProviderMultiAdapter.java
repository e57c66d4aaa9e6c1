/*
 * Stand-in for the maker's base library (stark.common.basic), which is not served: a BRVAH provider
 * adapter whose data rows all take the view type 1; the placeholder providers of type 0 show no row.
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    @SuppressWarnings("unchecked")
    @Override
    public void addItemProvider(@NonNull BaseItemProvider provider) {
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /** The data rows. */
    public List<T> getValidData() {
        return getData();
    }
}
