/*
 * Runtime instance of the ProtobufAnnotation annotation that carries a tag and an integer
 * encoding, with equality and hashing based on those values.
 */
package app.core;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotationImpl implements ProtobufAnnotation {

  public final int tag;
  public final IntEncoding intEncoding;

  public ProtobufAnnotationImpl(int tag, IntEncoding intEncoding) {
    this.tag = tag;
    this.intEncoding = intEncoding;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return ProtobufAnnotation.class;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ProtobufAnnotation)) {
      return false;
    }
    ProtobufAnnotation that = (ProtobufAnnotation) other;
    // Equality is decided by tag and intEncoding alone.
    return this.tag == ((ProtobufAnnotationImpl) that).tag
        && this.intEncoding.equals(((ProtobufAnnotationImpl) that).intEncoding);
  }

  @Override
  public int hashCode() {
    // Mixes the same two fields that equals compares, so equal instances get equal hashes.
    return (tag ^ 0xde0d66) + (intEncoding.hashCode() ^ 0x79ad669e);
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf("
        + "tag="
        + tag
        + "intEncoding="
        + intEncoding
        + ")";
  }
}
