#!/usr/bin/env bash
# The start: builds, starts the content server stand-in as a process on 127.0.0.1:PORT and runs
# one screen under Robolectric against it. Usage: scripts/start.sh SCREEN [key=value,key=value]
set -euo pipefail
cd "$(dirname "$0")/.."
SCREEN=${1:-more}; EXTRAS=${2:-}; PORT=${PORT:-8099}
mvn -q test-compile
java -cp "target/test-classes:target/lib/*" server.ContentServer "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
sleep 1
mvn -q surefire:test -Dtest=ScreenStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dscreen="$SCREEN" -Dextras="$EXTRAS" -Dbase.url="http://127.0.0.1:$PORT/" \
  -Dsurefire.useFile=false -DtrimStackTrace=false
