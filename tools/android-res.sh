#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied
# every AAR dependency to target/aar/<group>.<artifact>.aar; each is unzipped to target/aar/<name>/
# (classes.jar, libs/*.jar, res/, AndroidManifest.xml).
#  1. classes.jar and libs/*.jar of each AAR -> target/classes, so javac, kotlinc and Surefire see them
#     (each jar's META-INF/*.kotlin_module is renamed per AAR, so one cannot overwrite another).
#  2. aapt2 (Debian, 2.19 = Android 10) compiles every AAR's res/ and src/main/android/res to
#     target/android/flat/*.zip, then links them against framework-res.apk into
#     target/android/resources.ap_ (read by Robolectric via test_config.properties) and writes R.java
#     for the app and every library package (--extra-packages) into target/generated-sources/r.
#     All inputs are overlays (-R, last one wins): AARs first, the app's res last.
#  3. Resource ids are pinned with --stable-ids, generated from the committed
#     src/main/java/<app package>/R.java (tools/r2stable-ids.sh); after linking, every pinned id of a
#     resource that exists is checked against the table (aapt2 dump resources).
#     R.java of a package that already has a committed R.java under src/main/java is deleted.
set -euo pipefail
cd "${1:-.}"
TOOLS=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
AAPT2=${AAPT2:-aapt2}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/android/AndroidManifest.xml
APP_RES=src/main/android/res
OUT=target/android
GEN=target/generated-sources/r
CLASSES=target/classes

command -v unzip >/dev/null || { echo "unzip missing: apt-get install -y unzip" >&2; exit 1; }
command -v "$AAPT2" >/dev/null || { echo "aapt2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

t0=$(date +%s.%N)
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/flat" "$GEN" "$CLASSES"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

overlays=()
res_dirs=("$APP_RES")
pkgs=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar); d=target/aar/$name
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    tmp=$OUT/jar.tmp; rm -rf "$tmp"; mkdir -p "$tmp"
    unzip -qo "$j" -d "$tmp"
    for m in "$tmp"/META-INF/*.kotlin_module; do
      if [ -f "$m" ]; then mv "$m" "$tmp/META-INF/${name}-$(basename "$m")"; fi
    done
    cp -r "$tmp"/. "$CLASSES"/
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_dirs+=("$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
  fi
done
rm -rf "$OUT/jar.tmp"
# stand-ins with resources: stubs/<name>/res, their R package from stubs/<name>/AndroidManifest.xml
for m in stubs/*/AndroidManifest.xml; do
  [ -f "$m" ] || continue
  d=$(dirname "$m")
  if [ -d "$d/res" ]; then res_dirs+=("$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
done
t1=$(date +%s.%N)
# AARs first, the app last: with -R overlays the last definition of a resource wins
for r in "${res_dirs[@]:1}" "$APP_RES"; do
  if [ "$r" = "$APP_RES" ]; then z=$OUT/flat/app.zip; else z=$OUT/flat/$(echo "$(dirname "$r")" | tr / _).zip; fi
  "$AAPT2" compile --dir "$r" -o "$z"
  overlays+=(-R "$z")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

stable=()
# every committed R.java (app and library packages) is one slice of the same table
committed_r=$(find src/main/java -name R.java | sort)
if [ -n "$committed_r" ]; then
  for r in $committed_r; do
    bash "$TOOLS/r2stable-ids.sh" "$app_pkg" "$r" "${res_dirs[@]}"
  done | sort -u > "$OUT/stable-ids.txt"
  # aapt2 2.19 writes a corrupt table, without any error, when two types share a type byte
  awk -F' = ' '{ t = $1; sub(/^[^:]*:/, "", t); sub(/\/.*/, "", t); b = substr($2, 1, 6)
                 if ((t in tb) && tb[t] != b) { print "stable ids: " $0 ": " t " is already at " tb[t] > "/dev/stderr"; bad = 1 }
                 if ((b in bt) && bt[b] != t) { print "stable ids: " $0 ": " b " is already " bt[b] > "/dev/stderr"; bad = 1 }
                 tb[t] = b; bt[b] = t } END { exit bad }' "$OUT/stable-ids.txt"
  stable=(--stable-ids "$OUT/stable-ids.txt")
fi

# the app's assets go into the resource APK, where Robolectric's AssetManager reads them
assets=()
if [ -d src/main/android/assets ]; then assets=(-A src/main/android/assets); fi
"$AAPT2" link -o "$OUT/resources.ap_" -I "$FRAMEWORK" --manifest "$MANIFEST" --auto-add-overlay "${assets[@]}" \
  "${stable[@]}" --java "$GEN" ${extra:+--extra-packages "$extra"} "${overlays[@]}"

"$AAPT2" dump resources "$OUT/resources.ap_" | awk -v p="$app_pkg" '$1 == "resource" { print p ":" $3 " = " $2 }' > "$OUT/ids.txt"
if [ ${#stable[@]} -gt 0 ]; then
  awk -F' = ' 'NR == FNR { id[$1] = $2; next }
               !($1 in id) { if (++gone <= 10) print "stable ids: not in the table: " $1 > "/dev/stderr"; next }
               id[$1] != $2 { print "pinned id not honoured: " $0 " (table: " id[$1] ")" > "/dev/stderr"; bad = 1 }
               { ok++ }
               END { printf "stable ids: %d honoured, %d not in the table\n", ok, gone; exit bad }' \
    "$OUT/ids.txt" "$OUT/stable-ids.txt"
fi

# keep committed R classes (e.g. src/main/java/<app package>/R.java) authoritative
( cd "$GEN" && find . -name R.java ) | while read -r r; do
  if [ -f "src/main/java/$r" ]; then rm -f "$GEN/$r"; fi
done
t2=$(date +%s.%N)
echo "android-res: $(ls target/aar/*.aar | wc -l) AARs ($(( ${#overlays[@]} / 2 - 1 )) with res), $(find "$GEN" -name R.java | wc -l) R.java, $OUT/resources.ap_;" \
  "$(awk -v a="$t0" -v b="$t1" -v c="$t2" 'BEGIN { printf "unzip+classes %.1fs, aapt2 compile+link+check %.1fs", b - a, c - b }')"
