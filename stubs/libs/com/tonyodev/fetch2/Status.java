// Stand-in for Fetch2's Status (com.tonyodev.fetch2:fetch2, not served by any registry here).
package com.tonyodev.fetch2;

public enum Status {
    QUEUED,
    DOWNLOADING,
    COMPLETED,
    FAILED
}
