// Stand-in for Room's Transactor: a connection that runs a block inside a transaction.
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

interface Suspendable {
    fun inTransaction(): Boolean

    fun withTransaction(mode: Dispatch, body: BlockCall): Any?
}

/** Stand-in for Room's RawConnectionAccessor: the connection under a pooled one. */
interface RawAccess {
    fun raw(): Any?
}

/** Stand-in for Room's Transactor.SQLiteTransactionType. */
enum class Dispatch { DEFERRED, IMMEDIATE }

/** The body of a transaction: the DAO's block run on the raw connection. */
class BlockCall(@Suppress("UNUSED_PARAMETER") continuation: Any?, private val block: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? = block(connection)
}

/** Stand-in for the coroutine context element Room's invalidation refresh is launched with. */
class RefreshContext(key: CoroutineContext.Key<RefreshContext>) : AbstractCoroutineContextElement(key) {
    companion object Key : CoroutineContext.Key<RefreshContext>
}

/** Stand-in for Room's check that a database is still open before its tracker syncs. */
object TrackerUtils {
    @JvmStatic
    fun verify(owner: Connection) {
        check(!owner.state.closed.get()) { "Cannot perform this operation because the database is closed" }
    }
}

/** Stand-in for the executor-backed coroutine dispatcher Room runs queries and transactions on. */
class ExecutorDispatcher(private val executor: Executor) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
}
