// Stand-in for Compose's PointerInputEventHandler: the suspending block a pointer-input node runs.
package androidx.compose.ui.input.pointer

import unnamed.PointerNode

fun interface PointerInputEventHandler {
    suspend operator fun PointerNode.invoke()
}
