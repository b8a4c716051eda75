package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil creates through this package-private constructor. It
 * merges this module's mapper, which in turn names the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pion.tech.calculator.DataBinderMapperImpl());
  }
}
