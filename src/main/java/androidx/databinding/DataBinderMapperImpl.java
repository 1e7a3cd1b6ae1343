/*
 * Registers this module's generated mapper with the merged mapper, so layout lookups reach it and,
 * through it, the libraries' mappers.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name, as the data binding compiler writes it:
 * it joins this module's mapper, which in turn names the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorvivia.fynch.DataBinderMapperImpl());
    }
}
