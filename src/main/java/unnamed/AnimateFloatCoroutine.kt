/*
 * Moves toward a float target chosen by mode: 0 and 1 animate an AnimatedNode's second or first
 * animator, any other sends the value through a ScrollHost's offset action.
 */
package unnamed

suspend fun AnimateFloatCoroutine(mode: Byte, owner: Any, targetValue: Float): Any? {
    when (mode.toInt()) {
        0 -> (owner as AnimatedNode).secondAnimator?.let {
            // A null animator makes the branch do nothing, and the fallback spec replaces the
            // node's own when useFallbackSpec is set.
            it.animateTo(targetValue, if (owner.useFallbackSpec) Specs.fallback else owner.spec)
        }
        1 -> (owner as AnimatedNode).firstAnimator?.let {
            it.animateTo(targetValue, if (owner.useFallbackSpec) Specs.fallback else owner.spec)
        }
        else -> (owner as ScrollHost).let {
            val node = it.node
            val config = node.config
            @Suppress("UNCHECKED_CAST")
            val action = checkNotNull(config.props.get(Actions.offsetAction)) as suspend (PackedOffset) -> PackedOffset
            node.config.require(Props.scrollProp) as ScrollInfo

            // The value travels in the low 32 bits of the packed offset
            val packed = action(PackedOffset(java.lang.Float.floatToRawIntBits(targetValue).toLong() and 0xffffffffL))
            // Only the low 32 bits of the result are read back as the float, and only this branch
            // returns a value; the others return Unit.
            return java.lang.Float.intBitsToFloat((packed.packed and 0xffffffffL).toInt())
        }
    }
    return Unit
}
