package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, as the data binding build generates it: it hands on to the
 * app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private. DataBindingUtil finds this class by this exact name and package.
     */
    DataBinderMapperImpl() {
        addMapper(new adad.qhuiwi.qdaj.DataBinderMapperImpl());
    }
}
