package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper DataBindingUtil creates by name.
 * It adds the app's mapper, whose collectDependencies brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only this package or reflection can construct it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.cynemex.ai24.DataBinderMapperImpl());
    }
}
