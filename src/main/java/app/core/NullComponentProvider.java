/*
 * Provider that declines every class, so createComponent is not expected to be reached and throws
 * if it is.
 */
package app.core;

public final class NullComponentProvider implements ComponentProvider {
  @Override
  public final boolean supports(Class<?> clazz) {
    return false;
  }

  @Override
  public final MessageInfo3 createComponent(Class<?> clazz) {
    throw new IllegalStateException("This should never be called.");
  }
}
