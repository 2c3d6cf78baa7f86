#!/bin/bash
# usage: .runtest.sh TESTCLASS[#method]
cd /tmp/h-checkout/app
for i in 1 2 3; do exec 9>/tmp/mvn.slot.$i; if flock -n 9; then SLOT=$i; break; fi; done
if [ -z "$SLOT" ]; then exec 9>/tmp/mvn.slot.$((RANDOM%3+1)); flock 9; fi
env MAVEN_OPTS=-Xmx6g mvn -B -o -q test -Dtest="$1" -Dsurefire.failIfNoSpecifiedTests=false -Dkotlin.compiler.incremental=false > /tmp/h-checkout/.test.log 2>&1
echo "rc=$?"
