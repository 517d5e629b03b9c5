#!/usr/bin/env bash
# Android resource step of the Maven build (runs in generate-sources, cwd = ${project.basedir}).
#   $1 = file written by dependency:build-classpath (includeTypes=aar): ':'-separated AAR paths,
#        in Maven's resolution order (used as aapt overlay precedence, app res first).
# For every AAR: unzip it, copy classes.jar (+ libs/*.jar) classes into target/classes,
# add its res/ to the aapt link, and request an R class for its package if it has an R.txt.
# Then link everything with Debian's aapt v1 against the API 29 framework-res.apk:
#   target/resources.ap_            -> read by Robolectric (test_config.properties)
#   target/generated-sources/r/**/R.java
set -euo pipefail
AAR_LIST=${1:?usage: android-res.sh <aar-list-file>}
OUT=${2:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$OUT/aar" "$OUT/generated-sources/r"
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/generated-sources/r"
res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
pkgs=()
IFS=: read -r -a aars < "$AAR_LIST" || true
for aar in "${aars[@]}"; do
  [[ $aar == *.aar ]] || continue
  dir="$OUT/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$OUT/classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt2-only shorthand <id name="x"/> (lifecycle 2.3, savedstate 1.1) -> aapt v1 form
    find "$dir/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"
