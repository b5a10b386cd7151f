// Stand-in for the data-binding compiler's generated androidx.databinding.DataBinderMapperImpl, which DataBindingUtil builds at class init.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Loads com.s.xxsquare.DataBinderMapperImpl (and its dependencies) on the first lookup.
        addMapper("com.s.xxsquare");
    }
}
