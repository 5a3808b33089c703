/*
 * Looks up a class by id in the module and turns a hit into class data; a miss returns null.
 */
package app.core

class ClassResolver(val finder: ModuleContext, val components: ComponentContainer) :
    ClassResolverInterface {

    override fun resolve(classId: ClassId2): ClassInfo? {
        val klass = ClassFinder.findClass(
            finder,
            classId, CommonUtils.consume(components.context.module)
        )

        return klass?.also { assert(it.classId == classId) }?.let { components.toClassData(it) }
    }
}
