#!/usr/bin/env bash
# Compiles the whole project (resources, Kotlin, Java) under a lock so that several people can share one
# work tree; prints the errors only.
cd "$(dirname "$0")/.."
exec 9>/tmp/welretec-build.lock
flock 9
mvn -B -o -q compile "$@" 2>&1 | grep -E "^\[ERROR\]|^e: |error:|ERROR" | grep -v "^\[ERROR\] *$" | head -${LINES_MAX:-200}
echo "check.sh: done (exit ${PIPESTATUS[0]})"
