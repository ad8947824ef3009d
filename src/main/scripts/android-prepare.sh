#!/usr/bin/env bash
# Build step run by exec-maven-plugin in generate-sources (see pom.xml).
#  1. explodes every AAR that maven-dependency-plugin copied to target/aar-files (main) and
#     target/aar-test-files (test-only): classes.jar + libs/*.jar go into target/classes resp.
#     target/test-classes, which javac and surefire have on their class paths; res/, R.txt and
#     AndroidManifest.xml stay in target/aar/<groupId>.<artifactId>-<version>/.
#  2. runs Debian's aapt (v1) over src/main/res plus every AAR's res/, writing R.java for the app
#     package and for each library package whose own classes use their R class (plus the extra
#     packages given as $3, colon-separated) to target/generated-sources/aapt, and the resource
#     apk target/aapt/resources.ap_ (with src/main/assets) that Robolectric loads (see test_config.properties).
# usage: android-prepare.sh <project.basedir> <project.build.directory> [extra:packages]
set -euo pipefail
BASE=$1; OUT=$2; EXTRA=${3:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip cmp; do
  command -v "$tool" >/dev/null || { echo "android-prepare.sh: '$tool' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-prepare.sh: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# --- 1. AARs --------------------------------------------------------------------------------
rm -rf "$OUT/aar"
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/test-classes" "$OUT/aapt"
unz() {   # unzip that tolerates exit 11, "nothing to extract" (support-v4 28 is an empty umbrella)
  local rc=0
  unzip -qq -o "$@" 2>"$OUT/aapt/unzip.err" || rc=$?
  grep -v 'excluded filename not matched' "$OUT/aapt/unzip.err" >&2 || true
  [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ]
}
explode() {   # <aar> <class output dir> <dir to keep res/ etc. in, or ''>
  local aar=$1 dest=$2 keep=$3 tmp j
  tmp=$(mktemp -d)
  unzip -qq -o "$aar" -d "$tmp"
  if [ -f "$tmp/classes.jar" ]; then unz "$tmp/classes.jar" -d "$dest" -x META-INF/MANIFEST.MF; fi
  for j in "$tmp"/libs/*.jar; do unz "$j" -d "$dest" -x META-INF/MANIFEST.MF; done
  if [ -n "$keep" ]; then mkdir -p "$keep"; mv "$tmp"/* "$keep"/; fi
  rm -rf "$tmp"
}
shopt -s nullglob
for aar in "$OUT"/aar-files/*.aar; do
  explode "$aar" "$OUT/classes" "$OUT/aar/$(basename "$aar" .aar)"
done
for aar in "$OUT"/aar-test-files/*.aar; do
  explode "$aar" "$OUT/test-classes" ""
done

# --- 2. aapt --------------------------------------------------------------------------------
args=(-S "$BASE/src/main/res")   # the first -S wins on a conflict: the app's own res first
pkgs=()
for d in "$OUT"/aar/*/; do
  d=${d%/}
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # only library packages whose own classes use their R (android.support.v7.appcompat.R, ...);
  # no grep -q: it would close the pipe early and, under pipefail, make the test fail
  if { unzip -p "$d/classes.jar" '*.class' 2>/dev/null || true; } | grep -aF "${pkg//.//}/R\$" >/dev/null; then
    pkgs+=("$pkg")
  fi
done
if [ -n "$EXTRA" ]; then IFS=: read -r -a more <<<"$EXTRA"; pkgs+=("${more[@]}"); fi
extra=$(IFS=:; echo "${pkgs[*]}")
GEN=$OUT/generated-sources/aapt
rm -rf "$OUT/aapt/gen"
mkdir -p "$GEN" "$OUT/aapt/gen"
cmd=(aapt package -f -m --auto-add-overlay
  -M "$BASE/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK"
  "${args[@]}"
  -A "$BASE/src/main/assets"
  --extra-packages "$extra"
  -J "$OUT/aapt/gen"
  -F "$OUT/aapt/resources.ap_")
echo "${cmd[*]}" > "$OUT/aapt/aapt-command.txt"
"${cmd[@]}"

# Copy each R.java only when it changed, so an unchanged build does not recompile every source.
# Only R.java: with a <permission> in the manifest aapt also writes Manifest.java, which the app's
# sources already hold (com/lornerix/wealth/Manifest.java) -> duplicate class.
(cd "$OUT/aapt/gen" && find . -name R.java) | while read -r f; do
  if ! cmp -s "$OUT/aapt/gen/$f" "$GEN/$f"; then mkdir -p "$(dirname "$GEN/$f")"; cp "$OUT/aapt/gen/$f" "$GEN/$f"; fi
done
# drop generated files that this run did not produce (a package taken off the list, ...)
(cd "$GEN" && find . -type f) | while read -r f; do
  if [ "$(basename "$f")" != R.java ] || [ ! -f "$OUT/aapt/gen/$f" ]; then rm -f "$GEN/$f"; fi
done
echo "android-prepare.sh: $(ls "$OUT"/aar | wc -l) AARs, R packages: com.lornerix.wealth:$extra"
