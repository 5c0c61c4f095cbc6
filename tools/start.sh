#!/usr/bin/env bash
# Starts the program: builds, starts the server stand-in on 127.0.0.1, then launches the app's launcher
# activity under Robolectric (src/example/.../StartExample.kt), which prints the activity in front and
# saves a PNG of its window to target/start.png.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${SERVER_PORT:-18080}
mvn -B -q test-compile -Dserver.port="$port"
mvn -B -q -o exec:java -Dexec.mainClass=stubserver.ApiServer -Dexec.args="$port" &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 60); do (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 1; done
mvn -B -q -o surefire:test -Dtest=StartExample -Dserver.port="$port" -Dsurefire.failIfNoSpecifiedTests=false
