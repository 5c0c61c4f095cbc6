/*
 * Extensions that observe LiveData from a lifecycle owner and post values or `Event` wrappers.
 */
package org.welretec.android.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    // Null values never reach `action`.
    liveData.observe(this, Observer { it?.let(action) })
}

fun <T> LifecycleOwner.observeEvent(liveData: LiveData<Event<T>>, block: (T) -> Unit) {
    liveData.observe(this, Observer { event ->
        event?.process(block)
    })
}

/**
 * The LiveData must be a `MutableLiveData`, or the cast throws; `postValue` can be called from any
 * thread.
 */
fun <T> LiveData<T>.post(data: T) {
    (this as MutableLiveData).postValue(data)
}

fun <T> postEvent(liveData: LiveData<Event<T>>, data: T) {
    liveData.post(Event(data))
}
