// Stand-in for Fetch2's Func (com.tonyodev.fetch2:fetch2core, not served by any registry here).
package com.tonyodev.fetch2core;

import androidx.annotation.NonNull;

public interface Func<R> {

    void call(@NonNull R result);
}
