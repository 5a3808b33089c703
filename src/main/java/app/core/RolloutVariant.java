/*
 * Immutable value type holding a rollout id and a variant id. Its equality and hashing use both
 * strings, so it can be compared with any other Variant implementation.
 */
package app.core;

public final class RolloutVariant extends ReportData.Session.Event.RolloutAssignment.Variant {

  public final String rolloutId;
  public final String variantId;

  public RolloutVariant(String rolloutId, String variantId) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
  }

  @Override
  public final String getRolloutId() {
    return rolloutId;
  }

  @Override
  public final String getVariantId() {
    return variantId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReportData.Session.Event.RolloutAssignment.Variant) {
      ReportData.Session.Event.RolloutAssignment.Variant that = (ReportData.Session.Event.RolloutAssignment.Variant) o;
      // Compared through the other object's getters, so equality holds across Variant
      // implementations with the same ids.
      return this.rolloutId.equals(that.getRolloutId()) && this.variantId.equals(that.getVariantId());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Both fields are dereferenced directly, so hashing and equality expect non-null ids.
    int h = 1;
    h *= 1000003;
    h ^= rolloutId.hashCode();
    h *= 1000003;
    h ^= variantId.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "RolloutVariant{" + "rolloutId=" + rolloutId + ", " + "variantId=" + variantId + "}";
  }

}
