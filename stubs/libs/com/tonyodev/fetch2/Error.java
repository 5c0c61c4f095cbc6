// Stand-in for Fetch2's Error (com.tonyodev.fetch2:fetch2, not served by any registry here).
package com.tonyodev.fetch2;

public enum Error {
    NONE,
    /** The server answered with a status other than 2xx. */
    REQUEST_NOT_SUCCESSFUL,
    /** The connection or the file write failed. */
    UNKNOWN
}
