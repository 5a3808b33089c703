package app.core;

/**
 * Creates a {@link RealTypeAdapter} for a given type.
 */
public interface TypeAdapterFactory<T, Y> {

  /**
   * Called with the descriptor of the type that the returned adapter handles.
   */
  RealTypeAdapter<T, Y> createTypeAdapter(TypeDescriptor typeToken);
}
