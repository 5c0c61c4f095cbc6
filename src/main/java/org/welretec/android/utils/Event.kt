package org.welretec.android.utils

import java.util.concurrent.atomic.AtomicBoolean

open class Event<out T>(val content: T) {

    private val hasBeenHandled = AtomicBoolean()

    /**
     * Creates a scope where [content] is accessible only once
     *
     * @param block where content is accessible
     */
    fun process(block: (T) -> Unit) {
        // getAndSet lets only the first caller run the block, even across threads.
        if (!hasBeenHandled.getAndSet(true))
            block(content)
    }
}
