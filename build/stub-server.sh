#!/usr/bin/env bash
# Starts or stops the stand-in server (stubs/server/StubServer.java) on 127.0.0.1:${STUB_PORT:-18080}.
#   bash build/stub-server.sh start   returns once the port answers (the server runs on in the background)
#   bash build/stub-server.sh stop    stops the server this script started
set -euo pipefail
cd "$(dirname "$0")/.."
port=${STUB_PORT:-18080}
run=${TMPDIR:-/tmp}/stub-server-$port
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; }
case "${1:-}" in
  start)
    if answers; then echo "stub server: port $port already answers" >&2; exit 0; fi
    java stubs/server/StubServer.java "$port" >"$run.log" 2>&1 &
    echo $! >"$run.pid"
    for _ in $(seq 1 120); do
      answers && exit 0
      kill -0 "$(cat "$run.pid")" 2>/dev/null || { cat "$run.log" >&2; exit 1; }
      sleep 0.5
    done
    echo "stub server: no answer on port $port" >&2; exit 1 ;;
  stop)
    if [ -f "$run.pid" ]; then kill "$(cat "$run.pid")" 2>/dev/null || true; rm -f "$run.pid"; fi ;;
  *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
