#!/usr/bin/env bash
# Starts the app: the content API stand-in on port 8910, then MainActivity under Robolectric,
# clicking the texts given in -Dlaunch.clicks; screenshots go to target/app-<n>.png.
#   tools/run-app.sh -Dlaunch.clicks="下次再说,关闭,免费软件"
#   tools/run-app.sh --no-build ...      (skip mvn test-compile)
set -euo pipefail
cd "$(dirname "$0")/.."
if [ "${1:-}" = "--no-build" ]; then shift; else mvn -q -B test-compile; fi
java stubs/server/ContentServer.java 8910 &
SERVER=$!
trap 'kill $SERVER' EXIT
CP=$(cat target/android/test-classpath.txt)
ANDROID_ALL_DIR=$(dirname "$(tr ':' '\n' <<<"$CP" | grep '/android-all-.*\.jar$' | head -1)")
java -Xmx2g --add-opens java.base/java.io=ALL-UNNAMED \
  -Drobolectric.usePreinstrumentedJars=false \
  -Drobolectric.offline=true -Drobolectric.dependency.dir="$ANDROID_ALL_DIR" \
  "$@" \
  -cp "target/test-classes:target/classes:$CP" \
  com.lorrivia.pandawebview.LaunchApp
