/*
 * Builds an annotation from a name and an argument map, resolves its type from the built-in
 * classes, and always reports no source.
 */
package app.annotations

import app.constants.ConstantValue
import app.descriptors.SourceElement
import app.name.FqName
import app.name.Name
import app.types.KotlinType
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns

class AnnotationDescriptorImpl(
    val builtIns: KotlinBuiltIns,
    override val fqName: FqName,
    override val allValueArguments: Map<Name, ConstantValue<*>>
) : AnnotationDescriptor {

    /**
     * The type is resolved on first access; PUBLICATION lets racing threads each compute it, but
     * all readers then see one stored value.
     */
    override val type: KotlinType by lazy(LazyThreadSafetyMode.PUBLICATION) {
            builtIns.getBuiltInClassByFqName(fqName).getDefaultType()
    }

    override val source: SourceElement
        get() = SourceElement.NO_SOURCE
}
