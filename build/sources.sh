#!/bin/bash
# The sources of the build: every file under src/main/java and stubs/java, less those listed in
# build/left-out.txt (or the list given), linked into BUILDDIR/src-included (the pom's sourceDirectory).
# usage: build/sources.sh BASEDIR BUILDDIR [LEFT_OUT_LIST]
set -euo pipefail
BASE=$1; T=$2; LEFT=${3:-$1/build/left-out.txt}; OUT=$T/src-included
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE"
{ find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^|M |'
  [ -f "$LEFT" ] && grep -v '^[[:space:]]*\(#\|$\)' "$LEFT" | sed "s|^|L |" || true
} | awk '$1=="L"{out[$2]=1; next} {files[$2]=1} END{for (f in files) if (!(f in out)) print f}' |
while read -r f; do
  rel=${f#src/main/java/}; mkdir -p "$OUT/$(dirname "$rel")"; ln -s "$BASE/$f" "$OUT/$rel"
done
if [ -d stubs/java ]; then
  find stubs/java -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
    [ -f "$LEFT" ] && grep -qxF "$f" "$LEFT" && continue
    rel=${f#stubs/java/}; mkdir -p "$OUT/$(dirname "$rel")"; ln -s "$BASE/$f" "$OUT/$rel"
  done
fi
