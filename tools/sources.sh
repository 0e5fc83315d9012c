#!/usr/bin/env bash
# Run by Maven (phase generate-sources): the tree that is compiled is src/main/java plus the
# stand-ins' sources (stubs/<name>/java, all but stubs/server, which is test code), less each path
# listed in tools/not-built.txt (a path relative to src/main/java; '#' starts a comment).
set -euo pipefail
cd "${1:-.}"
OUT=target/generated-sources/app
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r src/main/java/. "$OUT"/
for d in stubs/*/java; do
  [ -d "$d" ] || continue
  [ "$d" = stubs/server/java ] && continue
  cp -r "$d"/. "$OUT"/
done
n=0
if [ -f tools/not-built.txt ]; then
  while read -r f; do
    f=${f%%#*}; f=$(echo "$f" | xargs)
    [ -n "$f" ] || continue
    rm -f "$OUT/$f" && n=$((n + 1))
  done < tools/not-built.txt
fi
echo "sources: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) files, $n left out (tools/not-built.txt)"
