#!/usr/bin/env bash
# The README's start command: starts the stand-in server, then the app under Robolectric from its
# launcher activity (src/test/java/com/cynemex/ai24/StartHost.java), and prints the screen it reached.
set -euo pipefail
cd "$(dirname "$0")/.."
trap 'bash build/stub-server.sh stop' EXIT
bash build/stub-server.sh start
mvn -B -ntp -q test -Dtest=StartHost -Dsurefire.failIfNoSpecifiedTests=false
grep '^Reached:' target/surefire-reports/com.cynemex.ai24.StartHost-output.txt
