/*
 * Starts fire-and-forget coroutines on the Main, Default or IO dispatcher, each in a new
 * CoroutineScope; the overloads taking a Job add it to the context, so cancelling that Job cancels
 * the launched work.
 */
package org.welretec.android.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {

    fun main(work: suspend (() -> Unit)) =
        CoroutineScope(Dispatchers.Main).launch { work() }

    fun main(job: Job, work: suspend (() -> Unit)) =
        CoroutineScope(Dispatchers.Main + job).launch { work() }

    fun default(work: suspend (() -> Unit)) =
        CoroutineScope(Dispatchers.Default).launch { work() }

    fun io(work: suspend (CoroutineScope.() -> Unit)) =
        CoroutineScope(Dispatchers.IO).launch { work() }

    fun io(job: Job, work: suspend (() -> Unit)) =
        CoroutineScope(Dispatchers.IO + job).launch { work() }
}
