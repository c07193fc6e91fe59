#!/usr/bin/env bash
# The README's test command: starts the stand-in server, builds the app and runs the tests (Robolectric,
# JUnit 4), then stops the server.
set -euo pipefail
cd "$(dirname "$0")/.."
trap 'bash build/stub-server.sh stop' EXIT
bash build/stub-server.sh start
mvn -B -ntp verify
