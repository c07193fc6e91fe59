#!/usr/bin/env bash
# The README's test command: builds the app and runs the tests (Robolectric, JUnit 4).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp verify
