package unnamed

// Both modes perform the same call.
suspend fun DelayedInvokeCoroutine(
    mode: Byte,
    invoker: suspend (InvokeTarget, PackedOffset) -> Any?,
    target: InvokeTarget,
    timing: TimingState
) {
    // Mode is ignored; the packed timing value is passed unchanged.
    invoker(target, PackedOffset(timing.packedValue))
}
