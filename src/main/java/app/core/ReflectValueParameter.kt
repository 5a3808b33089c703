/*
 * Describes a method parameter from reflection data: its type, its raw annotations, an optional
 * name and a vararg flag. Annotation listing and lookup go through AwaitHelper.
 */
package app.core

class ReflectValueParameter(@JvmField val type: ReflectJavaType, @JvmField val reflectAnnotations: Array<Annotation>, @JvmField val name: String?, @JvmField val isVararg: Boolean) : AbstractSubscriber(), ValueParameter {
  override fun getType(): AnnotationOwner = type

  override fun getAnnotations(): Collection<Annotation> = AwaitHelper.annotationsOf(reflectAnnotations)

  /**
   * A parameter without a recorded name gives a null title.
   */
  override fun getName(): ItemTitle? = name?.let(ItemTitle::of)

  override fun isVararg(): Boolean = isVararg

  override fun findAnnotation(fqName: ClassName): AnnotationElement? = AwaitHelper.findAnnotation(reflectAnnotations, fqName)

  override fun prepare() {
  }

  override fun toString(): String {
    // An unnamed vararg prints as "app.core.ReflectValueParameter: vararg null: " followed by the
    // type.
    return ReflectValueParameter::class.java.name + ": " + (if (isVararg) "vararg " else "") + getName() + ": " + type
  }
}
