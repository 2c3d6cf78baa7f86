#!/bin/bash
# Unpacks each AAR that Maven copied into target/aars: its classes.jar and libs/*.jar are merged into
# target/classes (Maven puts no AAR on a class path), and the whole AAR stays under target/aar/NAME
# so that the app's resource step can read its res/, R.txt and manifest.
set -e
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes
for f in aars/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aar/$n"
  unzip -q -o "$f" -d "aar/$n"
  for j in "aar/$n/classes.jar" aar/$n/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d classes -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" module-info.class "META-INF/versions/*" 2>/dev/null || true; }
  done
done
exit 0
