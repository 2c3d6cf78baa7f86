#!/bin/bash
# The whole-tree check (profile whole-tree of app/pom.xml): compiles src/main/java with the holding
# area src/pending/java and the stand-ins in stubs/, Kotlin first (kotlinc, with the build's compiler plugins), then Java (javac,
# against what kotlinc wrote), and writes every error by file to target/whole-tree/:
#   kotlin.log, java.log  the compilers' output
#   errors-by-file.txt    one line a file: its error count and path, most first
# It never fails the build.
# Usage: whole-tree.sh CLASSPATH TARGET_DIR SRC_ROOT KOTLIN_PLUGIN_DIR KOTLIN_VERSION
CP="$1"; OUT="$2/whole-tree"; SRC="$3"; KP="$4"; KV="$5"
rm -rf "$OUT" && mkdir -p "$OUT/kotlin-classes" "$OUT/java-classes"
ROOTS=("$SRC/main/java" "$2/generated-sources/r" "$SRC/../stubs")
[ -d "$SRC/pending/java" ] && ROOTS+=("$SRC/pending/java")
java -Xmx16g -Xss8m -cp "$CP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -d "$OUT/kotlin-classes" -cp "$CP" -jvm-target 17 -no-stdlib -no-reflect -nowarn \
  -Xplugin="$KP/kotlin-compose-compiler-plugin-embeddable/$KV/kotlin-compose-compiler-plugin-embeddable-$KV.jar" \
  -Xplugin="$KP/kotlin-parcelize-compiler/$KV/kotlin-parcelize-compiler-$KV.jar" \
  -Xplugin="$KP/kotlin-serialization-compiler-plugin-embeddable/$KV/kotlin-serialization-compiler-plugin-embeddable-$KV.jar" \
  -Xnullability-annotations=@android.annotation:warn -Xjvm-default=all-compatibility \
  "${ROOTS[@]}" > "$OUT/kotlin.log" 2>&1
find "${ROOTS[@]}" -name '*.java' > "$OUT/java-files.txt"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$OUT/java-classes" \
  -cp "$OUT/kotlin-classes:$CP" @"$OUT/java-files.txt" > "$OUT/java.log" 2>&1
python3 - "$OUT" <<'PY'
import collections, re, sys
out = sys.argv[1]
count = collections.Counter()
for log in ('kotlin.log', 'java.log'):
    for line in open(f'{out}/{log}', errors='replace'):
        m = re.match(r'^(?:e: )?(?:file://)?(/[^:]+\.(?:kt|java)):\d+(?::\d+)?:? ?(?:error:)?', line)
        if m and (line.startswith('e: ') or ' error:' in line):
            count[m.group(1)] += 1
with open(f'{out}/errors-by-file.txt', 'w') as f:
    for path, n in count.most_common():
        f.write(f'{n}\t{path}\n')
print(f'whole-tree: {sum(count.values())} errors in {len(count)} files; see {out}/errors-by-file.txt')
PY
exit 0
