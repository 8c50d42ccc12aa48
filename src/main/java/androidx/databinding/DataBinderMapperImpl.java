package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; a Gradle build would generate it. It merges the
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selvetra.crealityscan.DataBinderMapperImpl());
    }
}
