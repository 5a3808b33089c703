/*
 * Labels a descriptor as its compact rendering, then a " | " separator, then its mapped signature.
 */
package app.core

object DescriptorLabelFormatter : Function1<RenderableDescriptor, String> {
    override fun invoke(
        descriptor: RenderableDescriptor
    ): String = DescriptorTextRenderer.compact.render(descriptor) + " | " + SignatureMapper.map(descriptor).asString()
}
