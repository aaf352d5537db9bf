// Stand-ins for kotlinx.coroutines' Job vocabulary under the names TaskHandle uses.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle

interface Resumable : Continuation<Any?>

interface ChildHandle : DisposableHandle

interface ChildTask

interface Registration : DisposableHandle

interface CompletionCallback : (Throwable?) -> Unit
