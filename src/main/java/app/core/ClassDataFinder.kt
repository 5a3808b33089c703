/*
 * Indexes a package's class protos by ClassId once, at construction, and answers lookups from that
 * index. Each ProtoClass is keyed in proto order by the ClassId resolved from its fqNameIndex, and
 * a duplicate ClassId keeps the last proto.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor

class ClassDataFinder(
    proto: ProtoPackage,
    nameResolver: NameResolver,
    context: BinaryVersion,
    classFinder: PackageFragmentLookup
) : ClassResolverInterface {
    val nameResolver: ResourceProvider = nameResolver
    val context: BinaryVersion = context
    val classFinder: Function1<ClassId, PackageFragmentDescriptor?> = classFinder
    val classDataById: LinkedHashMap<ClassId, ProtoClass>

    init {
        val classList: Iterable<ProtoClass> = proto.class_List
        val expectedSize: Int = MapUtils.capacityFor(Collections3.collectionSizeOrDefault(classList))
        // Presize the map, never below 16 entries
        val capacity: Int = if ((expectedSize < 16)) 16 else expectedSize
        val map = LinkedHashMap<ClassId, ProtoClass>(capacity)
        for (classProto in classList) {
            map.put(Logger.classIdOf(this.nameResolver, classProto.fqNameIndex), classProto)
        }
        this.classDataById = map
    }

    public override fun findClassData(classId: ClassId): ClassData? {
        // Unknown ids return null before classFinder is called; known ones pair the proto with the
        // shared resolver, version and that id's package fragment.
        val classProto = classDataById[classId] ?: return null
        return ClassData(
            nameResolver,
            classProto,
            context,
            classFinder.invoke(classId)
        )
    }
}
