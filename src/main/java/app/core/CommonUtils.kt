/*
 * Acts as a component registrar whose factory builds one object from a dependency container's
 * instance set, and gathers unrelated static helpers in its companion. The nonce helpers edit a
 * delimited string: they find a key by its last occurrence, cut the value at the next "&" or "~~",
 * and swap or delete that text with String.replace. mapKotlinType turns a Kotlin type into a JVM
 * type by recursing through the suspend, inline, alias, array and type-parameter cases. It relies
 * on buildInternalName for class names and reports direct class and primitive results to a
 * callback. Other helpers unwrap MediaProvider chains, compare and case-convert characters, round
 * numbers, hex-encode bytes and check buffers for text.
 */
package app.core

import com.google.android.gms.internal.cast.zzsl
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.providers.MediaProviderWrapper
import cz.obvano.domain.model.StripType
import java.io.EOFException
import java.io.File
import java.util.Locale
import kotlin.reflect.KClass
import okio.Buffer

class CommonUtils : ComponentRegistrar2, InstanceFactory, zzsl {
    /**
     * Passes the container's instance set for the nested a_2 class to the constructor;
     * getDependencies and register below add nothing.
     */
    override fun createComponent(container: DependencyContainer): Any {
        return com.google.mlkit.vision.common.internal.a(
            container.setOfInstances(com.google.mlkit.vision.common.internal.a.a_2::class.java)
        )
    }

    override fun getDependencies(registry: RegistryContext): List<Any>? {
        return null
    }

    override fun register(registry: RegistryContext) {
    }

    companion object {
        @JvmField val DEFAULT_INSTANCE = CommonUtils()
        @JvmField val ARRAY_ADAPTER = EmptyIterator(2)
        @JvmField val LIST_ADAPTER = ItemAdapter(2)
        @JvmField val SHARED_INSTANCE = CommonUtils()
        @JvmField val EMPTY_INSTANCE = CommonUtils()
        @JvmField val INSTANCE_HOLDER = CommonUtils()
        @JvmField val COMMON_INSTANCE = CommonUtils()

        /**
         * Rewrites three parameters, each found by its last occurrence and cut before the
         * following "&" when a later parameter exists. The c62 value keeps its text before the
         * first comma and gets "DEFAULTSENDTIME" after it, while the vtoff and rnd parameters are
         * deleted. For "a=1&c62=x,123&b=2&vtoff=5&rnd=7", the segment "&c62=x,123" becomes
         * "&c62=x,DEFAULTSENDTIME", then "&vtoff=5" and "&rnd=7" are removed, giving
         * "a=1&c62=x,DEFAULTSENDTIME&b=2". A null nonce comes back as null.
         */
        @JvmStatic
        fun stripTrackingParams(currentNonce: String?): String? {
            var result = currentNonce
            if (currentNonce != null && currentNonce.contains("&c62=")) {
                var segmentalSendTimeParam = currentNonce.substring(currentNonce.lastIndexOf("&c62="))
                // Splitting on "&" gives an empty first element plus one element per parameter, so
                // three or more elements means another parameter follows and the segment is cut
                // before its "&"; a trailing segment is kept whole.
                if (segmentalSendTimeParam.split("&").dropLastWhile { it.isEmpty() }.size >= 3) {
                    segmentalSendTimeParam =
                        segmentalSendTimeParam.substring(0, segmentalSendTimeParam.indexOf("&", segmentalSendTimeParam.indexOf("&") + 1))
                }
                val split = segmentalSendTimeParam.split(",").dropLastWhile { it.isEmpty() }
                // With no comma, or with more than one, the value becomes its text before the
                // first comma plus a bare comma: "&c62=x" becomes "&c62=x,".
                val replacement = if (split.size == 2) split[0] + "," + "DEFAULTSENDTIME" else split[0] + ","
                // String.replace changes every occurrence of the segment, not only the last one it
                // was taken from.
                result = currentNonce.replace(segmentalSendTimeParam, replacement)
            }
            if (result != null && result.contains("&vtoff=")) {
                // The segment is cut from the original nonce but removed from the already edited
                // result.
                var vtoff = currentNonce!!.substring(currentNonce.lastIndexOf("&vtoff="))
                if (vtoff.split("&").dropLastWhile { it.isEmpty() }.size >= 3) {
                    vtoff = vtoff.substring(0, vtoff.indexOf("&", vtoff.indexOf("&") + 1))
                }
                result = result.replace(vtoff, "")
            }
            if (result != null && result.contains("&rnd=")) {
                var rnd = currentNonce!!.substring(currentNonce.lastIndexOf("&rnd="))
                if (rnd.split("&").dropLastWhile { it.isEmpty() }.size >= 3) {
                    rnd = rnd.substring(0, rnd.indexOf("&", rnd.indexOf("&") + 1))
                }
                result = result.replace(rnd, "")
            }
            return result
        }

        /**
         * Replaces the text from the last "retryreason," up to the next "~~" (or to the end) with
         * "retryreason," plus reason. With reason "net", "a~~retryreason,old~~b" becomes
         * "a~~retryreason,net~~b". A nonce without the key comes back unchanged.
         */
        @JvmStatic
        fun replaceRetryReason(currentNonce: String?, reason: String?): String? {
            var result = currentNonce
            if (currentNonce?.contains("retryreason,") == true) {
                var retryReason = currentNonce.substring(currentNonce.lastIndexOf("retryreason,"))
                if (retryReason.contains("~~")) {
                    retryReason = retryReason.substring(0, retryReason.indexOf("~~"))
                }
                result = currentNonce.replace(retryReason, "retryreason,$reason")
            }
            return result
        }

        /**
         * Reads the number after the last "retry," up to the next "~~", so "x~~retry,3~~y" gives
         * 3. Returns 0 when the nonce is null, the key is missing, or the value is empty or holds
         * another comma; a non-numeric value makes toInt throw NumberFormatException.
         * "retryreason," never matches, because the key needs a comma right after "retry".
         */
        @JvmStatic
        fun parseRetryCount(currentNonce: String?): Int {
            var retry = 0
            if (currentNonce?.contains("retry,") == true) {
                var retryString = currentNonce.substring(currentNonce.lastIndexOf("retry,"))
                if (retryString.contains("~~")) {
                    retryString = retryString.substring(0, retryString.indexOf("~~"))
                }
                val split = retryString.split(",").dropLastWhile { it.isEmpty() }
                if (split.size == 2) {
                    retry = split[1].toInt()
                }
            }
            return retry
        }

        /**
         * Accepts only 2..36, the range between Character.MIN_RADIX and Character.MAX_RADIX.
         */
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range 2..36")
            }
        }

        /**
         * Builds a slash-separated JVM internal name. A class in a package gets the package path
         * with dots turned into slashes, a class in the root package gets its bare name, and a
         * nested class gets its container's name (built recursively) plus "$" and its own name;
         * Inner inside Outer in package com.x gives "com/x/Outer$Inner". Null or special names use
         * SpecialNameHolder.NO_NAME's identifier. Each class and container is reported to
         * typeMappingConfiguration before use, and any other container kind throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun buildInternalName(
            klass: EventMarker,
            typeMappingConfiguration: LifecycleListener,
        ): String {
            typeMappingConfiguration.visitClass(klass)
            val container = klass.getContainingDeclaration()
            val name = klass.getName()
            val aName = (if (name == null || name.isSpecial) SpecialNameHolder.NO_NAME else name).getIdentifier()
            return when (container) {
                is AppRepositories -> {
                    val fqn = container.getFqName()
                    if (fqn.isRoot()) aName else {
                        val internalName = fqn.asString().replace('.', '/')
                        "$internalName/$aName"
                    }
                }

                is EventMarker -> {
                    typeMappingConfiguration.visitContainer(container)
                    val parentInternalName = buildInternalName(container, typeMappingConfiguration)
                    "$parentInternalName\$$aName"
                }

                else -> throw IllegalArgumentException("Unexpected container: $container for $klass")
            }
        }

        /**
         * Rewrites the "retry," value to parseRetryCount's result plus one, so "retry,3~~x"
         * becomes "retry,4~~x". When parseRetryCount falls back to 0, as for "retry,a,b", the
         * segment becomes "retry,1".
         */
        @JvmStatic
        fun incrementRetryCount(currentNonce: String?): String? {
            var result = currentNonce
            if (currentNonce?.contains("retry,") == true) {
                var retryCount = currentNonce.substring(currentNonce.lastIndexOf("retry,"))
                if (retryCount.contains("~~")) {
                    retryCount = retryCount.substring(0, retryCount.indexOf("~~"))
                }
                result =
                    currentNonce.replace(retryCount, "retry," + (parseRetryCount(currentNonce) + 1))
            }
            return result
        }

        /** Deletes a file or directory and, for directories, all contained files/subdirectories. */
        @JvmStatic
        fun File.deleteRecursively() {
            // File.listFiles returns null for a plain file or an unreadable directory, which ends
            // the recursion. Children are deleted first because File.delete fails on a non-empty
            // directory, and each delete result is ignored.
            this.listFiles()?.let { childFiles ->
                for (file in childFiles) {
                    file.deleteRecursively()
                }
            }
            this.delete()
        }

        /**
         * Exact matches return at once. With ignoreCase, the characters also match when their
         * uppercase forms agree or, failing that, when the lowercase forms of those uppercase
         * forms agree; this catches characters whose uppercase mappings differ but fold to the
         * same lowercase letter.
         */
        @JvmStatic
        fun charsEqual(
            char: Char,
            other: Char,
            ignoreCase: Boolean,
        ): Boolean {
            if (char == other) return true
            if (!ignoreCase) return false
            val upperChar = Character.toUpperCase(char)
            val otherUpperChar = Character.toUpperCase(other)
            return upperChar == otherUpperChar ||
                    Character.toLowerCase(upperChar) == Character.toLowerCase(otherUpperChar)
        }

        /**
         * Searches down the wrapper chain through c() and returns the first provider whose runtime
         * class is exactly clazz. Subclasses do not match, and null means no provider in the chain
         * has that class.
         */
        @JvmStatic
        fun findWrappedProvider(
            provider: MediaProvider,
            clazz: KClass<*>,
        ): MediaProvider? {
            if (provider::class == clazz) {
                return provider
            }

            if (provider is MediaProviderWrapper) {
                val target = findWrappedProvider(provider.c(), clazz)
                if (target != null) {
                    return target
                }
            }

            return null
        }

        /**
         * Follows c() until the result is not a MediaProviderWrapper and returns that innermost
         * provider; null and non-wrapper inputs come back unchanged.
         */
        @JvmStatic
        fun unwrapProvider(provider: MediaProvider?): MediaProvider? {
            var result: MediaProvider? = provider
            if (result is MediaProviderWrapper) {
                result = result.c()
                while (result is MediaProviderWrapper) {
                    result = result.c()
                }
            }
            return result
        }

        /**
         * Returns true if the first code points of this buffer contain no control characters other than whitespace.
         */
        @JvmStatic
        fun Buffer.isPlainText(): Boolean {
            return try {
                val prefix = Buffer()
                // Copies at most 64 bytes, so the receiver is not consumed. Sixteen code points of
                // at most four UTF-8 bytes each fit in 64 bytes, so the cap never truncates a
                // checked code point, and an EOFException arises only when the buffer itself ends
                // mid-sequence. An empty buffer counts as plain text.
                val byteCount = if (size > 64L) 64L else size
                this.copyTo(0L, byteCount, prefix)
                for (i in 0 until 16) {
                    if (prefix.exhausted()) break
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (_: EOFException) {
                false // Truncated UTF-8 sequence.
            }
        }

        @JvmStatic
        fun isBlankChar(char: Char): Boolean = Character.isWhitespace(char)
                || Character.isSpaceChar(char)

        /**
         * Sets the consumed mark before returning CONSUMED, so the mark is already set when the
         * result arrives.
         */
        @JvmStatic
        fun Consumable.consume(): ConsumeResult {
            markConsumed()
            return ConsumeResult.CONSUMED
        }

        /**
         * Maps a type to its JVM representation, passing mapped class and primitive types to [writeGenericType].
         */
        @JvmStatic
        fun mapKotlinType(
            kotlinType: AbstractTypeBase,
            mode: TypeMapOptions,
            writeGenericType: TriFunction,
        ): Any {
            val factory = AsmTypeFactory.INSTANCE
            val configuration = DefaultMappingConfiguration.INSTANCE
            // A suspend function type is rebuilt as an ordinary function type with an extra
            // Continuation parameter whose type argument is the original return type. Its return
            // type becomes nullable Any, it keeps the original nullability, and it is then mapped
            // again. So suspend (Int) -> String is mapped as a function of Int and
            // Continuation<String> returning Any?.
            if (FunctionTypeHelper.isSuspendFunctionType(kotlinType)) {
                FunctionTypeHelper.isSuspendFunctionType(kotlinType)
                val builtIns = TypeExtensions.getBuiltIns(kotlinType)
                val annotations = kotlinType.getAnnotations()
                val receiverType = FunctionTypeHelper.getReceiverType(kotlinType)
                val contextReceiverTypes = FunctionTypeHelper.getContextReceiverTypes(kotlinType)
                val parameterTypes = FunctionTypeHelper.getValueParameterTypes(kotlinType).map { it.getType() }
                val attributes = TypeAttributeSet.EMPTY
                val continuationConstructor = CoroutineSymbols.CONTINUATION.getTypeConstructor()
                FunctionTypeHelper.requireFunctionType(kotlinType)
                // The last type argument of a function type is its return type.
                val returnType = CollectionOps.last(kotlinType.getArguments()).getType()
                // The continuation parameter is appended after the value parameters.
                val continuationType = SimpleTypeFactory.simpleType(
                    attributes,
                    continuationConstructor,
                    ListFactory.listOf(TypeExtensions.asTypeProjection(returnType)),
                    false,
                    null,
                )
                return mapKotlinType(
                    FunctionTypeHelper.createFunctionType(
                        builtIns,
                        annotations,
                        receiverType,
                        contextReceiverTypes,
                        CollectionOps.appendTo(continuationType, parameterTypes),
                        TypeExtensions.getBuiltIns(kotlinType).getNullableAnyType(),
                        false,
                    ).makeNullableAsSpecified(kotlinType.isMarkedNullable()),
                    mode,
                    writeGenericType,
                )
            }

            val context = TypeSystemContext2.INSTANCE
            // A flexible type is mapped through its lower bound.
            val simpleType = context.asSimpleType(kotlinType)
                ?: context.asFlexibleType(kotlinType)?.let { context.lowerBound(it) }
                ?: context.asSimpleType(kotlinType)!!
            val constructor = context.typeConstructor(simpleType)
            var jvmType: JvmTypeRef? = null
            // Class constructors get a direct JVM type where one exists: primitives, primitive
            // arrays, and Kotlin classes with a Java counterpart. Anything else leaves jvmType
            // null and falls through to the descriptor cases below.
            if (context.isClassTypeConstructor(constructor)) {
                val primitiveType = context.getPrimitiveType(constructor)
                if (primitiveType != null) {
                    val primitive = factory.createPrimitiveType(primitiveType)
                    jvmType = primitive
                    // A nullable primitive, or one marked with the enhanced-nullability
                    // annotation, becomes the object type of its wrapper class, since a JVM
                    // primitive cannot hold null.
                    val isNullable = context.isNullableType(kotlinType) ||
                            context.hasAnnotation(kotlinType, NullabilityAnnotations.ENHANCED_NULLABILITY_ANNOTATION)
                    if (isNullable) {
                        val kind = primitive.jvmPrimitiveType
                        if (kind != null) {
                            jvmType = JvmTypeRef.ObjectType(
                                InternalNames.byFqNameWithoutInnerClasses(kind.getWrapperFqName()).getInternalName()
                            )
                        }
                    }
                } else {
                    val arrayType = context.getPrimitiveArrayType(constructor)
                    if (arrayType != null) {
                        // The array descriptor is "[" plus the element descriptor, for example
                        // "[I" when the element descriptor is "I".
                        jvmType = AsmTypeFactory.createFromDescriptor("[" + PrimitiveKind.get(arrayType).getDesc())
                    } else if (context.isUnderKotlinPackage(constructor)) {
                        val classId = PlatformClassMap.mapKotlinToJava(context.getClassFqNameUnsafe(constructor))
                        if (classId != null) {
                            // When mode.mapBuiltinCollections is false, classes listed as
                            // javaClassId in MUTABILITY_MAPPINGS get no direct type here and are
                            // mapped by descriptor further down.
                            val isMutabilityMapped = !mode.mapBuiltinCollections &&
                                    PlatformClassMap.MUTABILITY_MAPPINGS.any { it.javaClassId == classId }
                            if (!isMutabilityMapped) {
                                jvmType = factory.createObjectType(InternalNames.byClassId(classId).getInternalName())
                            }
                        }
                    }
                }
            }
            if (jvmType != null) {
                // Boxing is forced when the mode asks for it, even for non-null primitives.
                if (mode.needPrimitiveBoxing && jvmType is JvmTypeRef.Primitive) {
                    val kind = jvmType.jvmPrimitiveType
                    if (kind != null) {
                        jvmType = JvmTypeRef.ObjectType(
                            InternalNames.byFqNameWithoutInnerClasses(kind.getWrapperFqName()).getInternalName()
                        )
                    }
                }
                writeGenericType.accept(kotlinType, jvmType, mode)
                return jvmType
            }

            val typeConstructor = kotlinType.getConstructor()
            if (typeConstructor is IntersectionConstructor) {
                val alternative = typeConstructor.alternativeType
                if (alternative == null) {
                    configuration.handleIntersection(typeConstructor.supertypes)
                    throw NullPointerException()
                }
                return mapKotlinType(TypeExtensions.prepareForMapping(alternative), mode, writeGenericType)
            }

            val descriptor = typeConstructor.getDescriptor()
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

            // Error types map to the fixed object type "error/NonExistentClass" instead of
            // failing.
            if (ErrorTypes.isError(descriptor)) {
                val errorType = factory.createObjectType("error/NonExistentClass")
                descriptor as EventMarker
                return errorType
            }

            val isClass = descriptor is EventMarker
            // An array must have exactly one type argument. An in-projected element maps to
            // java/lang/Object. Any other element is mapped recursively with the argument mode
            // that matches its projection (or with mode unchanged for annotations), and the result
            // gets a "[" prefix.
            if (isClass && BuiltinTypes.isArray(kotlinType)) {
                if (kotlinType.getArguments().size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val memberProjection = kotlinType.getArguments()[0]
                val memberType = memberProjection.getType()
                val memberSignature: Any =
                    if (memberProjection.getProjectionKind() == ProjectionKind.IN_VARIANCE) {
                        factory.createObjectType("java/lang/Object")
                    } else {
                        val projectionKind = memberProjection.getProjectionKind()
                        val memberMode =
                            if (!mode.forAnnotation) {
                                when (projectionKind) {
                                    ProjectionKind.IN_VARIANCE -> mode.contravariantArgumentMode ?: mode
                                    ProjectionKind.INVARIANT -> mode.invariantArgumentMode ?: mode
                                    else -> mode.covariantArgumentMode ?: mode
                                }
                            } else {
                                mode
                            }
                        mapKotlinType(memberType, memberMode, writeGenericType)
                    }
                return AsmTypeFactory.createFromDescriptor("[" + factory.toDescriptor(memberSignature))
            }

            if (isClass) {
                // Inline classes are replaced by their underlying type unless
                // keepInlineClassWrapper is set, and the recursion gets a copy of mode whose
                // second constructor argument is true. When no underlying type is found, the class
                // itself is mapped.
                if (InlineClassChecks.isInlineClass(descriptor) && !mode.keepInlineClassWrapper) {
                    val underlyingType = InlineClassUnwrapper.underlyingType(kotlinType, HashSet()) as AbstractTypeBase?
                    if (underlyingType != null) {
                        return mapKotlinType(
                            underlyingType,
                            TypeMapOptions(
                                mode.needPrimitiveBoxing,
                                true,
                                mode.forAnnotation,
                                mode.skipWildcards,
                                mode.skipWildcardsIfPossible,
                                mode.covariantArgumentMode,
                                mode.mapBuiltinCollections,
                                mode.contravariantArgumentMode,
                                mode.invariantArgumentMode,
                            ),
                            writeGenericType,
                        )
                    }
                }
                // In annotation mode a KClass type maps to java.lang.Class; otherwise the object
                // type is named by buildInternalName using DefaultMappingConfiguration.
                val classType =
                    if (mode.forAnnotation && BuiltinTypes.isConstructedFrom(descriptor as EventMarker, KnownNames.ClassNames.KCLASS)) {
                        factory.getJavaLangClassType()
                    } else {
                        var classDescriptor = descriptor as EventMarker
                        classDescriptor.getOriginal()
                        // Enum entries are mapped to their enum class.
                        if (classDescriptor.getKindCode() == 4) {
                            classDescriptor = classDescriptor.getContainingDeclaration() as EventMarker
                        }
                        val enumClassIfEnumEntry = classDescriptor.getOriginal()
                        factory.createObjectType(buildInternalName(enumClassIfEnumEntry, configuration))
                    }
                writeGenericType.accept(kotlinType, classType, mode)
                return classType
            }

            // A type parameter maps to its representative upper bound, made nullable when the use
            // is marked nullable. The recursion uses TypeWriterDefaults.DEFAULT instead of the
            // caller's writeGenericType.
            if (descriptor is TypeParameterDecl) {
                val upperBound = TypeExtensions.getRepresentativeUpperBound(descriptor)
                return mapKotlinType(
                    if (kotlinType.isMarkedNullable()) TypeExtensions.makeNullable(upperBound) else upperBound,
                    mode,
                    TypeWriterDefaults.DEFAULT,
                )
            }

            // Type aliases are expanded and mapped only when mode.mapTypeAliases is set; any other
            // descriptor that reaches here throws UnsupportedOperationException.
            if (descriptor !is TypeAliasDecl || !mode.mapTypeAliases) {
                throw UnsupportedOperationException("Unknown type $kotlinType")
            }
            val expandedType = descriptor.getExpandedType()
            try {
                return mapKotlinType(expandedType, mode, writeGenericType)
            } catch (e: Throwable) {
                throw e
            }
        }

        /**
         * Accumulates values in one slot. Null becomes the value itself, a second value turns the
         * slot into a new ArrayList of both, and later values are added to that list in place.
         * Feeding "a", "b" and "c" into a null slot gives "a", then ["a","b"], then the same list
         * holding ["a","b","c"], so callers must store the return value. A first value that is
         * itself an ArrayList is treated as the list and extended.
         */
        @JvmStatic
        fun appendValue(
            o: Any?,
            value: Any?,
        ): Any? {
            var result: Any? = o
            if (result == null) {
                result = value
            } else if (result is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (result as ArrayList<Any?>).add(value)
            } else {
                result = ArrayList<Any?>(4).apply {
                    add(o)
                    add(value)
                }
            }
            return result
        }

        /**
         * Builds a StripRequest from the strip type and ad position, with null as its third
         * argument.
         */
        @JvmStatic
        fun createStripFilter(
            stripType: StripType,
            adPosition: Int,
        ): StripRequest {
            return StripRequest(stripType, adPosition, null)
        }

        /**
         * Math.round(double) returns a Long, so values outside the Int range are clamped first
         * instead of being cut down by toInt: 3.0e9 gives Int.MAX_VALUE. Halves round up, so 2.5
         * gives 3 and -2.5 gives -2. NaN fails the require with IllegalArgumentException.
         */
        @JvmStatic
        fun roundDoubleToInt(d: Double): Int {
            require(!d.isNaN()) { "Cannot round NaN value." }
            return when {
                d > 2147483647.0 -> Int.MAX_VALUE
                d < -2147483648.0 -> Int.MIN_VALUE
                else -> Math.round(d).toInt()
            }
        }

        /**
         * Math.round(float) already returns an Int that saturates at Int.MIN_VALUE and
         * Int.MAX_VALUE, so only NaN needs a check.
         */
        @JvmStatic
        fun roundFloatToInt(f: Float): Int {
            require(!f.isNaN()) { "Cannot round NaN value." }
            return Math.round(f)
        }

        @JvmStatic
        fun Char.titleCaseChar(locale: Locale): String {
            val upper = this.toString().uppercase(locale)
            if (upper.length > 1) {
                return if (this == '\u0149') upper else upper[0] + upper.substring(1).lowercase(Locale.ROOT)
            } else {
                val title = this.toString().uppercase(Locale.ROOT)

                return if (upper != title) upper else this.titlecaseChar().toString()
            }
        }

        /**
         * Writes two uppercase hex digits per byte; Formatter treats a negative Byte as unsigned
         * for %X, so bytes 0x0A and -1 give "0AFF", and an empty array gives an empty string.
         */
        @JvmStatic
        fun ByteArray.toHexString(): String {
            val result = StringBuilder(size * 2)
            for (byte in this) {
                val hex = "%02X".format(byte)
                result.append(hex)
            }
            return result.toString()
        }
    }
}
